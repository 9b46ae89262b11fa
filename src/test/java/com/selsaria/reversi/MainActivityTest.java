/*
 * Launches MainActivity from a launcher intent and checks that the model (boardState.cells), the
 * shown board (the gameBoard squares) and the seat views agree through each stage of a game.
 * launch() runs the main looper for 2 seconds of Robolectric time so that start-up work posted
 * with delays has run. idle(n) moves that clock forward n seconds, which lets animations and the
 * computer's delayed reply finish before the assertions. Where a tap cannot set up a case, the
 * tests edit the board or seats and call playNextTurn or resetGame directly.
 */
package com.selsaria.reversi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.reversi.ui.GameController;
import app.reversi.ui.GamePiece;
import app.reversi.ui.GameState;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's jobs, run from the launcher intent: start, human move, computer move, pass,
 * game over, new game, save and restore. By default seat 0 holds the computer (light) and seat 1
 * the human (dark), who moves first.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Piece codes as bytes, in the same encoding as boardState.cells, so cells can be compared
     * with them directly.
     */
    private static final byte LIGHT = GamePiece.LIGHT_PIECE.code;
    private static final byte DARK = GamePiece.DARK_PIECE.code;

    private static ActivityController<MainActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.selsaria.reversi", MainActivity.class.getName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle(2);
        return controller;
    }

    private static void idle(int seconds) {
        // idleFor moves the looper's clock forward and runs every task due by then, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int count(GameController game, byte code) {
        int n = 0;
        for (byte cell : game.boardState.cells) {
            if (cell == code) n++;
        }
        return n;
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static void assertBoardShowsModel(GameController game) {
        for (int i = 0; i < 64; i++) {
            // The message names the square, so a failure tells which of the 64 squares differs.
            assertEquals("square " + i, game.boardState.cells[i], game.gameBoard.getSquareList().get(i).gamePiece.code);
        }
    }

    private static int shownDiscs(GameController game) {
        int n = 0;
        for (int i = 0; i < 64; i++) {
            if (game.gameBoard.getSquareList().get(i).gamePiece != GamePiece.EMPTY_PIECE) n++;
        }
        return n;
    }

    @Test
    public void startShowsFourDiscsAndBothSeats() {
        MainActivity activity = launch().get();
        GameController game = activity.getGameManager();
        assertEquals(2, count(game, LIGHT));
        assertEquals(2, count(game, DARK));
        assertEquals(4, shownDiscs(game));
        assertEquals("You", activity.getBinding().name1.getText().toString());
        assertFalse(activity.getBinding().name0.getText().toString().isEmpty());
        assertEquals("2", activity.getBinding().pieceCount0.getText().toString());
        assertEquals("2", activity.getBinding().pieceCount1.getText().toString());
        // Dark is the human and moves first, so input waits for a tap.
        assertEquals(GameState.WAIT_FOR_KEYBOARD_INPUT, game.inputState);
    }

    @Test
    public void legalTapFlipsAndHandsOverIllegalTapDoesNothing() {
        GameController game = launch().get().getGameManager();
        byte[] before = game.boardState.cells.clone();
        // Square 0 is not a legal move for dark at the opening: the cells stay identical and seat
        // 1 keeps the turn.
        game.gameBoard.getSquareList().get(0).performClick();
        assertTrue(Arrays.equals(before, game.boardState.cells));
        assertEquals(1, game.turnManager.activeIndex);

        // Dark on 19 outflanks the light disc on 27.
        game.gameBoard.getSquareList().get(19).performClick();
        // The model changes at once, before any animation, and the turn passes to seat 0; idle(10)
        // lets the animations and the reply finish before the view is compared.
        assertEquals(DARK, game.boardState.cells[19]);
        assertEquals(DARK, game.boardState.cells[27]);
        assertEquals(0, game.turnManager.activeIndex);
        idle(10);
        assertBoardShowsModel(game);
    }

    @Test
    public void tapBeforeTheSeatsPieceIsLaidOutPlacesWithoutTheFlight() {
        GameController game = launch().get().getGameManager();
        // Collapses seat 1's piece view to an empty rectangle, as if it had not been laid out yet;
        // the tap must still place and flip, and the board view must catch up with the model.
        game.turnManager.playerViews.get(1).piece.layout(0, 0, 0, 0);
        game.gameBoard.getSquareList().get(19).performClick();
        assertEquals(DARK, game.boardState.cells[27]);
        idle(10);
        assertBoardShowsModel(game);
    }

    @Test
    public void computerSeatAnswers() {
        GameController game = launch().get().getGameManager();
        game.gameBoard.getSquareList().get(19).performClick();
        idle(10);
        // Four opening discs, plus dark's move, plus the computer's answer, make 6, and the turn
        // is back with seat 1.
        assertEquals(6, count(game, LIGHT) + count(game, DARK));
        assertEquals(1, game.turnManager.activeIndex);
        assertEquals(GameState.WAIT_FOR_KEYBOARD_INPUT, game.inputState);
    }

    @Test
    public void seatWithShowValuesShowsTheSearchedMoveValues() throws InterruptedException {
        GameController game = launch().get().getGameManager();
        // With showAiValues on the human seat, playNextTurn runs a search for dark and publishes
        // its values instead of playing.
        game.turnManager.getPlayerSeat(1).player.showAiValues = true;
        game.playNextTurn();
        // The search runs on a background thread: wait for its answer on the main looper.
        for (int i = 0; i < 200 && game.gameBoard.qrySquareValues == null; i++) {
            Thread.sleep(100);
            idle(1);
        }
        java.util.List<Integer> legal = game.boardState.getValidMoves(GamePiece.DARK_PIECE);
        // There is one value per legal move, each on a legal square.
        assertEquals(legal.size(), game.gameBoard.qrySquareValues.size());
        for (app.reversi.ui.MinimaxResult value : game.gameBoard.qrySquareValues) {
            assertTrue(legal.contains(value.square));
        }
        // Still four discs: showing values plays no move.
        assertEquals(4, count(game, LIGHT) + count(game, DARK));
    }

    @Test
    public void sideWithNoMoveGetsThePassDialog() {
        GameController game = launch().get().getGameManager();
        // Dark (the human, to move) has no move; light can still play on 2.
        byte[] cells = game.boardState.cells;
        Arrays.fill(cells, (byte) 0);
        cells[0] = LIGHT;
        cells[1] = DARK;
        // updateCounts must follow a direct write to cells so that the counts match the new board.
        game.boardState.updateCounts();
        game.playNextTurn();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The title is the seat's name followed by " Passes", and the turn has already moved to
        // seat 0.
        assertEquals("You Passes", title(dialog));
        assertEquals(0, game.turnManager.activeIndex);
    }

    @Test
    public void fullGameEndsInGameOverWithItsResult() {
        MainActivity activity = launch().get();
        GameController game = activity.getGameManager();
        // Both seats computer: the game plays itself to the end.
        game.turnManager.placePiece(1, 1, GamePiece.DARK_PIECE);
        // resetGame starts over from the opening with the changed seat.
        game.resetGame();
        // At most 200 rounds of 5 s on the looper clock; any pass dialog still showing is
        // confirmed so that play can go on.
        for (int i = 0; i < 200 && game.inputState != GameState.GAME_OVER; i++) {
            idle(5);
            AlertDialog pass = (AlertDialog) ShadowDialog.getLatestDialog();
            if (pass != null && pass.isShowing()) {
                pass.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        assertEquals(GameState.GAME_OVER, game.inputState);
        assertTrue(game.boardState.isGameOver());
        String status = activity.getBinding().txtStatus.getText().toString();
        // The status shows the final score as "light - dark", for example "40 - 24"; on failure
        // the status text is the message.
        assertTrue(status, status.contains(count(game, LIGHT) + " - " + count(game, DARK)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Game Over", title(dialog));
        assertBoardShowsModel(game);
    }

    @Test
    public void newRestarts() {
        MainActivity activity = launch().get();
        GameController game = activity.getGameManager();
        game.gameBoard.getSquareList().get(19).performClick();
        idle(10);
        activity.getBinding().btnNewGame.performClick();
        // The menu flips away (600 ms), and flips back 750 ms after that without holding up the main thread.
        idle(1);
        assertFalse(game.getFrontSide());
        idle(2);
        assertTrue(game.getFrontSide());
        assertEquals(2, count(game, LIGHT));
        assertEquals(2, count(game, DARK));
        assertEquals(4, shownDiscs(game));
        // After a new game the turn is back with seat 1, because dark moves first.
        assertEquals(1, game.turnManager.activeIndex);
    }

    @Test
    public void gameComesBackAfterStopAndRecreate() {
        ActivityController<MainActivity> first = launch();
        GameController game = first.get().getGameManager();
        game.gameBoard.getSquareList().get(19).performClick();
        idle(10);
        byte[] saved = game.boardState.cells.clone();
        // Full teardown: the second launch is a new activity, so the board must come back from
        // saved state.
        first.pause().stop().destroy();

        GameController restored = launch().get().getGameManager();
        assertTrue(Arrays.equals(saved, restored.boardState.cells));
        assertEquals(count(restored, LIGHT) + count(restored, DARK), shownDiscs(restored));
        // After dark's move and the computer's answer, the turn is with seat 1 again.
        assertEquals(1, restored.turnManager.activeIndex);
    }
}
