package app.reversi.ui;

/** Host of RemoveAdsDialog, as the dialog names it. */
public interface DlgRemoveAdsListener {
}
