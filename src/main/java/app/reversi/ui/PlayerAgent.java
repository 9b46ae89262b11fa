/*
 * Drives one seated player's move choice. A fixed strategy number picks among four pairs of
 * chooseMove and showMoveValues methods: 0 minimax, 1 abany, 2 minimaxAB, anything else random.
 * Only the random strategy returns a real move. The search strategies show the active seat's
 * progress bar, tune the evaluator's depth through updateCounter, start a background job that gets
 * this agent, the board and the piece, and return -1 at once. resetScore sets the starting depth
 * from GameSettings by player type, and updateCounter then moves it during the end game based on
 * currentValue.
 */
package app.reversi.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import app.board.BoardState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.Logger;
import ui.board.BoardPlayerPanel;

public final class PlayerAgent {
    public final GameController gameManager;
    public PlayerData player;

    public final Evaluator scoreTracker;
    public GamePhase phase;
    public final GameSettings settings;

    public long currentValue = 0;
    public long lastValue = 0;
    public final int strategy;


    public PlayerAgent(GameController gameManager, PlayerData player, int strategy) {
        this.strategy = strategy;
        Intrinsics.checkNotNullParameter(gameManager, "gameManager");
        this.gameManager = gameManager;
        this.player = player;
        this.scoreTracker = new Evaluator(gameManager);
        // Starts Undefined, so updateCounter changes nothing until the phase becomes EndGame.
        phase = GamePhase.Undefined;
        this.settings = GameSettings.lock.getInstance(gameManager.activity);
    }

    /**
     * Moves scoreTracker.searchDepth at most one step per call, and only when depth adjustment is
     * on and the phase is EndGame.
     */
    public final void updateCounter(BoardState bs) {
        if (!settings.doDepthAdjust) {
            Logger.log();
            return;
        }
        if (phase != GamePhase.EndGame) {
            return;
        }
        // A low value deepens the search, capped at the number of empty squares. Depth 6 with 60
        // pieces gives min(7, 4) = 4, so the cap can also lower the depth.
        if (currentValue <= settings.adjustMinValue) {
            int maxDepth = 64 - bs.pieceCount;
            scoreTracker.searchDepth = Math.min(scoreTracker.searchDepth + 1, maxDepth);
        }
        // A high value makes the search shallower, never below 1. With the default thresholds, a
        // value of 3000 lies between 2000 and 5000 and leaves the depth as it is.
        if (currentValue >= settings.adjustMaxValue) {
            scoreTracker.searchDepth = Math.max(1, scoreTracker.searchDepth - 1);
        }

    }

    public final int chooseMove(BoardState bs, GamePiece gamePiece) {
        switch (strategy) {
            case 0:
                return chooseMove_minimax(bs, gamePiece);
            case 1:
                return chooseMove_abany(bs, gamePiece);
            case 2:
                return chooseMove_minimaxAB(bs, gamePiece);
            default:
                return chooseMove_random(bs, gamePiece);
        }
    }

    public final void showMoveValues(int longPos, GamePiece gamePiece) {
        switch (strategy) {
            case 0:
                showMoveValues_minimax(longPos, gamePiece);
                return;
            case 1:
                showMoveValues_abany(longPos, gamePiece);
                return;
            case 2:
                showMoveValues_minimaxAB(longPos, gamePiece);
                return;
            default:
                showMoveValues_random(longPos, gamePiece);
                return;
        }
    }

    public final void resetScore() {
        int depth;
        // Human players get the alpha-beta depth and Random players depth 0. Any other type also
        // gets 0.
        switch (player.playerType) {
            case Human:
                depth = settings.minimaxAbDepth;
                break;
            case Random:
                depth = 0;
                break;
            case Minimax:
                depth = settings.minimaxDepth;
                break;
            case MinimaxAB:
                depth = settings.minimaxAbDepth;
                break;
            default:
                depth = 0;
        }
        scoreTracker.searchDepth = depth;
        Logger.log(player.name, depth);
    }


