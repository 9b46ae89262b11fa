package app.reversi.ui;

/**
 * MainActivity's name for the host of RemoveAdsDialog (DlgRemoveAdsListener). The sponsor button
 * casts it to MainActivity, so it declares no methods.
 */
public interface RemoveAdsListener extends DlgRemoveAdsListener {
}
