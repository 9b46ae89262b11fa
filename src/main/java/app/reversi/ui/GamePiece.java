package app.reversi.ui;

import java.util.HashMap;
import java.util.Map;

/** What a square holds. code is the byte stored in BoardState.cells; EMPTY is 0. */
public enum GamePiece {
    EMPTY_PIECE((byte) 0),
    LIGHT_PIECE((byte) 1),
    DARK_PIECE((byte) 2);

    public static final Map<Byte, GamePiece> byCode = new HashMap<>();

    static {
        for (GamePiece piece : values()) {
            byCode.put(piece.code, piece);
        }
    }

    public final byte code;

    GamePiece(byte code) {
        this.code = code;
    }

    /** The other side's piece; EMPTY stays EMPTY. */
    public GamePiece opponent() {
        switch (this) {
            case LIGHT_PIECE:
                return DARK_PIECE;
            case DARK_PIECE:
                return LIGHT_PIECE;
            default:
                return EMPTY_PIECE;
        }
    }

    /** Same as opponent(). */
    public GamePiece opposite() {
        return opponent();
    }

    /** Same as opponent(). */
    public GamePiece resolve() {
        return opponent();
    }

    /** Index into BoardState.squaresByPiece. */
    public int index() {
        return ordinal();
    }
}
