package app.stats;

/** Stable and unstable disc counts of one stability evaluation. */
public final class StabilityTally {
    public int ownStable;
    public int opponentStable;
    public int ownUnstable;
    public int opponentUnstable;
}
