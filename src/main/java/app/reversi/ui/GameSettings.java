/*
 * Holds the engine search settings (two depth limits, an on/off switch for depth adjustment and
 * the two thresholds that drive it) and persists them as one JSON string under the "game_settings"
 * key in the activity's private preferences. The constructor starts from hard-coded defaults, then
 * either writes them out on first run or overwrites them from the stored JSON. saveSettings writes
 * the current fields back. PlayerAgent gets its copy through lock.getInstance and reads the depths
 * in resetScore and the thresholds in updateCounter.
 */
package app.reversi.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsaria.reversi.MainActivity;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import settings.GameSettingsCompanion;

public final class GameSettings {
    public static volatile GameSettings instance;
    public static final GameSettingsCompanion lock = new GameSettingsCompanion();

    public final MainActivity activity;
    /**
     * PlayerAgent.resetScore gives this depth to Human and MinimaxAB players, and minimaxDepth to
     * Minimax players.
     */
    public int minimaxAbDepth;
    public int minimaxDepth;
    public boolean doDepthAdjust;
    /**
     * updateCounter deepens the end-game search when currentValue is at or below adjustMinValue,
     * and makes it shallower at or above adjustMaxValue.
     */
    public int adjustMinValue;
    public int adjustMaxValue;

    public final int[] minPhase;
    public final int[] maxPhase;

    public GameSettings(MainActivity activity) {
        super();
        this.activity = activity;
        minimaxDepth = 5;
        minimaxAbDepth = 6;
        doDepthAdjust = true;
        adjustMinValue = 2000;
        adjustMaxValue = 5000;
        minPhase = new int[]{0, 25, 45};
        maxPhase = new int[]{24, 44, 64};

        Logger.log();

        // A null preferences object leaves every field at its default and skips logging the loaded
        // values.
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        if (preferences == null) {
            return;
        }
        // On first run nothing is stored yet, so the defaults are written out and no parsing
        // happens.
        if (!preferences.contains("game_settings")) {
            saveSettings();
            return;
        }
        String gameSettings = preferences.getString("game_settings", "");
        Intrinsics.checkNotNull(gameSettings);
        try {
            JSONObject jobj = new JSONObject(gameSettings);
            // Each key falls back to the default the constructor already set. A stored
            // {"minimax_depth":3} gives depth 3 and leaves the other fields at 6, true, 2000 and
            // 5000.
            minimaxAbDepth = jobj.optInt("minimax_ab_depth", 6);
            minimaxDepth = jobj.optInt("minimax_depth", 5);
            doDepthAdjust = jobj.optBoolean("do_depth_adjust", true);
            adjustMinValue = jobj.optInt("adjust_min_value", 2000);
            adjustMaxValue = jobj.optInt("adjust_max_value", 5000);
        } catch (JSONException e) {
            // Malformed stored JSON is rethrown unchecked, so the constructor fails instead of
            // keeping the defaults.
            throw sneakyThrow(e);
        }

        Logger.log(minimaxAbDepth, minimaxDepth, doDepthAdjust, adjustMinValue, adjustMaxValue);
    }

    public final void saveSettings() {
        Logger.log(minimaxAbDepth, minimaxDepth, doDepthAdjust, adjustMinValue, adjustMaxValue);
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (editor == null) {
            return;
        }
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("minimax_ab_depth", minimaxAbDepth);
            jobj.put("minimax_depth", minimaxDepth);
            jobj.put("do_depth_adjust", doDepthAdjust);
            jobj.put("adjust_min_value", adjustMinValue);
            jobj.put("adjust_max_value", adjustMaxValue);

            // The phase arrays are stored as text such as "[0, 25, 45]", not as JSON arrays.
            String z = Arrays.toString(minPhase);
            Intrinsics.checkNotNullExpressionValue(z, "toString(...)");
            jobj.put("min_phase", z);

            z = Arrays.toString(maxPhase);
            Intrinsics.checkNotNullExpressionValue(z, "toString(...)");
            jobj.put("max_phase", z);

            String json = jobj.toString();
            Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
            editor.putString("game_settings", json);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting a failure.
            editor.apply();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}
