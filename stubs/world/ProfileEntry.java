package world;

/** Stand-in for one entry of the engine's step profile: the last recorded time and an accumulator. */
public final class ProfileEntry {
    public float accum;
    public float last;

    public void record(float value) {
        last = value;
    }
}
