/*
 * Draws every fixture of the physics world on a Canvas by walking the body list and, for each
 * body, its fixture list. Each body's transform is copied into a scratch transform that moves
 * shape points into world space, and physics.mapInverse then converts them to screen coordinates.
 * A fixture whose userData is an OverlayAnimationTag with a bitmap is drawn as that bitmap,
 * rotated by the body's angle. Other fixtures are filled in a color chosen from the body's flags
 * and type. The scratch vectors, the paint and the polygon cache are fields reused on every call,
 * so each fixture overwrites what the previous one left in them.
 */
package app.overlay

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import collision.AABB
import geometry.Settings
import geometry.RigidTransform as Transform
import geometry.Vec2
import shapes.CircleShape
import shapes.EdgeShape
import shapes.PolygonShape
import shapes.ShapeType
import ui.board.PolygonCache

/**
 * Draws the fixtures of the physics world on a Canvas: fixtures tagged with a bitmap
 * are drawn as that bitmap, all others as filled shapes.
 */
class PhysicsRenderer(private val physics: ConstraintBody) {

    /**
     * Per-body copy of the body's transform; every shape point in the loop is mapped through it.
     */
    private val transform = Transform()

    /**
     * Colors for untagged fixtures. awakeColor and sleepingColor hold the same gray, so awake and
     * sleeping bodies look alike.
     */
    private val staticColor = Color.argb(255, 127, 127, 76)
    private val dynamicColor = Color.argb(255, 127, 229, 76)
    private val kinematicColor = Color.argb(255, 127, 127, 229)
    private val sleepingColor = Color.argb(255, 127, 127, 127)
    private val awakeColor = Color.argb(255, 127, 127, 127)
    /**
     * Reused on every call instead of allocating per fixture. Each branch takes its own vectors,
     * so a value it still needs is not overwritten mid-draw.
     */
    private val scratchVecA = Vec2()
    private val scratchVecB = Vec2()
    /**
     * Holds one vertex array of Settings.MAX_VERTICES entries, created on the first polygon and
     * reused afterwards.
     */
    private val polygonCache = PolygonCache(1)
    private val paint = Paint()
    private val scratchVecL = Vec2()
    private val scratchVecM = Vec2()
    private val scratchVecN = Vec2()
    private val scratchVecO = Vec2()
    private val scratchVecP = Vec2()

