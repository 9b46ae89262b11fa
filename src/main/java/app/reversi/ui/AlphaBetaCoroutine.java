/*
 * Runs one alpha-beta search as a suspendable block. invoke uses create to build a fresh copy tied
 * to the given completion, then runs execute on it at once. execute searches from the engine's
 * searchDepth with the widest int window, maximizing for piece, and boxes the result, which at the
 * root is the chosen square.
 */
package app.reversi.ui;

import app.board.BoardState;
import app.completion.Completion;
import app.suspending.SuspendBlock;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlphaBetaCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {

    public final Evaluator engine;

    public final BoardState board;
    public final GamePiece piece;


    @Override
    public final Completion create(Completion completion, Object value) {

        Evaluator engine = this.engine;
        BoardState board = this.board;
        GamePiece piece = this.piece;

        AlphaBetaCoroutine coroutine = new AlphaBetaCoroutine(engine, board, piece, completion);


        return coroutine;
    }



    @Override
    public final Object invoke(Object v, Object p) {


        AlphaBetaCoroutine coroutine = (AlphaBetaCoroutine) this.create((Completion) p, v);

        return coroutine.execute(Unit.INSTANCE);


    }


    @Override
    public final Object execute(Object o) {

        // A failed resume value is rethrown here, before any search work starts.
        kotlin.ResultKt.throwOnFailure(o);

        Evaluator engine = this.engine;

        Evaluator engine2 = this.engine;
        BoardState board = this.board;
        GamePiece piece = this.piece;
        int depth = engine2.searchDepth;

        // With the full window, no cut-off can happen until a child score narrows alpha or beta.
        int alpha = Integer.MIN_VALUE;
        int beta = Integer.MAX_VALUE;
        boolean maximizing = true;
        int bestValue = engine.alphaBeta(board, piece, alpha, beta, depth, maximizing);

        Integer result = new Integer(bestValue) ;

        return result;

    }

    public AlphaBetaCoroutine(Evaluator engine, BoardState board, GamePiece piece, Completion completion) {

        super(2, completion);

        this.engine = engine;
        this.board = board;
        this.piece = piece;

    }



}
