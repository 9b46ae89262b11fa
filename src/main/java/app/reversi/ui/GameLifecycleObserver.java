/*
 * Ties the game to the activity lifecycle. With kind 0 and a GameController target, onStart
 * restores a saved game from the activity's preferences, or seats two default players when none is
 * saved. With kind 0, onPause writes the board, seats, pieces, depths, state and counter back, and
 * onStop removes pending callbacks and cancels the active seat's tracker. With any other kind the
 * target is a BoardPlayerPanel, and only onStop acts, stopping its thinking animation and removing
 * its pending indicator task. The keys onPause writes are the ones onStart reads, so a renamed key
 * must change in both.
 */
package app.reversi.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;

import collections.ArrayHelpers;
import com.selsaria.reversi.BoardManager;
import com.selsaria.reversi.MainActivity;
import logging.LoggerHolder;
import app.board.BoardState;
import tasks.DispatchTask;
import text.CharsetHolder;
import ui.board.BoardPlayerPanel;

import java.util.ArrayList;

public final class GameLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * 0 selects the game-controller behaviour and any other value the player-panel behaviour;
     * target must have the matching type or the casts throw.
     */
    public final int kind;
    public final Object target;

    public GameLifecycleObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                LoggerHolder.logger.log(new Object[0]);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        switch (this.kind) {
            case 0: {
                LoggerHolder.logger.log(new Object[0]);
                GameController gameController = (GameController) this.target;
                // Removing flipHandler stops a pending menu flip from running while the activity
                // is stopped.
                gameController.gameBoard.removeCallbacks(gameController.flipHandler);
                // The move buffer's corners list is emptied and its pending task removed from the
                // board, so no queued move work runs after the stop.
                BoardContext boardContext = gameController.moveBuffer;
                ((ArrayList) boardContext.corners).clear();
                ((GameController) boardContext.gameManager).gameBoard.removeCallbacks((Runnable) boardContext.pendingTask);
                BoardPlayerPanel boardPlayerPanel = gameController.turnManager;
                PlayerAgent playerSeat = boardPlayerPanel.getPlayerSeat(boardPlayerPanel.activeIndex);
                LoggerHolder.logger.log(new Object[0]);
                // Only the seat whose turn it is gets its tracker's cancelled flag set; the other
                // seat's tracker is left unchanged.
                playerSeat.scoreTracker.cancelled = true;
                return;
            }
            default: {
                BoardPlayerPanel boardPlayerPanel = (BoardPlayerPanel) this.target;
                // stop is called only when the animation is running; the indicator task is removed
                // either way.
                if (((AnimationDrawable) boardPlayerPanel.thinkingAnimation).isRunning()) {
                    ((AnimationDrawable) boardPlayerPanel.thinkingAnimation).stop();
                }
                ((GameController) boardPlayerPanel.gameManager).activity.getBinding().playerIndicator.removeCallbacks((DispatchTask) boardPlayerPanel.animationTask);
                return;
            }
        }
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        switch (this.kind) {
            case 0: {
                LoggerHolder.logger.log(new Object[0]);
                GameController gameController = (GameController) this.target;
                LoggerHolder.logger.log(new Object[0]);
                MainActivity mainActivity = gameController.activity;
                SharedPreferences preferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
                // With no preferences, nothing is restored and no turn is started.
                if (preferences != null) {
                    String savedBoard = preferences.getString("reversi_board", null);
                    LoggerHolder.logger.log(Boolean.valueOf(savedBoard == null));
                    BoardManager boardManager = gameController.gameBoard;
                    BoardPlayerPanel boardPlayerPanel = gameController.turnManager;
                    // A missing board means a fresh game: seat 0 gets player id 1 with light
                    // pieces, seat 1 gets player id 0 with dark pieces, and kind 1 posts the
                    // activity's onBoardReset on the board's queue.
                    if (savedBoard == null) {
                        LoggerHolder.logger.log(new Object[0]);
                        boardPlayerPanel.placePiece(0, 1, GamePiece.LIGHT_PIECE);
                        boardPlayerPanel.placePiece(1, 0, GamePiece.DARK_PIECE);
                        boardManager.post(new DelayedActionRunnable(gameController, 1));
                    } else {
                        BoardState boardState = gameController.boardState;
                        // The saved string is turned back into bytes with the same charset onPause
                        // used to encode the cells.
                        byte[] bytes = savedBoard.getBytes(CharsetHolder.charset);
                        byte[] cells = (byte[]) boardState.cells;
                        ArrayHelpers.copyInto(bytes, cells);
                        // pieceCount is recounted from scratch as the number of non-zero cells, so
                        // an empty cell must be stored as 0; a board with 12 non-zero bytes gives
                        // 12.
                        boardState.pieceCount = 0;
                        for (byte cell : cells) {
                            if (cell != 0) {
                                boardState.pieceCount++;
                            }
                        }
                        boardState.updateCounts();
                        boardManager.setBoard(cells);
                        // The defaults give the same seating as a fresh game, with seat 1 active,
                        // so a save missing these keys still loads.
                        boardPlayerPanel.setActivePlayer(preferences.getInt("current_seat_id", 1));
                        int firstPlayer = preferences.getInt("seated_player_0", 1);
                        int secondPlayer = preferences.getInt("seated_player_1", 0);
                        // retryCount is saved and restored under the interstitial_count key.
                        mainActivity.retryCount = preferences.getInt("interstitial_count", 0);
                        String firstPieceName = preferences.getString("game_piece_0", "EMPTY_PIECE");
                        // valueOf throws IllegalArgumentException if the stored name is not a
                        // GamePiece constant.
                        GamePiece firstPiece = GamePiece.valueOf(firstPieceName);
                        String secondPieceName = preferences.getString("game_piece_1", "EMPTY_PIECE");
                        GamePiece secondPiece = GamePiece.valueOf(secondPieceName);
                        GamePiece emptyPiece = GamePiece.EMPTY_PIECE;
                        // If either saved piece is EMPTY_PIECE, as when the key is missing, both
                        // seats fall back to light for seat 0 and dark for seat 1.
                        if (firstPiece == emptyPiece || secondPiece == emptyPiece) {
                            firstPiece = GamePiece.LIGHT_PIECE;
                            secondPiece = GamePiece.DARK_PIECE;
                        }
                        boardPlayerPanel.placePiece(0, firstPlayer, firstPiece);
                        boardPlayerPanel.placePiece(1, secondPlayer, secondPiece);
                        int firstDepth = preferences.getInt("seated_player_depth_0", 0);
                        // A stored depth of 0 or less leaves the seat's current searchDepth in
                        // place; onPause writes the depth every time, including 0.
                        if (firstDepth > 0) {
                            PlayerAgent playerSeat = boardPlayerPanel.getPlayerSeat(0);
                            LoggerHolder.logger.log(Integer.valueOf(firstDepth), playerSeat.player.name);
                            playerSeat.scoreTracker.searchDepth = firstDepth;
                        }
                        int secondDepth = preferences.getInt("seated_player_depth_1", 0);
                        if (secondDepth > 0) {
                            PlayerAgent playerSeat = boardPlayerPanel.getPlayerSeat(1);
                            LoggerHolder.logger.log(Integer.valueOf(secondDepth), playerSeat.player.name);
                            playerSeat.scoreTracker.searchDepth = secondDepth;
                        }
                        String stateName = preferences.getString("game_state", "UNDEFINED");
                        // valueOf throws IllegalArgumentException for a name that is not a
                        // GameState constant.
                        gameController.inputState = stateName != null ? GameState.valueOf(stateName) : GameState.UNDEFINED;
                        LoggerHolder.logger.log(stateName, gameController.inputState.name());
                        int[] scores = gameController.scores;
                        // Scores are counted on the restored board for each seat's piece; with 20
                        // light and 15 dark cells and seat 0 on light, scores becomes [20, 15].
                        scores[0] = boardState.countOf(firstPiece);
                        scores[1] = boardState.countOf(secondPiece);
                        boardPlayerPanel.showScores(scores);
                        gameController.refreshSquareStates();
                        // A finished game stays as restored; in any other state playNextTurn is
                        // called to resume play.
                        if (gameController.inputState != GameState.GAME_OVER) {
                            gameController.playNextTurn();
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
        switch (this.kind) {
            case 0: {
                LoggerHolder.logger.log(new Object[0]);
                GameController gameController = (GameController) this.target;
                LoggerHolder.logger.log(new Object[0]);
                MainActivity mainActivity = gameController.activity;
                SharedPreferences preferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
                if (preferences != null) {
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        // The cell bytes are saved as a string; onStart decodes them with the same
                        // CharsetHolder.charset, so the two must stay in step.
                        editor.putString("reversi_board", new String((byte[]) gameController.boardState.cells, CharsetHolder.charset));
                        BoardPlayerPanel boardPlayerPanel = gameController.turnManager;
                        editor.putInt("current_seat_id", boardPlayerPanel.activeIndex);
                        editor.putString("game_state", gameController.inputState.name());
                        // Seats are read by position, so pieceSlots must hold at least two entries
                        // or get throws IndexOutOfBoundsException.
                        ArrayList seats = (ArrayList) boardPlayerPanel.pieceSlots;
                        editor.putInt("seated_player_0", ((SeatedPlayer) seats.get(0)).playerBase.player.playerId);
                        editor.putInt("seated_player_1", ((SeatedPlayer) seats.get(1)).playerBase.player.playerId);
                        editor.putString("game_piece_0", boardPlayerPanel.getPlayerPiece(0).name());
                        editor.putString("game_piece_1", boardPlayerPanel.getPlayerPiece(1).name());
                        editor.putInt("seated_player_depth_0", boardPlayerPanel.getPlayerSeat(0).scoreTracker.searchDepth);
                        editor.putInt("seated_player_depth_1", boardPlayerPanel.getPlayerSeat(1).scoreTracker.searchDepth);
                        editor.putInt("interstitial_count", mainActivity.retryCount);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so saving does not block the pause.
                        editor.apply();
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
