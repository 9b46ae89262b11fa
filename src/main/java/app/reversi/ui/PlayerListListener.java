package app.reversi.ui;

/**
 * Host of PlayerListDialog. The dialog and its rows only cast it to MainActivity, so it declares
 * no methods.
 */
public interface PlayerListListener {
}
