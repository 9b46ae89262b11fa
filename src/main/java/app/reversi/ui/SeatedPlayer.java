/*
 * Pairs a seated PlayerAgent with the piece it plays; the piece can be reassigned while the agent
 * stays the same.
 */
package app.reversi.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SeatedPlayer {
    public final PlayerAgent playerBase;
    public GamePiece gamePiece;

    public SeatedPlayer(PlayerAgent playerBase, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        this.playerBase = playerBase;
        this.gamePiece = gamePiece;
    }

    /** The seated agent under the name the game controller uses. */
    public final PlayerAgent getSeat() {
        return playerBase;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeatedPlayer)) {
            return false;
        }
        SeatedPlayer that = (SeatedPlayer) other;

        // PlayerAgent does not override equals, so agents compare by identity.
        if (!Intrinsics.areEqual(playerBase, that.playerBase)) {
            return false;
        }

        return gamePiece == that.gamePiece;
    }

    @Override
    public final int hashCode() {
        // playerBase must be non-null for hashing, although the constructor checks only gamePiece.
        return (31 * playerBase.hashCode()) + gamePiece.hashCode();
    }

    @Override
    public final String toString() {
        return "SeatedPlayer(playerBase=" + playerBase + ", gamePiece=" + gamePiece + ")";
    }
}
