package sensors

/** Receives the accelerometer's x and y readings from GravitySensorHandler. */
interface GravityListener {
    fun onGravityChanged(x: Float, y: Float)
}
