/*
 * Maps points between world space and a rotated view box, and advances the physics world by one
 * time step. solveStep first destroys or updates each contact according to its filter and the
 * overlap of its broad-phase bounds. It then grows islands of connected awake bodies by
 * depth-first search over contact edges. For each island it integrates velocities, warm-starts and
 * iterates the contact solver, integrates clamped positions, pushes penetrating bodies apart,
 * writes results back and may put the island to sleep. Fixtures of moved bodies are then
 * synchronized, new contacts are found and the time-of-impact pass runs when enabled, with each
 * phase's time recorded in the world profile. setPositionAndMap and mapInverse are inverse
 * mappings built from the box center, extents and rotation held by transform.
 */
package app.overlay;

import broadphase.BroadPhase;
import collision.ManifoldPoint;
import collision.PositionManifold;
import collision.Profile;
import collision.AABB;
import org.jbox2d.common.Timer;
import contacts.ContactListener;
import contacts.ContactManager;
import filter.ContactFilter;
import geometry.MathUtil;
import geometry.Matrix2;
import geometry.RigidTransform;
import geometry.Rotation;
import geometry.Settings;
import geometry.Sweep;
import geometry.Transform;
import geometry.Vec2;
import graph.ContactEdge;
import joints.Joint;
import logging.Logger;
import logging.LoggerHolder;
import manifold.Manifold;
import solver.ContactSolver;
import solver.FixtureContact;
import solver.PositionConstraint;
import solver.ContactSolverDef;
import solver.SolverState;
import solver.VelocityConstraint;
import solver.VelocityConstraintPoint;
import tree.TreeNode;
import view.ViewBox;
import world.Body;
import world.Fixture;
import world.Island;
import world.PhysicsWorld;
import world.ProfileEntry;
import world.TimeStep;

public final class ConstraintBody {

    /**
     * World stepped by solveStep; when it is null, solveStep only writes a log call.
     */
    public PhysicsWorld body;
    /**
     * Factor applied by scaleValue.
     */
    public float scale;
    /**
     * Holds the last point passed to setPositionAndMap and is overwritten on each call.
     */
    public Vec2 position;
    /**
     * Supplies the view box (center, extents, rotation) and a scratch inverse matrix used by both
     * mapping methods.
     */
    public Transform transform;

    /**
     * Scales and then truncates toward zero, e.g. value 7 with scale 1.5 gives 10.5, returned as
     * 10.
     */
    public final int scaleValue(int value) {
        return (int) (((float) value) * this.scale);
    }

    /**
     * Stores (x, y) in position, then maps it from box space to world space by subtracting the box
     * extents, rotating by the inverse of the box rotation and adding the box center; mapInverse
     * undoes this. The inverse is recomputed into transform.inverse on every call.
     */
    public final void setPositionAndMap(float x, float y, Vec2 out) {
        Vec2 target = this.position;
        target.x = x;
        target.y = y;
        Transform viewTransform = this.transform;
        Vec2 current = this.position;
        float currentX = current.x;
        Vec2 extents = (Vec2) viewTransform.box.extents;
        out.x = currentX - extents.x;
        out.y = current.y - extents.y;
        Matrix2 inverse = viewTransform.inverse;
        ViewBox box = viewTransform.box;
        ((Matrix2) box.rotation).invertTo(inverse);
        inverse.multiply(out, out);
        float mappedX = out.x + ((Vec2) box.center).x;
        out.x = mappedX;
        out.y += ((Vec2) box.center).y;
    }

