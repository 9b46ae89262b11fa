/*
 * Unlike the engine's own narrow phase, the contact is computed by JBox2D on scratch shapes,
 * transforms and a result manifold kept in fields and reused by every call, so two collide calls
 * on one instance must not overlap.
 */
package collision;

import geometry.RigidTransform;
import manifold.Manifold;
import org.jbox2d.collision.Collision;
import org.jbox2d.common.Transform;
import org.jbox2d.pooling.normal.DefaultWorldPool;
import shapes.CircleShape;
import shapes.EdgeShape;
import shapes.PolygonShape;
import shapes.Shape;
import shapes.ShapeType;

/**
 * Stand-in for the engine's narrow phase: copies the two shapes and transforms into JBox2D's types,
 * lets JBox2D's collision routines build the manifold, and copies it back. Shape A is the edge or
 * polygon of a mixed pair (the contact manager orders them so); edge against edge never collides.
 */
public final class ShapeCollider {
    private final Collision collision = new Collision(new DefaultWorldPool(100, 10));
    private final org.jbox2d.collision.Manifold result = new org.jbox2d.collision.Manifold();
    private final Transform transformA = new Transform();
    private final Transform transformB = new Transform();
    private final org.jbox2d.collision.shapes.CircleShape circleA = new org.jbox2d.collision.shapes.CircleShape();
    private final org.jbox2d.collision.shapes.CircleShape circleB = new org.jbox2d.collision.shapes.CircleShape();
    private final org.jbox2d.collision.shapes.PolygonShape polygonA = new org.jbox2d.collision.shapes.PolygonShape();
    private final org.jbox2d.collision.shapes.PolygonShape polygonB = new org.jbox2d.collision.shapes.PolygonShape();
    private final org.jbox2d.collision.shapes.EdgeShape edge = new org.jbox2d.collision.shapes.EdgeShape();

    public void collide(Manifold out, Shape a, RigidTransform xfA, Shape b, RigidTransform xfB) {
        copy(xfA, transformA);
        copy(xfB, transformB);
        result.pointCount = 0;
        if (b.type == ShapeType.CIRCLE) {
            org.jbox2d.collision.shapes.CircleShape circle = copy((CircleShape) b, circleB);
            if (a.type == ShapeType.CIRCLE) {
                collision.collideCircles(result, copy((CircleShape) a, circleA), transformA, circle, transformB);
            } else if (a.type == ShapeType.POLYGON) {
                collision.collidePolygonAndCircle(result, copy((PolygonShape) a, polygonA), transformA, circle, transformB);
            } else {
                collision.collideEdgeAndCircle(result, copy((EdgeShape) a), transformA, circle, transformB);
            }
        } else if (b.type == ShapeType.POLYGON) {
            org.jbox2d.collision.shapes.PolygonShape polygon = copy((PolygonShape) b, polygonB);
            if (a.type == ShapeType.POLYGON) {
                collision.collidePolygons(result, copy((PolygonShape) a, polygonA), transformA, polygon, transformB);
            } else if (a.type == ShapeType.EDGE) {
                collision.collideEdgeAndPolygon(result, copy((EdgeShape) a), transformA, polygon, transformB);
            }
        }
        out.pointCount = result.pointCount;
        // The JBox2D ManifoldType ordinal becomes the int type, so Manifold's constants must
        // follow its order (circles, face A, face B); a pair that matches no branch has zero
        // points and keeps the previous call's type and normal.
        out.type = result.type == null ? Manifold.CIRCLES : result.type.ordinal();
        out.localNormal.set(result.localNormal.x, result.localNormal.y);
        out.localPoint.set(result.localPoint.x, result.localPoint.y);
        for (int i = 0; i < result.pointCount; i++) {
            org.jbox2d.collision.ManifoldPoint point = result.points[i];
            out.points[i].localPoint.set(point.localPoint.x, point.localPoint.y);
            // The id is the packed key of the contact feature that JBox2D's routine recorded for
            // this point.
            out.points[i].id = point.id.getKey();
            // Impulses are zeroed for every copied point, so any warm-start values must be carried
            // over by the caller after collide returns.
            out.points[i].normalImpulse = 0.0f;
            out.points[i].tangentImpulse = 0.0f;
        }
    }

    private static void copy(RigidTransform from, Transform to) {
        to.p.set(from.position.x, from.position.y);
        to.q.s = from.rotation.sin;
        to.q.c = from.rotation.cos;
    }

    private static org.jbox2d.collision.shapes.CircleShape copy(CircleShape from, org.jbox2d.collision.shapes.CircleShape to) {
        to.m_p.set(from.center.x, from.center.y);
        to.m_radius = from.radius;
        return to;
    }

    private static org.jbox2d.collision.shapes.PolygonShape copy(PolygonShape from, org.jbox2d.collision.shapes.PolygonShape to) {
        to.m_count = from.vertexCount;
        for (int i = 0; i < from.vertexCount; i++) {
            to.m_vertices[i].set(from.vertices[i].x, from.vertices[i].y);
            to.m_normals[i].set(from.normals[i].x, from.normals[i].y);
        }
        to.m_centroid.set(from.centroid.x, from.centroid.y);
        to.m_radius = from.radius;
        return to;
    }

    private org.jbox2d.collision.shapes.EdgeShape copy(EdgeShape from) {
        edge.m_vertex1.set(from.vertex1.x, from.vertex1.y);
        edge.m_vertex2.set(from.vertex2.x, from.vertex2.y);
        edge.m_radius = from.radius;
        return edge;
    }
}
