/*
 * Keeps the player list in memory and in the activity's preferences as one JSON array string. The
 * constructor loads it at once, parsing stored entries with PlayerConfigs.parsePlayer; nothing is
 * written back until save runs. updatePlayer swaps in an edited player by id and rewrites the
 * whole list, while playerAt wraps a player in a fresh PlayerAgent whose strategy number follows
 * its type.
 */
package app.reversi.ui;

import android.content.Context;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * All players, kept as JSON (PlayerData.toJson) in the activity's preferences. The first run
 * builds them from PlayerConfigs.PRESETS. playerAt builds the agent that plays a player.
 */
public final class PlayerRegistry {
    static final String KEY = "players";

    public final GameController gameManager;
    public final ArrayList<PlayerData> players = new ArrayList<>();

    public PlayerRegistry(GameController gameManager) {
        this.gameManager = gameManager;
        // The activity must already be available here, because load reads its preferences.
        load();
    }

    /** The agent for player id, with the strategy of its type; null for an unknown id. */
    public PlayerAgent playerAt(int playerId) {
        PlayerData player = findPlayer(playerId);
        if (player == null) {
            return null;
        }
        int strategy;
        // Human maps to 0, Minimax to 1 and MinimaxAB to 2; any other type gets 3.
        switch (player.playerType) {
            case Human:
                strategy = 0;
                break;
            case Minimax:
                strategy = 1;
                break;
            case MinimaxAB:
                strategy = 2;
                break;
            default:
                strategy = 3;
        }
        PlayerAgent agent = new PlayerAgent(gameManager, player, strategy);
        agent.resetScore();
        return agent;
    }

    public PlayerData findPlayer(int playerId) {
        for (PlayerData player : players) {
            if (player.playerId == playerId) {
                return player;
            }
        }
        return null;
    }

    /** Replaces the player with the same id and stores the list. */
    public void updatePlayer(PlayerData player) {
        // An id that is not in the list changes nothing and saves nothing.
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).playerId == player.playerId) {
                players.set(i, player);
                save();
                return;
            }
        }
    }

    /** Writes every player to the preferences. */
    public void save() {
        JSONArray array = new JSONArray();
        for (PlayerData player : players) {
            array.put(player.toJson());
        }
        // The array replaces the previous string under KEY; apply() writes it without blocking the
        // caller.
        gameManager.activity.getPreferences(Context.MODE_PRIVATE).edit().putString(KEY, array.toString()).apply();
    }

    private void load() {
        players.clear();
        String stored = gameManager.activity.getPreferences(Context.MODE_PRIVATE).getString(KEY, null);
        // With no stored string the presets are loaded but not stored, so the next save is what
        // first persists them.
        if (stored == null) {
            for (String preset : PlayerConfigs.PRESETS) {
                players.add(parsePreset(preset));
            }
            return;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                players.add(PlayerConfigs.parsePlayer(array.getString(i)));
            }
        } catch (JSONException e) {
            // Malformed stored JSON makes construction fail instead of leaving a partial list.
            throw new IllegalStateException(e);
        }
    }

    /** "id:, type:, name:, description:, avatar:, \n[..]:,[..]:,[..]:,[..]:,[..]" */
    static PlayerData parsePreset(String preset) {
        String[] lines = preset.split("\n");
        // The first line splits on ":," into id, type, name, description and avatar, in that
        // order.
        String[] fields = lines[0].split(":,");
        PlayerData player = new PlayerData(Integer.parseInt(fields[0].trim()), PlayerType.valueOf(fields[1].trim()),
                fields[2].trim(), fields[3].trim(), fields[4].trim());
        // Only computer-controlled presets are editable.
        player.isEditable = player.playerType.computerControlled;
        String[] weights = lines[1].split(":,");
        // The second line's five groups fill these arrays in this order: coin parity, corners,
        // mobility, stability weights, stability.
        int[][] targets = {player.weightCoinParity, player.weightCorners, player.weightMobility,
                player.weightStabilityWeights, player.weightStability};
        for (int i = 0; i < targets.length; i++) {
            int[] values = PlayerConfigs.parseIntArray(weights[i]);
            // Only as many entries as were parsed are copied, so later entries of each target
            // array keep their earlier values.
            System.arraycopy(values, 0, targets[i], 0, values.length);
        }
        return player;
    }
}
