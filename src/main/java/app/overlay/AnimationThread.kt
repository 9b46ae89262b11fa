/*
 * Runs the drawing and physics loop of an AnimationView on its own thread until `running` is
 * cleared. Each pass drains the view's bodyQueue and turns each queued bundle into a Body in the
 * physics world. It then draws one frame, steps physics once and sleeps out the rest of a
 * MILLISECOND_STEP_TIME slot. A pass that overran the slot is made up with extra physics steps, at
 * most MAX_PHYSICS_COMPENSATION_STEPS since the last drawn frame.
 */
package app.overlay

import android.graphics.Canvas
import android.view.SurfaceHolder
import world.Body
import app.logging.LoggerHolder
import app.overlay.AnimationView.Companion.MAX_PHYSICS_COMPENSATION_STEPS
import app.overlay.AnimationView.Companion.MILLISECOND_STEP_TIME

class AnimationThread(val animationView: AnimationView, val holder: SurfaceHolder)
    : Thread() {

    /**
     * Volatile so that clearing it from another thread is seen here; the loop then stops after its
     * current pass.
     */
    @Volatile
    var running = false

    override fun run() {
        LoggerHolder.logger.log()
        var lastTime = System.currentTimeMillis()
        var consecutiveSteps = 0L
        while (running) {
            // Same lock that enqueueBody and addBorderBodies take, so a bundle is never read
            // half-built and the iterator is not disturbed by adds.
            synchronized (animationView.bodyQueue) {
                val iterator = animationView.bodyQueue.iterator()
                while (iterator.hasNext()) {
                    val bundle = iterator.next()
                    // Bodies are only added while flag 2 of the physics state is clear
                    val state = animationView.physics.body
                    var contact: Body? = null
                    if (state != null) {
                        if ((state.flags and 2) != 2) {
                            // Pushes the new body onto the head of the world's linked body list
                            // and keeps bodyCount in step with it.
                            contact = Body(bundle.body, state)
                            contact.next = state.bodyList
                            state.bodyList = contact
                            state.bodyCount++
                        }
                    } else {
                        LoggerHolder.logger.log()
                    }
                    if (contact != null) {
                        for (oneItem in bundle.items) {
                            contact.addFixture(oneItem)
                        }
                        animationView.onBodyContact(contact)
                    } else {
                        LoggerHolder.logger.log(
                            (animationView.physics.body!!.flags and 2) == 2)
                    }
                    // The bundle is removed even when no body was made from it, so it is dropped
                    // rather than retried.
                    iterator.remove()
                }
            }
            if (animationView.bodyQueue.size > 0) {
                LoggerHolder.logger.log(animationView.bodyQueue.size)
            }
            // Null when the surface cannot be locked; then no frame is drawn and the catch-up
            // count is not reset.
            val canvas: Canvas? = holder.lockCanvas()
            if (canvas != null) {
                synchronized (holder) {
                    // The slot is timed from the start of drawing, so it covers the draw, the post
                    // and the physics step below.
                    lastTime = System.currentTimeMillis()
                    animationView.drawFrame(canvas)
                }

                consecutiveSteps = 0L
                holder.unlockCanvasAndPost(canvas)
            }

            if (running) {
                animationView.stepPhysics()
            }

            val stepTime = System.currentTimeMillis() - lastTime
            var sleepTime = MILLISECOND_STEP_TIME - stepTime
            if (sleepTime > 0) {
                try {
                    sleep(sleepTime)
                } catch (e: InterruptedException) {
                }
            }
            // With a 16 ms slot and a 40 ms pass, sleepTime starts at -24, then goes to -8 and
            // then to 8, giving two extra steps.
            while (sleepTime < 0 && consecutiveSteps < MAX_PHYSICS_COMPENSATION_STEPS) {
                animationView.stepPhysics()
                sleepTime += MILLISECOND_STEP_TIME
                ++consecutiveSteps
            }
        }
        LoggerHolder.logger.log()
    }
}
