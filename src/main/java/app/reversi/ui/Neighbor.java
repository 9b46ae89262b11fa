/*
 * What ends a run of same-coloured pieces along one direction.
 */
package app.reversi.ui;

public enum Neighbor {
    Edge,
    Empty,
    Opponent;
    private Neighbor(){

    }
}
