package app.reversi.ui;

/**
 * Host of DepthSettingDialog (not an ads listener). The UPDATE button casts it to MainActivity,
 * so it declares no methods.
 */
public interface RemoveAdsListener2 {
}
