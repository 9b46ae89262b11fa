/*
 * Checks the GameController that MainActivity builds, under Robolectric. An edited player must
 * survive in a newly built PlayerRegistry, and each seat's agent must answer a move request as its
 * player type requires. Both tests get the controller from start(), which runs the activity
 * through setup first.
 */
package app.reversi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.board.BoardState;
import com.selsaria.reversi.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player registry and the seats' agents, as MainActivity builds them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRegistryTest {

    private static GameController start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().getGameManager();
    }

    @Test
    public void registryKeepsAnEditedPlayerAcrossANewInstance() {
        GameController game = start();
        // The player goes through toJson and parsePlayer before it is edited, so the change
        // reaches the repository only through updatePlayer, not by changing the object that
        // findPlayer returned.
        PlayerData edited = PlayerConfigs.parsePlayer(game.playerRepository.findPlayer(4).toJson());
        edited.name = "Edited";
        edited.weightCorners[1] = 42;
        game.playerRepository.updatePlayer(edited);

        // A new registry on the same controller reads the players back. It keeps one entry per
        // preset, player 4 keeps its new name and corner weight and its MinimaxAB type, and player
        // 1 is untouched.
        PlayerRegistry reloaded = new PlayerRegistry(game);
        assertEquals(PlayerConfigs.PRESETS.length, reloaded.players.size());
        assertEquals("Edited", reloaded.findPlayer(4).name);
        assertEquals(42, reloaded.findPlayer(4).weightCorners[1]);
        assertEquals(PlayerType.MinimaxAB, reloaded.findPlayer(4).playerType);
        assertEquals("Randy Random", reloaded.findPlayer(1).name);
    }

    @Test
    public void eachPlayerTypeAnswersAsItsSeatExpects() {
        GameController game = start();
        // Builds the standard opening by hand on the 8x8 board, indexed row by row: light on 27
        // and 36, dark on 28 and 35, so dark has legal moves.
        BoardState board = new BoardState();
        board.applyMove(27, GamePiece.LIGHT_PIECE);
        board.applyMove(28, GamePiece.DARK_PIECE);
        board.applyMove(35, GamePiece.DARK_PIECE);
        board.applyMove(36, GamePiece.LIGHT_PIECE);

        // Random answers at once with a legal move; the human seat waits for a tap.
        PlayerAgent random = game.playerRepository.playerAt(1);
        assertTrue(board.legalMoves(GamePiece.DARK_PIECE).contains(random.chooseMove(board, GamePiece.DARK_PIECE)));
        // The human agent in slot 0 returns -1 rather than a square.
        assertEquals(-1, game.playerRepository.playerAt(0).chooseMove(board, GamePiece.DARK_PIECE));

        // Minimax and MinimaxAB seats search at the depths the settings give them.
        GameSettings settings = GameSettings.lock.getInstance(game.activity);
        PlayerAgent minimax = game.playerRepository.playerAt(5);
        // The depth is checked against the settings before it is lowered to 2 for the direct
        // search call, whose answer must be one of dark's legal squares.
        assertEquals(settings.minimaxDepth, minimax.scoreTracker.searchDepth);
        minimax.scoreTracker.searchDepth = 2;
        assertTrue(board.legalMoves(GamePiece.DARK_PIECE).contains(
                SearchJobsKt.searchBestMove(minimax.scoreTracker, board, GamePiece.DARK_PIECE)));
        // The MinimaxAB agent takes its own setting, minimaxAbDepth, not minimaxDepth.
        assertEquals(settings.minimaxAbDepth, game.playerRepository.playerAt(6).scoreTracker.searchDepth);
    }
}
