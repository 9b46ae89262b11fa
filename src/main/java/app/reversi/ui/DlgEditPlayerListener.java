package app.reversi.ui;

/**
 * Host of DlgEditPlayer, under the name the dialog uses; MainActivity implements it through
 * EditPlayerListener.
 */
public interface DlgEditPlayerListener {
}
