/*
 * Each moved proxy is checked by a linear scan over every node index below tree.count, where the
 * engine's broad phase queries its tree for overlaps instead.
 */
package broadphase;

import collision.AABB;
import contacts.ContactManager;
import geometry.Vec2;
import java.util.HashSet;
import tree.DynamicTree;
import world.FixtureProxy;

/** Stand-in for the engine's broad phase: proxies that moved are paired with every proxy whose fat bounds overlap theirs. */
public final class BroadPhase {
    public final DynamicTree tree = new DynamicTree();
    private int[] moveBuffer = new int[16];
    private int moveCount;

    public int createProxy(AABB aabb, Object userData) {
        int proxyId = tree.createProxy(aabb, userData);
        bufferMove(proxyId);
        return proxyId;
    }

    public void moveProxy(int proxyId, AABB aabb, Vec2 displacement) {
        if (tree.moveProxy(proxyId, aabb, displacement)) {
            bufferMove(proxyId);
        }
    }

    private void bufferMove(int proxyId) {
        if (moveCount == moveBuffer.length) {
            int[] grown = new int[moveCount * 2];
            System.arraycopy(moveBuffer, 0, grown, 0, moveCount);
            moveBuffer = grown;
        }
        moveBuffer[moveCount++] = proxyId;
    }

    /** Hands each new overlapping pair, once, to the contact manager. */
    public void updatePairs(ContactManager manager) {
        HashSet<Long> seen = new HashSet<>();
        for (int m = 0; m < moveCount; m++) {
            int moved = moveBuffer[m];
            for (int other = 0; other < tree.count; other++) {
                if (other == moved || !AABB.overlap(tree.nodes[moved].bounds, tree.nodes[other].bounds)) {
                    continue;
                }
                long key = ((long) Math.min(moved, other) << 32) | Math.max(moved, other);
                if (seen.add(key)) {
                    manager.addPair((FixtureProxy) tree.nodes[moved].userData, (FixtureProxy) tree.nodes[other].userData);
                }
            }
        }
        moveCount = 0;
    }
}
