/*
 * Passes accelerometer readings to a GravityListener. The handler registers itself at normal delay
 * inside its constructor, so events can arrive as soon as it exists.
 */
package sensors

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class GravitySensorHandler(
    activity: Activity,
    private val gravityListener: GravityListener
) : SensorEventListener {
    @JvmField
    val sensorManager: SensorManager =
        activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    init {
        // If the device has no accelerometer, the cast of null to non-null Sensor makes the
        // constructor throw.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) as Sensor
        logging.Logger.log()
        // registerListener returns whether registration succeeded; that result is logged.
        logging.Logger.log(
            sensorManager.registerListener(
                this,
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Only the x and y axes are forwarded, and z is dropped.
        val x = event.values[0]
        val y = event.values[1]
        gravityListener.onGravityChanged(x, y)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
