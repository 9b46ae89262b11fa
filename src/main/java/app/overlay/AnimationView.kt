/*
 * Abstract transparent SurfaceView overlay that adds itself to the activity's content root when
 * constructed and runs a physics world drawn by an AnimationThread. The constructor builds
 * `physics` with a PhysicsWorld under gravity (0, 9.80665) and a transform whose matrix diagonal
 * is 20, then registers the view for surface callbacks. surfaceCreated starts the thread and
 * surfaceChanged records the size and calls the subclass hook. surfaceDestroyed, a touch-down or
 * pause stops the thread, and the last two also remove the view. Bodies are handed to the world by
 * queuing bundles on bodyQueue, which the thread drains under the queue's lock.
 */
package app.overlay

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import dynamics.BodyDef
import world.PhysicsWorld
import world.Body
import dynamics.FixtureDef
import app.logging.LoggerHolder
import geometry.Transform
import geometry.Vec2
import shapes.EdgeShape
import app.version.AppVersion
import com.selsaria.reversi.MainActivity

abstract class AnimationView(activity: Activity, animationListener: AnimationListener)
    : SurfaceView(activity), SurfaceHolder.Callback {

    /**
     * Set by surfaceCreated and cleared by stopAnimationThread; null means no loop is running.
     */
    var animationThread: AnimationThread? = null

    /**
     * Read on the animation thread; while true, stepPhysics does nothing and drawFrame skips its
     * clear, though frames are still drawn.
     */
    @Volatile var pauseGame = false

    /**
     * Stays empty until surfaceChanged; addBorderBodies does nothing while its height is 0.
     */
    val surfaceArea: Rect = Rect(0, 0, 0, 0)
    /**
     * Null if the content view was not found, in which case the view was not added anywhere.
     */
    var contentRoot: ViewGroup?
    val animationListener: AnimationListener
    val activity: Activity

    /**
     * Null when the package lookup in init throws.
     */
    var appVersion: AppVersion?
    val physics: ConstraintBody
    /**
     * Guarded by its own monitor, which every reader and writer in this code takes.
     */
    val bodyQueue = ArrayList<BodyBundle>()

    var mPaint: Paint? = null

    /**
     * Fixed simulated time, in seconds, given to each solveStep, whatever time really passed;
     * catching up is done by extra steps in the thread.
     */
    val mStepPeriod = 1 / 60.0f

    var animationThreadStats: AnimationThreadStats?
        get() = null
        set(value) {}

    /**
     * Called on the animation thread while it holds the holder's lock; CLEAR mode wipes the frame
     * to fully transparent so whatever is under the overlay shows through.
     */
    open fun drawFrame(canvas: Canvas) {
        // This implementation assumes that you don't want to retain any shapes in your view.
        // Therefor it clears the canvas's background while the game isn't paused. You may want
        // to change this so that you can retain shapes, if you want anything to remain on the screen.

        if (!pauseGame) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * The bundle holds one body definition and one fixture; it reaches the world on the thread's
     * next pass, or waits in the queue while no thread runs.
     */
    fun enqueueBody(body: BodyDef, bodyShape: FixtureDef) {
        synchronized(bodyQueue) {
            val bodyBundle = BodyBundle()
            bodyBundle.body = body
            bodyBundle.items = ArrayList()
            bodyBundle.items.add(bodyShape)
            bodyQueue.add(bodyBundle)
        }
    }

    /**
     * Called once per loop pass and again for each catch-up step.
     */
    open fun stepPhysics() {
        if (!pauseGame) {
            physics.solveStep(mStepPeriod)
        }
    }

    abstract fun onSurfaceSized()

    /**
     * Any ACTION_DOWN closes the overlay, and every event is consumed here.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (MotionEvent.ACTION_DOWN == event.action) {
            detachView()
        }

        return true
    }

    /**
     * Stops and joins the thread before removing the view, so no frame is being drawn once it is
     * gone. The cast requires that the listener be a MainActivity.
     */
    open fun detachView() {
        stopAnimationThread()
        contentRoot?.removeView(this)
        val mainActivity = animationListener as MainActivity
        LoggerHolder.logger.log()
        if (this is HidingAnimationView) {
            // The tag holds the views hidden while this view is shown; show them again
            @Suppress("UNCHECKED_CAST")
            val hiddenViews = tag as ArrayList<View>
            for (i in 0 until hiddenViews.size) {
                hiddenViews[i].visibility = View.VISIBLE
            }
        }
        // Cleared last, after the thread has stopped and the view is removed.
        mainActivity.pauseHandler = null
    }

    /** Called when the activity pauses: the overlay goes away as on a touch. */
    open fun pause() {
        detachView()
    }

    /**
     * Called on the animation thread, inside the bodyQueue lock while the queue is being iterated,
     * with the new Body after all its fixtures were added.
     */
    open fun onBodyContact(contact: Body) {
    }

    open fun setAvgFps(avgFps: String) {
    }

    /**
     * The origin is 0, so right and bottom equal width and height, as addBorderBodies relies on.
     */
    final override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        surfaceArea.set(0, 0, width, height)
        onSurfaceSized()
    }

    /**
     * A new thread is made each time the surface is created; running is set before start so that
     * the loop does not exit at once.
     */
    final override fun surfaceCreated(holder: SurfaceHolder) {
        LoggerHolder.logger.log()

        val mSurfaceHolder = this.holder
        animationThread = AnimationThread(this, mSurfaceHolder)
        LoggerHolder.logger.log(true)
        val thread = animationThread
        thread?.running = true
        thread?.start()
    }

    final override fun surfaceDestroyed(holder: SurfaceHolder) {
        LoggerHolder.logger.log()
        stopAnimationThread()
    }

    /**
     * Returns only after the loop has ended, retrying the join if interrupted. It does nothing
     * when no thread exists, so the second call made after surfaceDestroyed and detachView is
     * harmless.
     */
    fun stopAnimationThread() {
        LoggerHolder.logger.log()
        var retry = true
        while (retry) {
            try {
                if (animationThread == null) {
                    break
                }
                LoggerHolder.logger.log(false)
                animationThread?.running = false
                animationThread?.join()
                retry = false
            } catch (e: InterruptedException) {
            }
        }
        animationThread = null
    }

    /**
     * Queues one body, placed at the surface centre, with four edge fixtures along the surface
     * sides, all as a single bundle so the thread adds them to the same Body.
     */
    fun addBorderBodies() {
        LoggerHolder.logger.log()
        if (surfaceArea.height() > 0) {

            val worldLowerCorner = Vec2()
            val worldUpperCorner = Vec2()
            val surfaceHalfWidth: Float = surfaceArea.right / 2.0f
            val surfaceHalfHeight: Float = surfaceArea.bottom / 2.0f

            val body = BodyDef()
            val t = physics.transform
            // Offsets the pixel centre by the sweep's local centre, maps it through the matrix
            // written below, then adds the sweep centre.
            body.position.x = surfaceHalfWidth - t.sweep.localCenter.x
            body.position.y = surfaceHalfHeight - t.sweep.localCenter.y
            // Writes into physics.transform.rotationMatrix, the same object as t, overwriting it
            // before its use on the next line.
            t.sweep.rotation.invertTo(physics.transform.rotationMatrix)
            physics.transform.rotationMatrix.multiply(body.position, body.position)
            body.position.x += physics.transform.sweep.center.x
            body.position.y += physics.transform.sweep.center.y

            val bodyShapes = ArrayList<FixtureDef>().apply {

                var filter = FixtureDef()
                add(filter)
                filter.shape = EdgeShape()
                // Zero restitution: bodies do not bounce off the walls.
                filter.restitution = 0.0f
                filter.friction = 0.2f
                filter.density = 0.65f

                // Corners are given as offsets from the surface centre; this first fixture is the
                // side at minus half the width.
                physics.setPositionAndMap(-surfaceHalfWidth, -surfaceHalfHeight, worldLowerCorner)
                physics.setPositionAndMap(-surfaceHalfWidth, surfaceHalfHeight, worldUpperCorner)
                (filter.shape as EdgeShape).setEdge(worldLowerCorner, worldUpperCorner)
                filter.color = FixtureColor(-1426918670)

                filter = FixtureDef()
                add(filter)
                filter.shape = EdgeShape()
                filter.restitution = 0.0f
                filter.friction = 0.2f
                filter.density = 0.65f

                // Side at plus half the width.
                physics.setPositionAndMap(surfaceHalfWidth, -surfaceHalfHeight, worldLowerCorner)
                physics.setPositionAndMap(surfaceHalfWidth, surfaceHalfHeight, worldUpperCorner)
                (filter.shape as EdgeShape).setEdge(worldLowerCorner, worldUpperCorner)
                filter.color = FixtureColor(-1426918670)

                filter = FixtureDef()
                add(filter)
                filter.shape = EdgeShape()
                filter.restitution = 0.0f
                filter.friction = 0.2f
                filter.density = 0.65f

                // Side at minus half the height.
                physics.setPositionAndMap(-surfaceHalfWidth, -surfaceHalfHeight, worldLowerCorner)
                physics.setPositionAndMap(surfaceHalfWidth, -surfaceHalfHeight, worldUpperCorner)
                (filter.shape as EdgeShape).setEdge(worldLowerCorner, worldUpperCorner)
                filter.color = FixtureColor(-1426918670)

                filter = FixtureDef()
                add(filter)
                filter.shape = EdgeShape()
                filter.restitution = 0.0f
                filter.friction = 0.2f
                filter.density = 0.65f

                // Side at plus half the height.
                physics.setPositionAndMap(-surfaceHalfWidth, surfaceHalfHeight, worldLowerCorner)
                physics.setPositionAndMap(surfaceHalfWidth, surfaceHalfHeight, worldUpperCorner)
                (filter.shape as EdgeShape).setEdge(worldLowerCorner, worldUpperCorner)
                filter.color = FixtureColor(-1426918670)
            }
            synchronized(bodyQueue) {
                val bodyBundle = BodyBundle()
                bodyBundle.body = body
                bodyBundle.items = ArrayList()
                for (oneItem in bodyShapes) {
                    bodyBundle.items.add(oneItem)
                }
                bodyQueue.add(bodyBundle)
            }
        }
    }

    val statusBarHeight: Int
        get() {
            var result = 0
            // getIdentifier gives 0 when the platform has no such dimen, so the height is then 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    init {
        this.activity = activity
        this.animationListener = animationListener

        // API 33 and later need PackageInfoFlags and API 28 added longVersionCode; any exception
        // from the lookup leaves appVersion null.
        appVersion = try {
            with(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.packageManager.getPackageInfo(
                        activity.packageName,
                        PackageManager.PackageInfoFlags.of(
                            0L
                        )
                    )
                else activity.packageManager.getPackageInfo(activity.packageName, 0)
            ) {
                AppVersion(
                    versionName,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) longVersionCode
                    else versionCode.toLong()
                )
            }
        } catch (e: Exception) {
            null
        }
        LoggerHolder.logger.log(appVersion?.name, appVersion?.code)

        physics = ConstraintBody()
        // The display density goes in as the scale, linking pixels to physics units.
        physics.scale = activity.resources.displayMetrics.density
        physics.position = Vec2()

        LoggerHolder.logger.log(0.0f, 9.80665f)
        physics.body = PhysicsWorld(Vec2(0.0f, 9.80665f))
        physics.transform = Transform()
        physics.transform.sweep.center.x = 0.0f
        physics.transform.sweep.center.y = 0.0f
        // Only the two diagonal entries of the sweep's matrix are set to 20; addBorderBodies maps
        // through its inverse.
        physics.transform.sweep.rotation.col1.x = 20.0f
        physics.transform.sweep.rotation.col2.y = 20.0f

        isClickable = true
        isFocusable = true

        // Draws the surface above the window, and the transparent format lets cleared pixels show
        // what is underneath.
        setZOrderOnTop(true)
        holder.setFormat(PixelFormat.TRANSPARENT)
        holder.addCallback(this)

        // Any exception makes construction fail with a RuntimeException, so a built view is either
        // attached or has a null contentRoot.
        contentRoot = try {
            activity.findViewById<ViewGroup>(android.R.id.content)
                ?.also { it.addView(this) }
        } catch (e: Exception) {
            throw RuntimeException("Unable to connect to Content Root.")
        }

        mPaint = Paint()
        mPaint!!.setARGB(255, 255, 255, 255)
        mPaint!!.textSize = 20f
    }

    companion object {
        /**
         * 16 ms per loop pass, about 62.5 passes a second when the work fits in the slot.
         */
        const val MILLISECOND_STEP_TIME: Long = 16

        /**
         * Caps catch-up steps between drawn frames.
         */
        const val MAX_PHYSICS_COMPENSATION_STEPS = 5L

        /** Java callers' form of addBorderBodies. */
        @JvmStatic
        fun addBorderBodies(view: AnimationView) = view.addBorderBodies()
    }


}
