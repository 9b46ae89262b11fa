/*
 * Plain JUnit tests of BoardState's move rules and of the two searches a computer seat runs:
 * searchBestMove, and the suspending alpha-beta searchSuspend, which is driven from Java through
 * runBlocking. Squares are numbered row * 8 + column. Each Evaluator's depth and weights are set
 * directly on its fields.
 */
package app.reversi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.board.BoardState;
import java.util.Arrays;
import java.util.HashSet;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/** The board rules and the two searches the computer seats run. */
public class BoardRulesTest {

    /** A board as GameLifecycleObserver restores one: cells copied in, then counts rebuilt. */
    private static BoardState board(int[] light, int[] dark) {
        // Cells are written directly rather than through applyMove, so pieceCount is set by hand
        // and updateCounts rebuilds the counts from the cells.
        BoardState board = new BoardState();
        for (int square : light) {
            board.cells[square] = GamePiece.LIGHT_PIECE.code;
        }
        for (int square : dark) {
            board.cells[square] = GamePiece.DARK_PIECE.code;
        }
        board.pieceCount = light.length + dark.length;
        board.updateCounts();
        return board;
    }

    private static BoardState startBoard() {
        // The usual opening: light on 27 and 36, dark on 28 and 35.
        BoardState board = new BoardState();
        board.applyMove(27, GamePiece.LIGHT_PIECE);
        board.applyMove(28, GamePiece.DARK_PIECE);
        board.applyMove(35, GamePiece.DARK_PIECE);
        board.applyMove(36, GamePiece.LIGHT_PIECE);
        return board;
    }

    private static int alphaBeta(Evaluator evaluator, BoardState board, GamePiece piece) throws InterruptedException {
        // searchSuspend is a suspend function, so runBlocking supplies the continuation it needs
        // when it is called from Java.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> SearchJobsKt.searchSuspend(evaluator, board, piece, continuation));
    }

    @Test
    public void moveFlipsEveryClosedLineInAllEightDirectionsAndEndsTheGame() {
        // Square 27 (row 3, column 3) is closed by a light disc on every line; the line to the
        // right holds two dark discs.
        int[] dark = {19, 20, 28, 29, 36, 35, 34, 26, 18};
        BoardState board = board(new int[]{11, 13, 30, 45, 43, 41, 25, 9}, dark);
        // Light on 0 touches no dark disc. Dark on 27 finds only dark neighbours, so it closes no
        // line.
        assertTrue(board.isValidMove(27, GamePiece.LIGHT_PIECE));
        assertFalse(board.isValidMove(0, GamePiece.LIGHT_PIECE));
        assertFalse(board.isValidMove(27, GamePiece.DARK_PIECE));

        java.util.List<? extends Number> flipped = board.applyMove(27, GamePiece.LIGHT_PIECE);

        HashSet<Integer> expected = new HashSet<>();
        for (int square : dark) {
            expected.add(square);
        }
        // All nine dark discs flip, giving 8 + 1 + 9 = 18 light discs and none dark.
        assertEquals(expected, new HashSet<>(flipped));
        assertEquals(18, board.countPieces(GamePiece.LIGHT_PIECE));
        assertEquals(0, board.countPieces(GamePiece.DARK_PIECE));
        assertEquals(18, board.getMoveCount());
        // No dark disc is left, so neither side can move: the game is over.
        assertTrue(board.isGameOver());
        assertFalse(board.hasValidMove(GamePiece.LIGHT_PIECE));
    }

    @Test
    public void sideWithoutMovePassesWhileTheOtherCanMove() {
        // Light on 0 and dark on 1: dark has no light disc to close, while light on 2 closes dark
        // 1, so the game goes on.
        BoardState board = board(new int[]{0}, new int[]{1});
        assertFalse(board.hasValidMove(GamePiece.DARK_PIECE));
        assertEquals(Arrays.asList(2), board.getValidMoves(GamePiece.LIGHT_PIECE));
        assertFalse(board.isTerminal());
    }

    @Test
    public void searchUndoesItsMovesAndReturnsLegalMoves() throws InterruptedException {
        BoardState board = startBoard();
        // Copying the cells first lets the test prove that both searches undo every trial move.
        byte[] before = board.cells.clone();
        Evaluator evaluator = new Evaluator(null);
        evaluator.searchDepth = 3;

        int minimax = SearchJobsKt.searchBestMove(evaluator, board, GamePiece.DARK_PIECE);
        int alphaBeta = alphaBeta(evaluator, board, GamePiece.DARK_PIECE);

        assertTrue(board.legalMoves(GamePiece.DARK_PIECE).contains(minimax));
        assertTrue(board.legalMoves(GamePiece.DARK_PIECE).contains(alphaBeta));
        assertTrue(Arrays.equals(before, board.cells));
        // The opening gives dark four legal moves, 19, 26, 37 and 44, which matches the four
        // candidates expected next.
        assertEquals(4, board.pieceCount);
        // Every root move was scored once by the alpha-beta search.
        assertEquals(4, evaluator.candidates.size());
    }

    @Test
    public void alphaBetaTakesTheWinningCorner() throws InterruptedException {
        // Light may take corner 0 (turning the whole top row) or play 58 (turning 57).
        BoardState board = board(new int[]{7, 56}, new int[]{1, 2, 3, 4, 5, 6, 57});
        assertEquals(new HashSet<>(Arrays.asList(0, 58)), new HashSet<>(board.legalMoves(GamePiece.LIGHT_PIECE)));
        Evaluator evaluator = new Evaluator(null);
        evaluator.searchDepth = 3;

        // At depth 3 the alpha-beta search must prefer corner 0, which turns six discs, over 58.
        assertEquals(0, alphaBeta(evaluator, board, GamePiece.LIGHT_PIECE));
    }

    @Test
    public void lossPenaltyGrowsWithTheLoss() {
        Evaluator evaluator = new Evaluator(null);
        // Zeroing these weights leaves the end-of-game term as the whole score.
        evaluator.pieceCountWeight = 0;
        evaluator.cornerWeight = 0;
        evaluator.mobilityWeight = 0;
        evaluator.positionWeight = 0;
        evaluator.stabilityWeight = 0;
        // Finished boards: dark loses 1 to 3, and 1 to 2.
        BoardState bigLoss = board(new int[]{10, 20, 30}, new int[]{40});
        BoardState smallLoss = board(new int[]{10, 20}, new int[]{40});
        // Depth 0 scores each board as it stands. Losing 1 to 3 must give -152 and score below
        // losing 1 to 2.
        int big = evaluator.evaluate(bigLoss, GamePiece.DARK_PIECE, 0);
        int small = evaluator.evaluate(smallLoss, GamePiece.DARK_PIECE, 0);
        assertEquals(-152, big);
        assertTrue(big < small);
    }
}
