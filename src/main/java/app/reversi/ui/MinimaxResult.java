/*
 * Pairs a root square with the score its subtree received; the evaluator's searches collect these.
 * equals and hashCode use both fields, so two entries match only when square and score are both
 * equal.
 */
package app.reversi.ui;

public final class MinimaxResult {

    public final int square;
    public final int bestValue;

    public MinimaxResult(int square, int bestValue) {
        super();
        this.square = square;
        this.bestValue = bestValue;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) {
            return true;
        };
        if (!(other instanceof MinimaxResult)) {
            return false;
        };

        MinimaxResult result = (MinimaxResult) other;

        if (this.square != result.square) {
            return false;
        };
        if (this.bestValue != result.bestValue) {
            return false;
        };
        return true;
    }

    @Override
    public final int hashCode() {

        // For example, square 19 and score 7 give 19*31 + 7 = 596.
        return (Integer.hashCode(this.square) * 31) + Integer.hashCode(this.bestValue);

    }

    @Override
    public final String toString() {

        return "MinimaxQryResult(square=" + this.square + ", bestValue=" + this.bestValue + ")";

    }



}
