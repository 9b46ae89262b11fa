package app.tasks;

import java.util.ArrayList;

import app.reversi.ui.BoardContext;
import app.reversi.ui.GameController;
import app.reversi.ui.GamePiece;
import app.reversi.ui.PieceView;

/**
 * One step of the flip queue (kind 2): turns the disc on square index over, then posts the next
 * queued flip, or the next turn once the queue is empty.
 */
public final class IndexedTask implements Runnable {
    public final int index;
    public final int kind;
    public final BoardContext context;

    public IndexedTask(int index, int kind, BoardContext context) {
        this.index = index;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        GameController gameController = (GameController) context.gameManager;
        PieceView square = gameController.flipSquare(index, true);
        if (square.gamePiece != GamePiece.byCode.get(gameController.boardState.cells[index])) {
            // Each repeat of zoom_in turns the disc over (PieceView.onAnimationRepeat).
            square.startAnimation(square.animation);
        }
        if (((ArrayList) context.corners).isEmpty()) {
            gameController.gameBoard.postDelayed(gameController.flipHandler, 250L);
        } else {
            context.postNextFlip();
        }
    }
}
