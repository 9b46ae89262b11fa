package core;

/** Where a holder's view was laid out: its bounds in the parent. */
public final class ItemHolderInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
