package recycler;

/**
 * Animates item changes; the durations are in milliseconds.
 */
public abstract class ItemAnimator {
    public long addDuration = 120;
    public long removeDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;
}
