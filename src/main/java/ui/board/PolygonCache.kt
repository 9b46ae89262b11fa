package ui.board

import geometry.Vec2

/** Reusable vertex arrays for drawing polygons, keyed by their length. */
class PolygonCache(@Suppress("UNUSED_PARAMETER") kind: Int) {
    val vertices = HashMap<Int, Array<Vec2>>()
}
