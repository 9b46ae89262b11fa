/*
 * Per-piece stability classes; the evaluator's switch depends on this declaration order.
 */
package app.reversi.ui;

public enum Stability {
    Stable,
    SemiStable,
    Unstable;

    private Stability(){

    }
}
