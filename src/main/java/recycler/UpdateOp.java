package recycler;

/**
 * One queued adapter update: cmd is 1 (add), 2 (remove), 4 (update) or 8 (move, where itemCount
 * holds the target position).
 */
public final class UpdateOp {
    public final int cmd;
    public final int positionStart;
    public final int itemCount;

    public UpdateOp(int cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