    private int chooseMove_random(BoardState bs, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");

        // Copies the legal moves into a mutable list so it can be shuffled.
        List moves = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) bs.getLegalMoves(gamePiece));
        Collections.shuffle(moves);

        // Stays -1 when there are no legal moves.
        int toReturn = -1;
        int count = moves.size();
        if (count > 0) {
            // until excludes count, so the index runs from 0 to count - 1; with 3 moves it is 0, 1
            // or 2.
            kotlin.ranges.IntRange range = kotlin.ranges.RangesKt.until(0, count);
            kotlin.random.Random chooser = kotlin.random.Random.Default;
            Intrinsics.checkNotNullParameter(range, "<this>");
            Intrinsics.checkNotNullParameter(chooser, "random");
            int index;
            try {
                // nextInt throws IllegalArgumentException for an empty range, and that is reported
                // as NoSuchElementException.
                index = kotlin.random.RandomKt.nextInt(chooser, range);
            } catch (IllegalArgumentException e) {
                throw new NoSuchElementException(e.getMessage());
            }
            toReturn = ((Number) moves.get(index)).intValue();
        }
        return toReturn;
    }

    /**
     * The random player computes no values, so nothing is shown.
     */
    private void showMoveValues_random(int position, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        return;
    }



    private int chooseMove_abany(BoardState bs, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        GameController controller = gameManager;
        // The active seat's SeatUi is taken from playerViews at activeIndex, and its progress bar
        // is shown before the search starts.
        BoardPlayerPanel board = controller.turnManager;
        ((SeatUi) ((ArrayList) board.playerViews).get(board.activeIndex)).progressBar.setVisibility(View.VISIBLE);
        // The result holder starts at -1 and goes to the job. This method does not wait for the
        // job and returns -1.
        Ref.IntRef moveRef = new Ref.IntRef();
        moveRef.element = -1;
        // The depth is adjusted before the job is created, so the job starts only after this
        // move's depth is set.
        updateCounter(bs);
        new SearchMoveJob(this, moveRef, bs, gamePiece).start(controller.activity);
        return -1;
    }

    /**
     * Places the piece at the given position through the controller instead of showing values.
     */
    private void showMoveValues_abany(int position, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        gameManager.placePiece(position, gamePiece);
        return;
    }



    private int chooseMove_minimax(BoardState bs, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        Logger.log(scoreTracker.searchDepth);
        // Without showAiValues no search is started; the method only logs the depth and returns
        // -1.
        if (player.showAiValues) {
            playMove(bs, gamePiece);
        }
        return -1;
    }

    /**
     * Shows the searched root moves' values on the board; position and piece are not used.
     */
    private void showMoveValues_minimax(int position, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        // The evaluator's candidate list goes to the board as it is.
        ArrayList squareValues = scoreTracker.candidates;
        GameController controller = gameManager;
        Intrinsics.checkNotNullParameter(squareValues, "squareValues");
        controller.gameBoard.setQryMoveValues(squareValues);
        return;
    }



    private int chooseMove_minimaxAB(BoardState bs, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        // Always starts a search, unlike the minimax strategy, which needs showAiValues.
        playMove(bs, gamePiece);
        return -1;
    }

    private void showMoveValues_minimaxAB(int position, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        gameManager.placePiece(position, gamePiece);
        return;
    }



    // Shows the progress bar of the current seat and starts the move search in the activity's scope
    public final void playMove(BoardState bs, GamePiece gamePiece) {
        Intrinsics.checkNotNullParameter(gamePiece, "gamePiece");
        GameController controller = gameManager;
        // Same progress-bar lookup as chooseMove_abany: the active seat's SeatUi in playerViews.
        BoardPlayerPanel board = controller.turnManager;
        ((SeatUi) ((ArrayList) board.playerViews).get(board.activeIndex)).progressBar.setVisibility(View.VISIBLE);
        // Unlike chooseMove_abany, this holder keeps IntRef's default of 0.
        Ref.IntRef moveRef = new Ref.IntRef();
        updateCounter(bs);
        new PlayMoveJob(this, moveRef, bs, gamePiece).start(controller.activity);
    }
}
