package app.overlay;

/** One request to SoundThread. type: 1 load, 2 play, 3 unload, 4 stop. */
public final class SoundCommand {
    public final int resId;
    public final float volume;
    public final int loop;
    public final int type;

    public SoundCommand(int resId, float volume, int loop, int type) {
        this.resId = resId;
        this.volume = volume;
        this.loop = loop;
        this.type = type;
    }
}
