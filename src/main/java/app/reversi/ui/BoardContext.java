package app.reversi.ui;

import app.board.BoardState;
import app.callbacks.InitialTask;
import app.singletons.BoardContextFactory;
import app.stats.StabilityTally;
import app.tasks.IndexedTask;
import java.util.ArrayList;

/**
 * Has two shapes, set by the constructor. The GameController form keeps a queue of flip squares.
 * The no-arg form keeps corner indices and a StabilityTally. Fields are typed Object and cast
 * where used, so each method works with only one shape.
 */
public final class BoardContext {
    public final Object gameManager;

    public Object pendingTask;
    public final Object corners;

    public static final BoardContextFactory factory;

    public static volatile BoardContext instance;

    // Schedules the next queued flip after a short delay.
    public final void postNextFlip() {
        // Precondition: the context was built with a GameController, so corners is the ArrayList
        // queue, not the int array.
        ArrayList queue = (ArrayList) corners;
        if (queue.size() > 0) {
            // Removes from the front, so flips play in the order they were queued.
            int nextIndex = ((Number) queue.remove(0)).intValue();

            IndexedTask task = new IndexedTask(nextIndex, 2, this);
            pendingTask = task;

            ((GameController) gameManager).gameBoard.postDelayed(task, 200L);
        }
    }

    /**
     * Walks from pos along dir past every square with the same code as pos, and reports what ends
     * that run. If pos is empty, the run is of empty squares and Empty is never returned.
     */
    public final Neighbor neighborStatus(BoardState board, int pos, Direction dir) {
        // Determine the piece at the center position.
        GamePiece currentPiece = (GamePiece) GamePiece.byCode.get(((byte[]) board.cells)[pos]);

        while (true) {
            // Get the neighboring position.
            int neighborPos = ((NeighborTable) gameManager).neighborOf(pos, dir);

            // If out of bounds, return edge status.
            if (neighborPos == -1) {

                // neighborOf returns -1 when the step would leave the board.
                return Neighbor.Edge;
            }

            // Determine the piece at the neighbor position.
            GamePiece neighborPiece = (GamePiece) GamePiece.byCode.get(((byte[]) board.cells)[neighborPos]);

            // If neighbor is not the same piece as current, classify accordingly.
            if (neighborPiece != currentPiece) {
                Neighbor result = Neighbor.Opponent;

                if (neighborPiece == GamePiece.EMPTY_PIECE) {
                    result = Neighbor.Empty;
                }

                return result;
            }

            // Continue scanning in the same direction.
            pos = neighborPos;
        }

    }

    static {
        factory = new BoardContextFactory();
    }

    public BoardContext(GameController gameManager) {
        super();
        this.gameManager = gameManager;
        corners = new ArrayList();
        pendingTask = new InitialTask(1);
    }

    public BoardContext() {

        super();
        // This shape is the one Evaluator.evaluate expects: the four corner indices and a
        // StabilityTally in pendingTask.
        gameManager = NeighborTable.provider.getInstance();
        corners = new int[]{0, 7, 56, 63};
        new ArrayList();
        new ArrayList();

        pendingTask = new StabilityTally();

    }

}
