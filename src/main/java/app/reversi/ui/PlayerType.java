package app.reversi.ui;

/**
 * Only Human is not computer controlled; the flag becomes PlayerData.ai.
 */
public enum PlayerType {
    Human(false),
    Random(true),
    Minimax(true),
    MinimaxAB(true);

    public final boolean computerControlled;

    PlayerType(boolean computerControlled) {
        this.computerControlled = computerControlled;
    }
}
