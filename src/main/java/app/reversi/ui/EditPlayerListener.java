package app.reversi.ui;

/**
 * Host of DlgEditPlayer. The dialog only casts it to MainActivity, so it declares no methods.
 */
public interface EditPlayerListener extends DlgEditPlayerListener {
}
