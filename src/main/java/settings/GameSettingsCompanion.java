/*
 * Returns the single GameSettings, created from the given activity on the first call only.
 * Creation uses double-checked locking on this companion, and the result is stored in
 * GameSettings.instance.
 */
package settings;

import app.reversi.ui.GameSettings;
import com.selsaria.reversi.MainActivity;

/** Lazily builds the one GameSettings, kept in GameSettings.instance. */
public final class GameSettingsCompanion {
    public GameSettings getInstance(MainActivity activity) {
        GameSettings settings = GameSettings.instance;
        if (settings == null) {
            synchronized (this) {
                // The value is read again under the lock because another thread may have created
                // it in the meantime.
                settings = GameSettings.instance;
                if (settings == null) {
                    settings = new GameSettings(activity);
                    GameSettings.instance = settings;
                }
            }
        }
        return settings;
    }
}
