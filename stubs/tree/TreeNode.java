package tree;

import com.google.android.gms.internal.ads.Rn;

/** Stand-in for a node of the engine's proxy tree: the fattened bounds of one proxy and what it belongs to. */
public final class TreeNode {
    public final Rn bounds = new Rn();
    public Object userData;
}
