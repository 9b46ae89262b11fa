package app.reversi.ui;

import java.util.Comparator;

/**
 * Sorts squares by descending squareValues, e.g. corner 0 (100) before square 9 (-50). Equal
 * values compare as 0.
 */
public final class MoveOrderComparator implements Comparator<Integer> {

    public final Evaluator owner;

    public MoveOrderComparator(Evaluator evaluator) {

        super();
        this.owner = evaluator;
    }

    @Override
    public final int compare(Integer a, Integer b) {

        Evaluator ownerEvaluator = this.owner;

        // Retrieve the static square value for the second move.
        int valueB = ownerEvaluator.squareValues[b.intValue()];

        // Retrieve the static square value for the first move.
        int valueA = ownerEvaluator.squareValues[a.intValue()];

        // Moves on higher-valued squares sort first.
        return (valueB < valueA) ? -1 : ((valueB == valueA) ? 0 : 1);

    }



}
