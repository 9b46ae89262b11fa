package tree;

import com.google.android.gms.internal.ads.Rn;
import geometry.Settings;
import geometry.Vec2;

/**
 * Stand-in for the engine's proxy tree. It keeps the proxies in a flat array indexed by proxy id
 * (no tree: the overlays hold at most a few dozen bodies) with bounds fattened by aabbExtension.
 */
public final class DynamicTree {
    public TreeNode[] nodes = new TreeNode[16];
    public int count;

    public int createProxy(Rn aabb, Object userData) {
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
    public boolean moveProxy(int proxyId, Rn aabb, Vec2 displacement) {
        TreeNode node = nodes[proxyId];
        if (node.bounds.contains(aabb)) {
            return false;
        }
        fatten(node.bounds, aabb, Settings.aabbMultiplier * displacement.x, Settings.aabbMultiplier * displacement.y);
        return true;
    }

    private static void fatten(Rn out, Rn aabb, float dx, float dy) {
        float r = Settings.aabbExtension;
        out.u.set(aabb.u.x - r + Math.min(dx, 0.0f), aabb.u.y - r + Math.min(dy, 0.0f));
        out.v.set(aabb.v.x + r + Math.max(dx, 0.0f), aabb.v.y + r + Math.max(dy, 0.0f));
    }
}
