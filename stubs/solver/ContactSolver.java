package solver;

import collision.ManifoldPoint;
import collision.PositionManifold;
import collision.WorldManifold;
import geometry.RigidTransform;
import geometry.Settings;
import geometry.Vec2;
import manifold.Manifold;
import world.Body;
import world.TimeStep;

/**
 * Stand-in for the engine's contact solver: sequential impulses with friction and restitution over
 * the island's contacts. Warm starting, storing impulses and the position pass are done by the
 * caller (ConstraintBody.solveStep) on the arrays kept here.
 */
public final class ContactSolver {
    public TimeStep step;
    public FixtureContact[] contacts;
    public int count;
    public SolverState[] positions;
    public SolverState[] velocities;
    public VelocityConstraint[] velocityConstraints = new VelocityConstraint[0];
    public PositionConstraint[] positionConstraints = new PositionConstraint[0];
    public final RigidTransform transformA = new RigidTransform();
    public final RigidTransform transformB = new RigidTransform();
    public final PositionManifold positionManifold = new PositionManifold();
    private final WorldManifold worldManifold = new WorldManifold();

    public void init(ContactSolverDef def) {
        step = def.step;
        count = def.count;
        contacts = def.contacts;
        positions = def.positions;
        velocities = def.velocities;
        if (velocityConstraints.length < count) {
            VelocityConstraint[] vcs = new VelocityConstraint[count * 2];
            PositionConstraint[] pcs = new PositionConstraint[count * 2];
            for (int i = 0; i < vcs.length; i++) {
                vcs[i] = i < velocityConstraints.length ? velocityConstraints[i] : new VelocityConstraint();
                pcs[i] = i < positionConstraints.length ? positionConstraints[i] : new PositionConstraint();
            }
            velocityConstraints = vcs;
            positionConstraints = pcs;
        }
        for (int i = 0; i < count; i++) {
            FixtureContact contact = contacts[i];
            Body bodyA = contact.fixtureA.body;
            Body bodyB = contact.fixtureB.body;
            Manifold manifold = contact.manifold;
            VelocityConstraint vc = velocityConstraints[i];
            vc.friction = contact.friction;
            vc.restitution = contact.restitution;
            vc.indexA = bodyA.islandIndex;
            vc.indexB = bodyB.islandIndex;
            vc.invMassA = bodyA.invMass;
            vc.invMassB = bodyB.invMass;
            vc.invIA = bodyA.invInertia;
            vc.invIB = bodyB.invInertia;
            vc.contactIndex = i;
            vc.pointCount = manifold.pointCount;
            PositionConstraint pc = positionConstraints[i];
            pc.indexA = vc.indexA;
            pc.indexB = vc.indexB;
            pc.invMassA = vc.invMassA;
            pc.invMassB = vc.invMassB;
            pc.invIA = vc.invIA;
            pc.invIB = vc.invIB;
            pc.localCenterA.set(bodyA.sweep.localCenter);
            pc.localCenterB.set(bodyB.sweep.localCenter);
            pc.localNormal.set(manifold.localNormal);
            pc.localPoint.set(manifold.localPoint);
            pc.pointCount = manifold.pointCount;
            pc.radiusA = contact.fixtureA.shape.radius;
            pc.radiusB = contact.fixtureB.shape.radius;
            pc.type = manifold.type;
            for (int j = 0; j < manifold.pointCount; j++) {
                ManifoldPoint mp = manifold.points[j];
                VelocityConstraintPoint vcp = vc.points[j];
                vcp.normalImpulse = step.warmStarting ? step.dtRatio * mp.normalImpulse : 0.0f;
                vcp.tangentImpulse = step.warmStarting ? step.dtRatio * mp.tangentImpulse : 0.0f;
                vcp.rA.setZero();
                vcp.rB.setZero();
                vcp.normalMass = 0.0f;
                vcp.tangentMass = 0.0f;
                vcp.velocityBias = 0.0f;
                pc.localPoints[j].set(mp.localPoint);
            }
        }
    }

