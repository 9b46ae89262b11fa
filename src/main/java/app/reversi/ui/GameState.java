/*
 * States the game moves through between input, animation and end.
 */
package app.reversi.ui;

public enum GameState {
    UNDEFINED,
    WAIT_FOR_KEYBOARD_INPUT,
    WAIT_FOR_BOT_INPUT,
    ANIMATE,
    GAME_OVER
}