    /**
     * Advances the world by dt seconds. A dt of zero or less still refreshes contacts, but it
     * skips the island solve and the time-of-impact pass, and it leaves invDt0 unchanged.
     */
    public final void solveStep(float dt) {
        PhysicsWorld world = this.body;
        if (world != null) {
            Timer stepTimer = world.stepTimer;
            stepTimer.reset();
            Timer tempTimer = world.tempTimer;
            tempTimer.reset();
            // Bit 1 of the world flags asks for a broad-phase pass before stepping, so that
            // contacts for fixtures added since the last step exist before the refresh loop below.
            int newFixture = world.flags & 1;
            ContactManager contactManager = world.contactManager;
            if (newFixture == 1) {
                contactManager.findNewContacts();
                world.flags &= ~1;
            }
            // Bit 2 stays set for the whole step and is cleared again at the end.
            world.flags |= 2;
            TimeStep step = world.step;
            step.dt = dt;
            // The iteration counts are fixed here and are not taken from the caller.
            step.velocityIterations = 8;
            step.positionIterations = 3;
            // An invDt of 0 for non-positive dt avoids a division by zero.
            if (dt > 0.0f) {
                step.invDt = 1.0f / dt;
            } else {
                step.invDt = 0.0f;
            }
            // Ratio of this dt to the previous one, e.g. a previous dt of 1/30 (invDt0 = 30) and
            // dt = 1/60 give 0.5.
            step.dtRatio = world.invDt0 * dt;
            step.warmStarting = world.warmStarting;
            Profile profile = world.profile;
            profile.stepInit.record(tempTimer.getMilliseconds());
            tempTimer.reset();
            // Refresh contacts: filtered pairs are re-checked, pairs whose bounds no longer overlap are destroyed
            FixtureContact contact = (FixtureContact) contactManager.contactList;
            while (contact != null) {
                Fixture fixtureA = contact.fixtureA;
                Fixture fixtureB = contact.fixtureB;
                int childIndexA = contact.childIndexA;
                int childIndexB = contact.childIndexB;
                Body bodyA = fixtureA.body;
                Body bodyB = fixtureB.body;
                destroy: {
                    // Bit 8 marks a contact whose filtering must be checked again. If neither body
                    // has type 3, or a contact filter exists and rejects the pair, control leaves
                    // the labelled block and the contact is destroyed; otherwise the bit is
                    // cleared and the contact is kept.
                    if ((contact.flags & 8) == 8) {
                        if (bodyB.type != 3 && bodyA.type != 3 || (ContactFilter) contactManager.contactFilter != null && !ContactFilter.shouldCollide(fixtureA, fixtureB)) {
                            break destroy;
                        }
                        contact.flags &= ~8;
                    }
                    // A body counts as active when it is awake and not of type 1; a contact
                    // between two inactive bodies is left as it is for this step.
                    boolean activeA = bodyA.isAwake() && bodyA.type != 1;
                    boolean activeB = bodyB.isAwake() && bodyB.type != 1;
                    if (!activeA && !activeB) {
                        contact = contact.next;
                        continue;
                    }
                    // The bounds are read from the broad-phase tree nodes of each fixture child's
                    // proxy.
                    int proxyIdA = fixtureA.proxies[childIndexA].proxyId;
                    int proxyIdB = fixtureB.proxies[childIndexB].proxyId;
                    TreeNode[] nodes = ((BroadPhase) contactManager.broadPhase).tree.nodes;
                    AABB boundsA = nodes[proxyIdA].bounds;
                    AABB boundsB = nodes[proxyIdB].bounds;
                    Vec2 lowerB = boundsB.lowerBound;
                    float lowerBx = lowerB.x;
                    Vec2 upperA = boundsA.upperBound;
                    // The boxes overlap unless one box's lower bound lies strictly beyond the
                    // other's upper bound on some axis, so touching edges (a gap of exactly 0)
                    // still count. Overlapping pairs update their manifold through the listener;
                    // the others fall out of the block and are destroyed.
                    if (!(lowerBx - upperA.x > 0.0f) && !(lowerB.y - upperA.y > 0.0f)) {
                        Vec2 lowerA = boundsA.lowerBound;
                        float lowerAx = lowerA.x;
                        Vec2 upperB = boundsB.upperBound;
                        if (!(lowerAx - upperB.x > 0.0f) && !(lowerA.y - upperB.y > 0.0f)) {
                            contact.update((ContactListener) contactManager.listener);
                            contact = contact.next;
                            continue;
                        }
                    }
                }
                // The successor is saved before destroy unlinks this contact, so the walk can go
                // on.
                FixtureContact nextContact = contact.next;
                contactManager.destroy(contact);
                contact = nextContact;
            }
            profile.collide.record(tempTimer.getMilliseconds());
            // The island solve runs only when the last step completed and dt is positive.
            if (world.stepComplete && step.dt > 0.0f) {
                tempTimer.reset();
                // The particles entry is read directly after a reset, so it records only the time
                // between the two resets.
                profile.particles.record(tempTimer.getMilliseconds());
                tempTimer.reset();
                ProfileEntry solveInit = profile.solveInit;
                solveInit.accum = 0.0f;
                ProfileEntry solveVelocity = profile.solveVelocity;
                solveVelocity.accum = 0.0f;
                ProfileEntry solvePosition = profile.solvePosition;
                solvePosition.accum = 0.0f;
                // Each body's current transform is copied to previousTransform before any body
                // moves.
                for (Body body = world.bodyList; body != null; body = body.next) {
                    RigidTransform previous = body.previousTransform;
                    previous.getClass();
                    RigidTransform current = body.transform;
                    Vec2 currentPosition = current.position;
                    previous.position.set(currentPosition);
                    Rotation rotation = previous.rotation;
                    rotation.getClass();
                    Rotation currentRotation = current.rotation;
                    rotation.sin = currentRotation.sin;
                    rotation.cos = currentRotation.cos;
                }
                int bodyCount = world.bodyCount;
                int contactCount = contactManager.contactCount;
                ContactListener listener = (ContactListener) contactManager.listener;
                Island island = world.island;
                // The island is sized for the whole world, so one island can hold every body and
                // contact.
                island.init(bodyCount, contactCount, listener);
                // Bit 1 on bodies and contacts means already placed in an island during this step;
                // it is cleared everywhere before the search starts.
                for (Body body = world.bodyList; body != null; body = body.next) {
                    body.flags &= ~1;
                }
                for (FixtureContact islandContact = (FixtureContact) contactManager.contactList; islandContact != null; islandContact = islandContact.next) {
                    islandContact.flags &= ~1;
                }
                // The stack needs at most bodyCount slots, because a body is pushed only once,
                // when it is first marked.
                int stackSize = world.bodyCount;
                if (world.stack.length < stackSize) {
                    world.stack = new Body[stackSize];
                }
                for (Body seed = world.bodyList; seed != null; seed = seed.next) {
                    // A seed must be unvisited and awake, must have bit 0x20 set and must not be
                    // of type 1.
                    if ((seed.flags & 1) != 1 && seed.isAwake()) {
                        int seedFlags = seed.flags;
                        if ((seedFlags & 0x20) == 32 && seed.type != 1) {
                            island.bodyCount = 0;
                            island.contactCount = 0;
                            island.jointCount = 0;
                            world.stack[0] = seed;
                            seed.flags = seedFlags | 1;
                            // Depth-first walk over the contact graph collects one island
                            int stackCount = 1;
                            while (stackCount > 0) {
                                Body[] stack = world.stack;
                                // Pops the top body. Pushing sets bit 1 at once, so no body enters
                                // the stack twice.
                                stackCount--;
                                Body current = stack[stackCount];
                                island.add(current);
                                current.setAwake(true);
                                // Bodies of type 1 join the island, but the search does not pass
                                // through them, so they never join two groups of bodies into one
                                // island.
                                if (current.type == 1) {
                                    continue;
                                }
                                for (ContactEdge edge = current.contactEdges; edge != null; edge = (ContactEdge) edge.next) {
                                    FixtureContact edgeContact = (FixtureContact) edge.contact;
                                    int edgeFlags = edgeContact.flags;
                                    // A contact is added only if it is not yet in an island and
                                    // has both bits 4 and 2 set. Marking it stops the body at its
                                    // other end from adding it again.
                                    if ((edgeFlags & 1) != 1 && (edgeFlags & 4) == 4 && (edgeFlags & 2) == 2) {
                                        edgeContact.fixtureA.getClass();
                                        edgeContact.fixtureB.getClass();
                                        FixtureContact[] islandContacts = island.contacts;
                                        int contactIndex = island.contactCount;
                                        island.contactCount = contactIndex + 1;
                                        islandContacts[contactIndex] = edgeContact;
                                        edgeContact.flags |= 1;
                                        Body other = edge.other;
                                        int otherFlags = other.flags;
                                        // The other body is pushed only if it is unvisited, and it
                                        // is marked when pushed, not when popped.
                                        if ((otherFlags & 1) != 1) {
                                            world.stack[stackCount] = other;
                                            other.flags = otherFlags | 1;
                                            stackCount++;
                                        }
                                    }
                                }
                            }
                            boolean allowSleep = world.allowSleep;
                            float stepDt = step.dt;
                            // Integrate velocities
                            for (int i = 0; i < island.bodyCount; i++) {
                                Body islandBody = island.bodies[i];
                                Sweep sweep = islandBody.sweep;
                                Vec2 center = sweep.center;
                                float angle = sweep.angle;
                                float angularVelocity = islandBody.angularVelocity;
                                // center0 and angle0 keep the start of this step's sweep.
                                sweep.center0.set(center);
                                sweep.angle0 = sweep.angle;
                                int type = islandBody.type;
                                Vec2 velocity = islandBody.linearVelocity;
                                // Only type 3 bodies are integrated, with v += (force * invMass +
                                // gravity * gravityScale) * dt; bodies of other types keep their
                                // velocity.
                                if (type == 3) {
                                    float vx = velocity.x;
                                    Vec2 gravity = world.gravity;
                                    float gravityX = gravity.x;
                                    float gravityScale = islandBody.gravityScale;
                                    float invMass = islandBody.invMass;
                                    Vec2 force = islandBody.force;
                                    float newVx = (force.x * invMass + gravityX * gravityScale) * stepDt + vx;
                                    float vy = velocity.y;
                                    float scaledGravityY = gravityScale * gravity.y;
                                    float newVy = (invMass * force.y + scaledGravityY) * stepDt + vy;
                                    // The inertia term is multiplied by 0, so angular velocity
                                    // changes only through the damping below.
                                    float newAngularVelocity = islandBody.invInertia * stepDt * 0.0f + angularVelocity;
                                    // Damping divides by 1 + c * dt, e.g. c = 0.5 and dt = 1/60
                                    // give a factor of about 0.9917. The factor stays positive for
                                    // any non-negative c.
                                    float linearFactor = 1.0f / (islandBody.linearDamping * stepDt + 1.0f);
                                    velocity.x = newVx * linearFactor;
                                    velocity.y = linearFactor * newVy;
                                    angularVelocity = 1.0f / (islandBody.angularDamping * stepDt + 1.0f) * newAngularVelocity;
                                }
                                // The solver arrays follow the island's body order, so index i in
                                // positions and velocities belongs to island.bodies[i].
                                SolverState positionState = island.positions[i];
                                Vec2 positionVector = positionState.linear;
                                positionVector.x = center.x;
                                positionVector.y = center.y;
                                positionState.angular = angle;
                                SolverState velocityState = island.velocities[i];
                                Vec2 velocityVector = velocityState.linear;
                                velocityVector.x = velocity.x;
                                velocityVector.y = velocity.y;
                                velocityState.angular = angularVelocity;
                            }
                            Timer timer = island.timer;
                            timer.reset();
                            ContactSolverDef solverDef = island.solverDef;
                            // The def passes the island's arrays by reference, so the solver
                            // writes its results straight into island.positions and
                            // island.velocities.
                            solverDef.step = step;
                            solverDef.contacts = island.contacts;
                            solverDef.count = island.contactCount;
                            solverDef.positions = island.positions;
                            solverDef.velocities = island.velocities;
                            ContactSolver contactSolver = island.contactSolver;
                            contactSolver.init(solverDef);
                            contactSolver.initVelocityConstraints();
                            // Warm start with the stored impulses
                            if (step.warmStarting) {
                                // Each constraint first applies the impulses stored from the last
                                // step: P = normal * normalImpulse + tangent * tangentImpulse,
                                // taken from body A and added to body B.
                                for (int i = 0; i < contactSolver.count; i++) {
                                    VelocityConstraint constraint = contactSolver.velocityConstraints[i];
                                    int indexA = constraint.indexA;
                                    int indexB = constraint.indexB;
                                    float invMassA = constraint.invMassA;
                                    float invIA = constraint.invIA;
                                    float invMassB = constraint.invMassB;
                                    float invIB = constraint.invIB;
                                    int pointCount = constraint.pointCount;
                                    SolverState[] velocities = contactSolver.velocities;
                                    SolverState stateA = velocities[indexA];
                                    Vec2 velocityA = stateA.linear;
                                    float angularA = stateA.angular;
                                    SolverState stateB = velocities[indexB];
                                    Vec2 velocityB = stateB.linear;
                                    float angularB = stateB.angular;
                                    Vec2 normal = constraint.normal;
                                    // The tangent is the normal turned clockwise, (n.y, -n.x); for
                                    // example a normal of (0, 1) gives a tangent of (1, 0).
                                    float tangentX = normal.y * 1.0f;
                                    float tangentY = normal.x * -1.0f;
                                    for (int j = 0; j < pointCount; j++) {
                                        VelocityConstraintPoint point = constraint.points[j];
                                        float tangentImpulse = point.tangentImpulse;
                                        float normalX = normal.x;
                                        float normalImpulse = point.normalImpulse;
                                        float impulseX = normalX * normalImpulse + tangentX * tangentImpulse;
                                        float impulseY = normal.y * normalImpulse + tangentImpulse * tangentY;
                                        Vec2 rA = point.rA;
                                        // The angular change is the 2D cross product r x P scaled
                                        // by the inverse inertia.
                                        angularA -= (rA.x * impulseY - rA.y * impulseX) * invIA;
                                        velocityA.x -= impulseX * invMassA;
                                        velocityA.y -= impulseY * invMassA;
                                        Vec2 rB = point.rB;
                                        angularB += (rB.x * impulseY - rB.y * impulseX) * invIB;
                                        velocityB.x = impulseX * invMassB + velocityB.x;
                                        velocityB.y = impulseY * invMassB + velocityB.y;
                                    }
                                    // velocityA and velocityB alias the solver's Vec2 objects, so
                                    // the linear changes are already in place; only the angular
                                    // copies need writing back.
                                    SolverState[] updated = contactSolver.velocities;
                                    updated[indexA].angular = angularA;
                                    updated[indexB].angular = angularB;
                                }
                            }
                            if (island.jointCount > 0) {
                                Joint joint = island.joints[0];
                                throw null;
                            }
                            float initTime = timer.getMilliseconds();
                            solveInit.accum += initTime;
                            timer.reset();
                            // Runs a fixed number of velocity passes, 8 as set above.
                            for (int i = 0; i < step.velocityIterations; i++) {
                                if (island.jointCount > 0) {
                                    Joint joint = island.joints[0];
                                    throw null;
                                }
                                contactSolver.solveVelocityConstraints();
                            }
                            // Store impulses back into the manifolds
                            for (int i = 0; i < contactSolver.count; i++) {
                                VelocityConstraint constraint = contactSolver.velocityConstraints[i];
                                Manifold manifold = contactSolver.contacts[constraint.contactIndex].manifold;
                                for (int j = 0; j < constraint.pointCount; j++) {
                                    ManifoldPoint manifoldPoint = ((ManifoldPoint[]) manifold.points)[j];
                                    VelocityConstraintPoint point = constraint.points[j];
                                    manifoldPoint.normalImpulse = point.normalImpulse;
                                    manifoldPoint.tangentImpulse = point.tangentImpulse;
                                }
                            }
                            float velocityTime = timer.getMilliseconds();
                            solveVelocity.accum += velocityTime;
                            // Integrate positions with clamped translation and rotation
                            for (int i = 0; i < island.bodyCount; i++) {
                                SolverState positionState = island.positions[i];
                                Vec2 center = positionState.linear;
                                float angle = positionState.angular;
                                SolverState velocityState = island.velocities[i];
                                Vec2 velocity = velocityState.linear;
                                float angularVelocity = velocityState.angular;
                                // Translation is limited by scaling the velocity. For example,
                                // with a limit of 2 and v = (300, 0) at dt = 1/60 the step would
                                // move 5, so the velocity is scaled by 0.4 to 120.
                                float translationX = velocity.x * stepDt;
                                float translationY = velocity.y * stepDt;
                                float translationSquared = translationY * translationY + translationX * translationX;
                                if (translationSquared > Settings.maxTranslationSquared) {
                                    float maxTranslation = Settings.maxTranslation;
                                    float ratio = maxTranslation / (float) StrictMath.sqrt(translationSquared);
                                    velocity.x *= ratio;
                                    velocity.y *= ratio;
                                }
                                float rotation = stepDt * angularVelocity;
                                // The ratio uses the rotation's magnitude, so the sign of
                                // angularVelocity is kept. This branch is reached only with a
                                // non-zero rotation, so it never divides by zero.
                                if (rotation * rotation > Settings.maxRotationSquared) {
                                    float maxRotation = Settings.maxRotation;
                                    if (!(rotation > 0.0f)) {
                                        rotation = -rotation;
                                    }
                                    angularVelocity *= maxRotation / rotation;
                                }
                                // center aliases the solver state, so the new position is written
                                // directly into it.
                                float centerX = center.x;
                                center.x = velocity.x * stepDt + centerX;
                                float centerY = center.y;
                                center.y = velocity.y * stepDt + centerY;
                                island.positions[i].angular = stepDt * angularVelocity + angle;
                                island.velocities[i].angular = angularVelocity;
                            }
                            timer.reset();
                            // Position passes stop early once the contacts are solved.
                            // positionSolved stays false if all positionIterations (3) are used
                            // up.
                            int iteration = 0;
                            boolean positionSolved;
                            while (true) {
                                if (iteration >= step.positionIterations) {
                                    positionSolved = false;
                                    break;
                                }
                                // Starts at 0, so an island without contacts is solved on its
                                // first pass.
                                float minSeparation = 0.0f;
                                for (int j = 0; j < contactSolver.count; j++) {
                                    PositionConstraint constraint = contactSolver.positionConstraints[j];
                                    int indexA = constraint.indexA;
                                    int indexB = constraint.indexB;
                                    float invMassA = constraint.invMassA;
                                    float invIA = constraint.invIA;
                                    Vec2 localCenterA = constraint.localCenterA;
                                    float localAx = localCenterA.x;
                                    float localAy = localCenterA.y;
                                    float invMassB = constraint.invMassB;
                                    float invIB = constraint.invIB;
                                    Vec2 localCenterB = constraint.localCenterB;
                                    float localBx = localCenterB.x;
                                    float localBy = localCenterB.y;
                                    int pointCount = constraint.pointCount;
                                    SolverState[] positions = contactSolver.positions;
                                    SolverState stateA = positions[indexA];
                                    Vec2 centerA = stateA.linear;
                                    float angleA = stateA.angular;
                                    SolverState stateB = positions[indexB];
                                    Vec2 centerB = stateB.linear;
                                    float angleB = stateB.angular;
                                    for (int pointIndex = 0; pointIndex < pointCount; pointIndex++) {
                                        RigidTransform transformA = contactSolver.transformA;
                                        Rotation rotationA = transformA.rotation;
                                        RigidTransform transformB = contactSolver.transformB;
                                        Rotation rotationB = transformB.rotation;
                                        // The transforms are rebuilt for every point, because the
                                        // correction for the previous point changed the angles and
                                        // centers.
                                        rotationA.set(angleA);
                                        rotationB.set(angleB);
                                        float centerAx = centerA.x;
                                        float cosA = rotationA.cos;
                                        float sinA = rotationA.sin;
                                        Vec2 originA = transformA.position;
                                        // Body origin = center - R(angle) * localCenter, written
                                        // out by hand.
                                        originA.x = sinA * localAy + (centerAx - cosA * localAx);
                                        originA.y = centerA.y - sinA * localAx - cosA * localAy;
                                        float centerBx = centerB.x;
                                        float cosB = rotationB.cos;
                                        float sinB = rotationB.sin;
                                        Vec2 originB = transformB.position;
                                        originB.x = sinB * localBy + (centerBx - cosB * localBx);
                                        originB.y = centerB.y - sinB * localBx - cosB * localBy;
                                        PositionManifold positionManifold = contactSolver.positionManifold;
                                        // Fills the separation, the world contact point and the
                                        // normal for this point index.
                                        positionManifold.initialize(constraint, transformA, transformB, pointIndex);
                                        float separation = positionManifold.separation;
                                        Vec2 point = (Vec2) positionManifold.point;
                                        float pointX = point.x;
                                        float rAx = pointX - centerA.x;
                                        float pointY = point.y;
                                        float rAy = pointY - centerA.y;
                                        float rBx = pointX - centerB.x;
                                        float rBy = pointY - centerB.y;
                                        minSeparation = MathUtil.min(minSeparation, separation);
                                        float baumgarte = Settings.baumgarte;
                                        // The correction C = baumgarte * (separation + linearSlop)
                                        // is clamped to [-maxLinearCorrection, 0]. A pair
                                        // separated by more than the slop gives C = 0 and so no
                                        // push.
                                        float correction = (separation + Settings.linearSlop) * baumgarte;
                                        float clampedCorrection = -Settings.maxLinearCorrection;
                                        float limited = MathUtil.min(correction, 0.0f);
                                        if (!(clampedCorrection > limited)) {
                                            clampedCorrection = limited;
                                        }
                                        Vec2 normal = (Vec2) positionManifold.normal;
                                        float normalY = normal.y;
                                        float normalX = normal.x;
                                        float rnA = rAx * normalY - rAy * normalX;
                                        float rnB = rBx * normalY - rBy * normalX;
                                        // Effective mass along the normal is invMassA + invMassB +
                                        // invIA * (rA x n)^2 + invIB * (rB x n)^2. A mass of zero,
                                        // when neither body can move or turn, gives no impulse.
                                        float mass = invIB * rnB * rnB + (invIA * rnA * rnA + (invMassA + invMassB));
                                        float impulse;
                                        if (mass > 0.0f) {
                                            impulse = -clampedCorrection / mass;
                                        } else {
                                            impulse = 0.0f;
                                        }
                                        float impulseX = normalX * impulse;
                                        float impulseY = normalY * impulse;
                                        // Equal and opposite impulses move A against the normal
                                        // and B along it, and centerA and centerB are changed in
                                        // place.
                                        centerA.x -= impulseX * invMassA;
                                        centerA.y -= impulseY * invMassA;
                                        angleA -= (rAx * impulseY - rAy * impulseX) * invIA;
                                        centerB.x = impulseX * invMassB + centerB.x;
                                        centerB.y = impulseY * invMassB + centerB.y;
                                        angleB = (rBx * impulseY - rBy * impulseX) * invIB + angleB;
                                    }
                                    // Only the angles are local copies, so they are written back
                                    // once for each constraint.
                                    SolverState[] updated = contactSolver.positions;
                                    updated[indexA].angular = angleA;
                                    updated[indexB].angular = angleB;
                                }
                                // The pass counts as solved when no separation is below -3 *
                                // linearSlop, e.g. -0.015 with a slop of 0.005.
                                float threshold = Settings.linearSlop * -3.0f;
                                boolean contactsOkay = minSeparation >= threshold;
                                if (island.jointCount > 0) {
                                    Joint joint = island.joints[0];
                                    throw null;
                                }
                                if (contactsOkay) {
                                    positionSolved = true;
                                    break;
                                }
                                iteration++;
                            }
                            // Copy solver state back to the bodies
                            for (int i = 0; i < island.bodyCount; i++) {
                                Body islandBody = island.bodies[i];
                                Sweep sweep = islandBody.sweep;
                                Vec2 center = sweep.center;
                                SolverState positionState = island.positions[i];
                                Vec2 solvedCenter = positionState.linear;
                                center.x = solvedCenter.x;
                                center.y = solvedCenter.y;
                                sweep.angle = positionState.angular;
                                SolverState velocityState = island.velocities[i];
                                Vec2 solvedVelocity = velocityState.linear;
                                float vx = solvedVelocity.x;
                                Vec2 linearVelocity = islandBody.linearVelocity;
                                linearVelocity.x = vx;
                                linearVelocity.y = solvedVelocity.y;
                                islandBody.angularVelocity = velocityState.angular;
                                // Rebuilds the body transform from the updated sweep.
                                islandBody.synchronizeTransform();
                            }
                            float positionTime = timer.getMilliseconds();
                            solvePosition.accum += positionTime;
                            // Passes the velocity constraints, which hold the final impulses, to
                            // island.report.
                            island.report(contactSolver.velocityConstraints);
                            if (allowSleep) {
                                float linearTolerance = Settings.linearSleepTolerance;
                                float linearToleranceSquared = linearTolerance * linearTolerance;
                                float angularTolerance = Settings.angularSleepTolerance;
                                float angularToleranceSquared = angularTolerance * angularTolerance;
                                // Tracks the shortest sleep time in the island. Any moving body,
                                // or any body without bit 4, sets it to 0.
                                float minSleepTime = Float.MAX_VALUE;
                                for (int i = 0; i < island.bodyCount; i++) {
                                    Body islandBody = island.bodies[i];
                                    if (islandBody.type != 1) {
                                        // Bodies without bit 4, or moving faster than either
                                        // tolerance, reset their timer and keep the island awake.
                                        if ((islandBody.flags & 4) != 0) {
                                            float angularVelocity = islandBody.angularVelocity;
                                            if (!(angularVelocity * angularVelocity > angularToleranceSquared)) {
                                                Vec2 velocity = islandBody.linearVelocity;
                                                if (!(Vec2.dot(velocity, velocity) > linearToleranceSquared)) {
                                                    // Still bodies add dt to their sleepTime.
                                                    minSleepTime = MathUtil.min(minSleepTime, islandBody.sleepTime += stepDt);
                                                    continue;
                                                }
                                            }
                                        }
                                        islandBody.sleepTime = 0.0f;
                                        minSleepTime = 0.0f;
                                    }
                                }
                                // The whole island sleeps together, and only if every body not of
                                // type 1 has been still for timeToSleep and the position passes
                                // converged.
                                if (minSleepTime >= Settings.timeToSleep && positionSolved) {
                                    for (int i = 0; i < island.bodyCount; i++) {
                                        island.bodies[i].setAwake(false);
                                    }
                                }
                            }
                            // Static bodies may take part in other islands
                            for (int i = 0; i < island.bodyCount; i++) {
                                Body islandBody = island.bodies[i];
                                if (islandBody.type == 1) {
                                    islandBody.flags &= ~1;
                                }
                            }
                        }
                    }
                }
                // The accumulated times of all islands are recorded once for the whole step.
                solveInit.record(solveInit.accum);
                solveVelocity.record(solveVelocity.accum);
                solvePosition.record(solvePosition.accum);
                Timer broadphaseTimer = world.broadphaseTimer;
                broadphaseTimer.reset();
                // Bit 1 still set means the body was in a solved island this step. Only those
                // bodies, except type 1, move their fixtures' proxies.
                for (Body body = world.bodyList; body != null; body = body.next) {
                    if ((body.flags & 1) != 0 && body.type != 1) {
                        body.synchronizeFixtures();
                    }
                }
                // The broad phase then creates contacts for pairs that began to overlap.
                contactManager.findNewContacts();
                profile.broadphase.record(broadphaseTimer.getMilliseconds());
                profile.solve.record(tempTimer.getMilliseconds());
            }
            // Continuous collision runs after the discrete solve, when enabled and dt is positive.
            if (world.continuousPhysics && step.dt > 0.0f) {
                tempTimer.reset();
                world.solveToi(step);
                profile.solveToi.record(tempTimer.getMilliseconds());
            }
            if (step.dt > 0.0f) {
                // Kept for the next step's dtRatio.
                world.invDt0 = step.invDt;
            }
            // When bit 4 of the world flags is set, every body's force is cleared after the step,
            // so applied forces last for one step.
            if ((world.flags & 4) == 4) {
                for (Body body = world.bodyList; body != null; body = body.next) {
                    body.force.setZero();
                }
            }
            // Releases bit 2, which was set at the start of the step.
            world.flags &= ~2;
            profile.step.record(stepTimer.getMilliseconds());
        } else {
            // Without a world, the method only makes a log call with no arguments.
            Logger logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            Logger.log(args);
        }
    }

    /**
     * Maps a world point into box space by subtracting the box center, rotating by the box
     * rotation and adding the extents, which reverses setPositionAndMap. Unlike that method, it
     * neither stores the point nor writes transform.inverse.
     */
    public final void mapInverse(Vec2 point, Vec2 out) {
        Transform viewTransform = this.transform;
        float pointX = point.x;
        ViewBox box = viewTransform.box;
        out.x = pointX - ((Vec2) box.center).x;
        out.y = point.y - ((Vec2) box.center).y;
        ((Matrix2) box.rotation).multiply(out, out);
        out.x += ((Vec2) box.extents).x;
        out.y += ((Vec2) box.extents).y;
    }
}
