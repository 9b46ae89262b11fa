package app.reversi.ui;

/** The eight board directions, clockwise from up, in the order NeighborTable stores them. */
public enum Direction {
    Up,
    UpRight,
    Right,
    DownRight,
    Down,
    DownLeft,
    Left,
    UpLeft;

    public Direction opposite() {
        return values()[(ordinal() + 4) % 8];
    }
}