    /**
     * For a two-point manifold, Box2D also builds the 2x2 normal mass matrix for its block solver,
     * and falls back to one point when that matrix is ill-conditioned. This stub computes only
     * each point's own normal mass, tangent mass and restitution bias.
     */
    public void initVelocityConstraints() {
        for (int i = 0; i < count; i++) {
            VelocityConstraint vc = velocityConstraints[i];
            PositionConstraint pc = positionConstraints[i];
            SolverState posA = positions[vc.indexA];
            SolverState posB = positions[vc.indexB];
            Vec2 vA = velocities[vc.indexA].linear;
            float wA = velocities[vc.indexA].angular;
            Vec2 vB = velocities[vc.indexB].linear;
            float wB = velocities[vc.indexB].angular;
            transformA.setFromCenter(posA.linear, posA.angular, pc.localCenterA);
            transformB.setFromCenter(posB.linear, posB.angular, pc.localCenterB);
            worldManifold.initialize(contacts[vc.contactIndex].manifold, transformA, pc.radiusA, transformB, pc.radiusB);
            vc.normal.set(worldManifold.normal);
            float nx = vc.normal.x, ny = vc.normal.y;
            for (int j = 0; j < vc.pointCount; j++) {
                VelocityConstraintPoint vcp = vc.points[j];
                Vec2 point = worldManifold.points[j];
                vcp.rA.set(point.x - posA.linear.x, point.y - posA.linear.y);
                vcp.rB.set(point.x - posB.linear.x, point.y - posB.linear.y);
                float rnA = vcp.rA.x * ny - vcp.rA.y * nx;
                float rnB = vcp.rB.x * ny - vcp.rB.y * nx;
                float kNormal = vc.invMassA + vc.invMassB + vc.invIA * rnA * rnA + vc.invIB * rnB * rnB;
                vcp.normalMass = kNormal > 0.0f ? 1.0f / kNormal : 0.0f;
                // tangent = (ny, -nx)
                float rtA = vcp.rA.x * -nx - vcp.rA.y * ny;
                float rtB = vcp.rB.x * -nx - vcp.rB.y * ny;
                float kTangent = vc.invMassA + vc.invMassB + vc.invIA * rtA * rtA + vc.invIB * rtB * rtB;
                vcp.tangentMass = kTangent > 0.0f ? 1.0f / kTangent : 0.0f;
                float dvx = vB.x - wB * vcp.rB.y - vA.x + wA * vcp.rA.y;
                float dvy = vB.y + wB * vcp.rB.x - vA.y - wA * vcp.rA.x;
                float vRel = dvx * nx + dvy * ny;
                vcp.velocityBias = vRel < -Settings.velocityThreshold ? -vc.restitution * vRel : 0.0f;
            }
        }
    }

    public void solveVelocityConstraints() {
        for (int i = 0; i < count; i++) {
            VelocityConstraint vc = velocityConstraints[i];
            Vec2 vA = velocities[vc.indexA].linear;
            float wA = velocities[vc.indexA].angular;
            Vec2 vB = velocities[vc.indexB].linear;
            float wB = velocities[vc.indexB].angular;
            float nx = vc.normal.x, ny = vc.normal.y;
            float tx = ny, ty = -nx;
            // Friction first: it is bounded by the normal impulse of the same point.
            for (int j = 0; j < vc.pointCount; j++) {
                VelocityConstraintPoint vcp = vc.points[j];
                float dvx = vB.x - wB * vcp.rB.y - vA.x + wA * vcp.rA.y;
                float dvy = vB.y + wB * vcp.rB.x - vA.y - wA * vcp.rA.x;
                float lambda = -vcp.tangentMass * (dvx * tx + dvy * ty);
                float maxFriction = vc.friction * vcp.normalImpulse;
                float newImpulse = Math.max(-maxFriction, Math.min(vcp.tangentImpulse + lambda, maxFriction));
                lambda = newImpulse - vcp.tangentImpulse;
                vcp.tangentImpulse = newImpulse;
                float px = lambda * tx, py = lambda * ty;
                vA.x -= vc.invMassA * px;
                vA.y -= vc.invMassA * py;
                wA -= vc.invIA * (vcp.rA.x * py - vcp.rA.y * px);
                vB.x += vc.invMassB * px;
                vB.y += vc.invMassB * py;
                wB += vc.invIB * (vcp.rB.x * py - vcp.rB.y * px);
            }
            // Normal impulses only push: the accumulated impulse stays at or above zero.
            for (int j = 0; j < vc.pointCount; j++) {
                VelocityConstraintPoint vcp = vc.points[j];
                float dvx = vB.x - wB * vcp.rB.y - vA.x + wA * vcp.rA.y;
                float dvy = vB.y + wB * vcp.rB.x - vA.y - wA * vcp.rA.x;
                float lambda = -vcp.normalMass * (dvx * nx + dvy * ny - vcp.velocityBias);
                float newImpulse = Math.max(vcp.normalImpulse + lambda, 0.0f);
                lambda = newImpulse - vcp.normalImpulse;
                vcp.normalImpulse = newImpulse;
                float px = lambda * nx, py = lambda * ny;
                vA.x -= vc.invMassA * px;
                vA.y -= vc.invMassA * py;
                wA -= vc.invIA * (vcp.rA.x * py - vcp.rA.y * px);
                vB.x += vc.invMassB * px;
                vB.y += vc.invMassB * py;
                wB += vc.invIB * (vcp.rB.x * py - vcp.rB.y * px);
            }
            velocities[vc.indexA].angular = wA;
            velocities[vc.indexB].angular = wB;
        }
    }
}
