/*
 * Runs a background worker that plays sounds through one SoundPool, driven by commands taken from
 * a blocking queue. Other threads put SoundCommand objects on commands. On type 1 run loads a
 * resource id into the pool, on type 2 it plays a loaded id with the command's volume on both
 * channels and its loop count, on type 3 it unloads, and on type 4 it stops. soundIds maps
 * resource ids to pool sample ids and is locked on each access. When the loop ends, by type 4 or
 * by an interrupt, the map is cleared and the pool is released.
 */
package app.overlay;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class SoundThread extends Thread {

    /**
     * Checked only after a command has been taken, so setting it alone does not wake a blocked
     * take; queue a type 4 command or interrupt the thread.
     */
    public volatile boolean stopped;
    public final Context appContext;
    public static final int NO_FLAGS = 0;
    /**
     * Maps resource id to SoundPool sample id and holds only loaded sounds.
     */
    public final HashMap soundIds;
    public final SoundPool soundPool;
    public final LinkedBlockingQueue commands = new LinkedBlockingQueue();


    public SoundThread(Activity activity) {
        super();
        Context applicationContext = activity.getApplicationContext();
        this.appContext = applicationContext;
        this.soundIds = new HashMap();
        // At most 10 streams play at once.
        SoundPool soundPool = new SoundPool(10, 3, NO_FLAGS);
        this.soundPool = soundPool;
    }

    // Command types: 1 load, 2 play, 3 unload, 4 stop
    @Override
    public final void run() {
        Object obj;
        android.os.Process.setThreadPriority(10);
        try {
            while (!this.stopped) {
                // Blocks until a command arrives.
                Object take = this.commands.take();
                SoundCommand command = (SoundCommand) take;
                if (command.type == 4) {
                    this.stopped = true;
                    break;
                }
                HashMap hashMap = this.soundIds;
                synchronized (hashMap) {
                    obj = this.soundIds.get(command.resId);
                }
                if (command.type == 1) {
                    // Loading is skipped for an id that is already mapped, so a repeated load does
                    // nothing.
                    if (obj == null) {
                        SoundPool soundPool = this.soundPool;
                        int load = soundPool.load(this.appContext, command.resId, 1);
                        HashMap hashMap2 = this.soundIds;
                        synchronized (hashMap2) {
                            Integer put = (Integer) this.soundIds.put(command.resId, load);
                        }
                    }
                } else if (command.type == 2) {
                    // A play command for an id that is not loaded is ignored.
                    if (obj != null) {
                        SoundPool soundPool2 = this.soundPool;
                        soundPool2.play(((Number) obj).intValue(), command.volume, command.volume, 0, command.loop, 1.0f);
                    }
                } else if (command.type == 3 && obj != null) {
                    SoundPool soundPool3 = this.soundPool;
                    soundPool3.unload(((Number) obj).intValue());
                    HashMap hashMap3 = this.soundIds;
                    synchronized (hashMap3) {
                        Integer remove = (Integer) this.soundIds.remove(command.resId);
                    }
                }
            }
        } catch (InterruptedException ignored) {
        }
        HashMap hashMap4 = this.soundIds;
        if (hashMap4 != null) {
            synchronized (hashMap4) {
                this.soundIds.clear();
            }
        }
        SoundPool soundPool4 = this.soundPool;
        if (soundPool4 != null) {
            soundPool4.release();
        }
    }
}
