/*
 * Holds the lowest and highest value of each evaluation term and prints every pair as
 * name=min..max.
 */
package app.reversi.ui;

/** Lowest and highest value seen for each evaluation term (Evaluator.stats). */
public final class ScoreRange {
    /**
     * Every bound starts at 0 until a caller sets it.
     */
    public int minTotal, maxTotal, minPieceCount, maxPieceCount, minCorner, maxCorner, minMobility, maxMobility;
    public int minPosition, maxPosition, minStability, maxStability, minBonus, maxBonus;

    @Override
    public String toString() {
        // For example, minCorner -3 and maxCorner 5 print as corner=-3..5.
        return "ScoreRange(total=" + minTotal + ".." + maxTotal + ", pieceCount=" + minPieceCount + ".." + maxPieceCount
                + ", corner=" + minCorner + ".." + maxCorner + ", mobility=" + minMobility + ".." + maxMobility
                + ", position=" + minPosition + ".." + maxPosition + ", stability=" + minStability + ".." + maxStability
                + ", bonus=" + minBonus + ".." + maxBonus + ")";
    }
}
