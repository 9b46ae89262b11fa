package tree;

import collision.AABB;
import geometry.Settings;
import geometry.Vec2;

/**
 * Stand-in for the engine's proxy tree. It keeps the proxies in a flat array indexed by proxy id
 * (no tree: the overlays hold at most a few dozen bodies) with bounds fattened by aabbExtension.
 */
public final class DynamicTree {
    public TreeNode[] nodes = new TreeNode[16];
    public int count;

    public int createProxy(AABB aabb, Object userData) {
        if (count == nodes.length) {
            TreeNode[] grown = new TreeNode[count * 2];
            System.arraycopy(nodes, 0, grown, 0, count);
            nodes = grown;
        }
        TreeNode node = new TreeNode();
        node.userData = userData;
        fatten(node.bounds, aabb, 0.0f, 0.0f);
        nodes[count] = node;
        return count++;
    }

    /** Returns false while the new bounds stay inside the fat bounds; otherwise refattens them ahead of the motion. */
    public boolean moveProxy(int proxyId, AABB aabb, Vec2 displacement) {
        TreeNode node = nodes[proxyId];
        if (node.bounds.contains(aabb)) {
            return false;
        }
        fatten(node.bounds, aabb, Settings.aabbMultiplier * displacement.x, Settings.aabbMultiplier * displacement.y);
        return true;
    }

    private static void fatten(AABB out, AABB aabb, float dx, float dy) {
        float r = Settings.aabbExtension;
        out.lowerBound.set(aabb.lowerBound.x - r + Math.min(dx, 0.0f), aabb.lowerBound.y - r + Math.min(dy, 0.0f));
        out.upperBound.set(aabb.upperBound.x + r + Math.max(dx, 0.0f), aabb.upperBound.y + r + Math.max(dy, 0.0f));
    }
}
