package tree;

import collision.AABB;

/** Stand-in for a node of the engine's proxy tree: the fattened bounds of one proxy and what it belongs to. */
public final class TreeNode {
    public final AABB bounds = new AABB();
    public Object userData;
}
