/*
 * Runs a fireworks overlay on top of an activity. onSurfaceSized creates five to nine
 * FireworksRocket objects and unpauses, the physics world reports contacts through onBodyContact,
 * stepPhysics moves each rocket through states 1, 2 and 3, and drawFrame paints the rockets. In
 * state 1 a rocket is drawn as a circle at its body's screen position, and in state 2 as its
 * surviving particles. In state 3 it is dropped from the list. When the list empties, the view
 * pauses itself and posts a FireworkRestartTask, and detachView sends the SoundThread started at
 * construction one last command.
 */
package app.overlay

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Rect
import com.selsaria.reversi.MainActivity
import com.selsaria.reversi.R
import world.Body
import logging.LoggerHolder
import tasks.FireworkRestartTask
import java.util.concurrent.ThreadLocalRandom

/**
 * Overlay animation that launches a random number of fireworks rockets and
 * animates the particles of their explosions.
 */
class FireworksView(
    activity: Activity,
    overlayAnimationListener: AnimationListener,
) : AnimationView(
    activity,
    overlayAnimationListener
) {
    /**
     * Created and started in init. detachView queues one last command and then clears this
     * reference, so a second detach sends nothing.
     */
    var soundManager: SoundThread? = null
    /**
     * Counts every rocket added by onSurfaceSized, and removals in stepPhysics never lower it.
     */
    var tmpRocketCount = 0

    var playSounds = false

    var tmpStepCount = 0

    /**
     * Counts every stepPhysics call, paused ones included, while tmpUpdatePerformedCount counts
     * only the calls that got past the pause check.
     */
    var tmpUpdateCount = 0

    var tmpUpdatePerformedCount = 0

    /**
     * Rockets still alive; stepPhysics removes those that reach state 3, and drawFrame reads the
     * rest by index.
     */
    val rockets = ArrayList<FireworksRocket>()

    override fun detachView() {
        super.detachView()
        soundManager?.let {
            try {
                it.commands.put(SoundCommand(0, 0.0f, 0, 4))
            } catch (e: InterruptedException) {
                // Interrupted while queuing; the command is dropped.
            }
            soundManager = null
        }

        rockets.clear()
    }

    public override fun onBodyContact(body: Body) {
        (body.userData as FireworksRocket).let {
            it.body = body
            it.setState(1)
        }
    }

    public override fun drawFrame(canvas: Canvas) {
        super.drawFrame(canvas)

        // While paused, only the base frame is drawn and rockets keep their last state.
        if (pauseGame) return

        for (index in 0 until rockets.size) {
            val rocket = rockets[index]
            when(rocket.state) {
                1 -> {
                    if(rocket.body != null) {
                        val physics = rocket.view.physics
                        val position = rocket.position
                        // Maps the body's world position to screen coordinates, writing into the
                        // rocket's reusable position object.
                        physics.mapInverse(rocket.body!!.transform.p, position)
                        canvas.drawCircle(position.x, position.y, rocket.size.toFloat(), rocket.colorPaint)
                    }
                }
                2 -> {
                    val particle = rocket.particles!!

                    for(i in 0..particle.size-1) {
                        particle[i].apply {
                            if(frame != 1) {
                                rocket.fillPaint.alpha = size
                                rocket.fillPaint.color = color

                                // velocityX and spin hold the rectangle's left and top, and radius
                                // and scale hold its width and height.
                                canvas.drawRect(
                                    velocityX,
                                    spin,
                                    velocityX + radius,
                                    spin + scale,
                                    rocket.fillPaint
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    public override fun onSurfaceSized() {
        // nextInt excludes its upper bound, so this picks five to nine rockets.
        val size = ThreadLocalRandom.current().nextInt(5, 9+1)
        for(i in 0..size-1) {
            rockets.add(FireworksRocket(this))

            tmpRocketCount++
        }
        // Unpausing only here means physics steps start once rockets exist for a sized surface.
        pauseGame = false
    }

    public override fun stepPhysics() {
        tmpUpdateCount++

        if (pauseGame) return

        tmpUpdatePerformedCount++

        physics.solveStep(mStepPeriod)

        tmpStepCount++

        val rocketsIterator = rockets.iterator()
        // Removing through the iterator lets rockets be dropped mid-loop without skipping the next
        // one.
        while(rocketsIterator.hasNext()) {
            var rocket = rocketsIterator.next()

            var bounds = surfaceArea

            when(rocket.state) {
                1 -> {
                    val bodyPosition = rocket.getScreenPosition()
                    val size = rocket.size
                    // The surface is inset by the rocket's size on the left, top and right but
                    // extended 3*size past the bottom, so a rocket still rising from below the
                    // edge counts as inside; for a 1080x1920 surface and size 10 the area spans
                    // 10..1070 by 10..1950.
                    val area = Rect(
                        bounds.left + size,
                        bounds.top + size,
                        bounds.right - size,
                        bounds.bottom + 3*size
                    )
                    if(!area.contains(bodyPosition.x, bodyPosition.y)) {
                        rocket.setState(2)
                    } else {
                        // speed is a countdown: a rocket starting at 3 goes 2, 1, 0, -1 and
                        // switches to state 2 on its fourth step inside the area.
                        if(--rocket.speed < 0) {
                            rocket.setState(2)
                        }
                    }
                }
                2 -> {
                    val particlesIterator = rocket.particles!!.listIterator()
                    while(particlesIterator.hasNext()) {
                        var particle = particlesIterator.next()
                        val container = rocket.view.surfaceArea
                        particle.apply {
                            // Only live particles (frame 0) are edge-checked, and touching or
                            // passing any container edge marks them dead with frame 1.
                            if(frame == 0) {
                                // Particles reaching the container's edges die.
                                if(velocityX <= container.left || velocityX >= container.right - radius) frame = 1
                                if(spin <= container.top || spin >= container.bottom - scale) frame = 1
                            }

                            if(frame != 1) {
                                velocityX += posX.toFloat()
                                spin += posY.toFloat()

                                // Fade the color's alpha by 2 per step.
                                val size = (color ushr 24) - 2

                                // The top byte of color is the particle's alpha. An alpha of 255
                                // drops by 2 each step to 1 and then to -1, so the particle dies
                                // on its 128th step unless an edge or maxLife ends it first.
                                if (size <= 0) frame = 1 else {
                                    // Rebuilds color with the new alpha, copies that alpha into
                                    // size for drawFrame, and counts the particle's age in alpha.
                                    color = (color and 0x00FFFFFF) + (size shl 24)
                                    this.size = size
                                    alpha++
                                }
                                // A maxLife of -1 means no age limit.
                                if (maxLife != -1 && alpha >= maxLife) frame = 1
                            }

                            if(frame == 1) {
                                particlesIterator.remove()
                            }

                            // Once the last particle is removed, the rocket moves to state 3 and
                            // is removed below.
                            if(rocket.particles!!.size == 0) {
                                rocket.setState(3)
                            }
                        }
                    }
                }
            }

            if(rocket.state == 3) {
                rocketsIterator.remove()
            }
        }

        // With no rockets left, the view pauses and posts a FireworkRestartTask to run after 50
        // ms.
        if(rockets.size == 0) {
            pauseGame = true
            this.postDelayed(FireworkRestartTask(this, 18), 50)
        }
    }

    init {
        pauseGame = true

        LoggerHolder.logger.log(arrayOf<Any>())

        playSounds = true
        soundManager = SoundThread(this.activity)
        soundManager?.start()
        try {
            // put can be interrupted, and the burst command is then dropped.
            soundManager!!.commands.put(SoundCommand(R.raw.firework_burst, 0.0f, 0, 1))
        } catch (e: InterruptedException) {
            // Interrupted while queuing; the command is dropped.
        }
    }

    companion object {
        /** Starts the fireworks over the activity unless another overlay is showing. */
        @JvmStatic
        fun start(activity: MainActivity) {
            // Only one overlay at a time: a view is created only when the activity has no
            // pauseHandler, and the activity also serves as the animation listener.
            if (activity.pauseHandler == null) activity.pauseHandler = FireworksView(activity, activity)
        }
    }
}
