package app.reversi.ui;

/**
 * Host of DepthSettingDialog. The UPDATE button casts it to MainActivity,
 * so it declares no methods.
 */
public interface DepthSettingListener {
}
