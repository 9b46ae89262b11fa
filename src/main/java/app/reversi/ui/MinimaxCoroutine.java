/*
 * Runs one plain minimax search, without pruning or move ordering, as a suspendable block. invoke
 * uses create to copy the block onto the supplied completion and runs execute at once. execute
 * rethrows a failed resume value, searches from searchDepth maximizing for piece, and boxes the
 * result, which at the root is the chosen square. Without a window it visits every node to that
 * depth.
 */
package app.reversi.ui;

import app.board.BoardState;
import app.completion.Completion;
import app.suspending.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MinimaxCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {
    public final Evaluator engine;
    public final BoardState board;
    public final GamePiece piece;

    @Override
    public final Completion create(Completion completion, Object object) {

        Evaluator engine = this.engine;

        BoardState board = this.board;
        GamePiece piece = this.piece;

        MinimaxCoroutine instance = new MinimaxCoroutine(engine, board, piece, completion);

        return instance;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {


        MinimaxCoroutine coroutine;
        coroutine = (MinimaxCoroutine) this.create((Completion) p2, p1);

        return coroutine.execute(Unit.INSTANCE);

    }

    @Override
    public final Object execute(Object p1) {

        kotlin.ResultKt.throwOnFailure(p1);

        boolean maximizing = true;

        Evaluator engine = this.engine;
        Evaluator engine2 = this.engine;

        BoardState board = this.board;
        GamePiece piece = this.piece;
        int depth = engine2.searchDepth;
        int minimaxResult = engine.minimax(board, piece, depth, maximizing);

        return new Integer(minimaxResult);

    }

    /**
     * The board is kept by reference and searched in place.
     */
    public MinimaxCoroutine(Evaluator engine, BoardState board, GamePiece piece, Completion completion) {

        super(2, completion);

        this.engine = engine;
        this.board = board;
        this.piece = piece;
    }
}