    fun drawWorld(canvas: Canvas) {
        // A null body or an empty list draws nothing. Bodies and fixtures are both singly linked
        // lists ending in null.
        var body = physics.body?.bodyList
        while (body != null) {
            val xf = body.transform
            transform.p.set(xf.p)
            transform.q.c = xf.q.c
            transform.q.s = xf.q.s

            var fixture = body.fixtures
            while (fixture != null) {
                val userData = fixture.userData
                // Long.MAX_VALUE marks "no value yet". A tag replaces it with its lifetime, and
                // any fixture still at the mark, including a tag whose lifetime is Long.MAX_VALUE,
                // gets a body color.
                var metric = Long.MAX_VALUE
                var image : Bitmap? = null

                if(userData is OverlayAnimationTag) {
                    metric = userData.lifetime
                    image = userData.bitmap
                }

                // Untagged fixtures take their color from the body's flags and type.
                if (metric == Long.MAX_VALUE) {
                    // With bit 0x20 of flags set, the color depends on type: types 1 and 2 have
                    // their own colors, and other types use the awake or sleeping gray. With the
                    // bit clear, the static color is used.
                    metric = (if ((body.flags and 0x20) == 0x20) {
                        when (body.type) {
                            1 -> dynamicColor
                            2 -> kinematicColor
                            else -> if (body.isAwake()) awakeColor else sleepingColor
                        }
                    } else {
                        staticColor
                    }).toLong()
                }
                // An ARGB int widened to Long and narrowed back keeps its low 32 bits, so a body
                // color comes back unchanged.
                val color = metric.toInt()

                val p = paint
                val temp = scratchVecA
                val fixtureShape = fixture.shape
                val shapeType = fixtureShape.type
                // Drawing a bitmap needs a tag with a non-null bitmap; a tag without one falls
                // through to the shape branch.
                if(image != null) {
                    val rotation = transform.q
                    when(shapeType) {
                        ShapeType.POLYGON -> {
                            val shape = (fixtureShape as PolygonShape)
                            // Compute the fixture's AABB.
                            val aabb = AABB()
                            shape.computeAABB(aabb, fixture.body.transform)
                            val top = aabb.upperBound.x
                            val bottom = aabb.lowerBound.x

                            // The bitmap is centered on the body's origin mapped to screen, not on
                            // the polygon's vertices.
                            physics.mapInverse(fixture.body.transform.p, temp)

                            p.style = Paint.Style.STROKE
                            p.color = Color.RED

                            // save/restore limits the rotation to this bitmap. The angle goes from
                            // radians to degrees for Canvas.rotate, so a quarter turn of π/2
                            // becomes 90.
                            canvas.save()
                            canvas.rotate((rotation.angle()*180/Math.PI).toFloat(), temp.x, temp.y)
                            canvas.drawBitmap(image, temp.x - image.width/2, temp.y - image.height/2, p)
                            canvas.restore()
                        }
                        ShapeType.CIRCLE -> {
                            val shape = (fixtureShape as CircleShape)
                            // Moves the circle's local center into world space; it is mapped to
                            // screen below.
                            Transform.mulToOutUnsafe(transform, shape.p, temp)
                            val radius = shape.radius

                            // Map to screen coordinates.
                            physics.mapInverse(temp, temp)
                            canvas.save()
                            canvas.rotate((rotation.angle()*180/Math.PI).toFloat(), temp.x, temp.y)
                            // The bitmap's top-left corner is offset 20*radius from the center on
                            // both axes, for example 10 px for a radius of 0.5.
                            canvas.drawBitmap(image, temp.x - 20*radius, temp.y - 20*radius, p)
                            canvas.restore()
                        }
                        else -> {}
                    }
                } else {
                    when(shapeType) {
                        ShapeType.POLYGON -> {
                            val poly = (fixtureShape as PolygonShape)
                            val vertexCount = poly.vertexCount
                            val max = Settings.MAX_VERTICES
                            val cache = polygonCache.vertices
                            // Keying by MAX_VERTICES lets one array serve every polygon, since no
                            // polygon has more vertices than that.
                            if (!cache.containsKey(max)) {
                                cache[max] = Array(max) { Vec2() }
                            }
                            val verts = cache[max]!!

                            for (i in 0 until vertexCount) {
                                // Each vertex goes from local to world space, then is mapped to
                                // screen in place.
                                Transform.mulToOut(transform, poly.vertices[i], verts[i])
                                physics.mapInverse(verts[i], verts[i])
                            }

                            p.color = color
                            p.style = Paint.Style.FILL_AND_STROKE

                            // Returning to the first vertex closes the outline before filling. A
                            // new Path is built for each polygon on every frame.
                            val path = Path()
                            path.moveTo(verts[0].x, verts[0].y)
                            for (i in 1 until vertexCount) {
                                path.lineTo(verts[i].x, verts[i].y)
                            }
                            path.lineTo(verts[0].x, verts[0].y)
                            canvas.drawPath(path, p)
                        }
                        ShapeType.CIRCLE -> {
                            val shape = (fixtureShape as CircleShape)
                            Transform.mulToOutUnsafe(transform, shape.p, temp)
                            val radius = shape.radius

                            val rotation = transform.q
                            val sin = rotation.s
                            val cos = rotation.c
                            val localAxis = scratchVecB
                            // The axis is (sin, cos) of the body's rotation, so at angle 0 it is
                            // (0, 1).
                            localAxis.x = sin
                            localAxis.y = cos

                            p.color = color
                            p.style = Paint.Style.FILL_AND_STROKE

                            // Map to screen coordinates.
                            physics.mapInverse(temp, temp)

                            canvas.drawCircle(temp.x, temp.y, 20 * radius, p)

                            // Only bodies of type 3 get a white line from the center along that
                            // axis, 20*radius screen units long, for example 10 px for a radius of
                            // 0.5.
                            if (fixture.body.type == 3) {
                                val temp2 = scratchVecL

                                temp2.x = localAxis.x
                                temp2.y = localAxis.y
                                temp2.scaleLocal(20 * radius)
                                temp2.addLocal(temp)

                                p.color = 0xFFFFFFFF.toInt()
                                p.style = Paint.Style.STROKE

                                canvas.drawLine(temp.x, temp.y, temp2.x, temp2.y, p)
                            }
                        }
                        ShapeType.EDGE -> {
                            val shape = (fixtureShape as EdgeShape)
                            val temp2 = scratchVecM
                            val temp3 = scratchVecN
                            // Both edge ends go into separate world-space vectors and then into
                            // two more for screen space, so no point is overwritten before the
                            // line is drawn.
                            Transform.mulToOutUnsafe(transform, shape.vertex1, temp2)
                            Transform.mulToOutUnsafe(transform, shape.vertex2, temp3)

                            // Map to screen coordinates.
                            val temp4 = scratchVecO
                            val temp5 = scratchVecP
                            physics.mapInverse(temp2, temp4)
                            physics.mapInverse(temp3, temp5)

                            p.color = color
                            p.style = Paint.Style.FILL_AND_STROKE

                            canvas.drawLine(temp4.x, temp4.y, temp5.x, temp5.y, p)
                        }
                        else -> {}
                    }
                }

                // Advancing is what ends the loop: next is null after the last fixture.
                fixture = fixture.next
            }

            body = body.next

        }
    }
}
