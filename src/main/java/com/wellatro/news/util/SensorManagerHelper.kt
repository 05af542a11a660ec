/*
 * Watches the accelerometer and calls a registered listener when the device moves fast enough. The
 * constructor calls start(), which registers this helper as the sensor listener, so readings begin
 * at once; stop() unregisters it. Each accepted reading is compared with the previous one, at most
 * one every 50 ms. The scaled rate of change is then checked against speedThreshold, which
 * setSensitivity keeps between 500 and 5000.
 */
package com.wellatro.news.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class SensorManagerHelper(val context: Context) : SensorEventListener {

    companion object

    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null

    var lastX: Float = 0.toFloat()
    var lastY: Float = 0.toFloat()
    var lastZ: Float = 0.toFloat()
    var lastUpdateTime: Long = 0
    /**
     * Higher values need a harder shake. The default equals the top of the range that
     * setSensitivity allows.
     */
    var speedThreshold = 5000

    private var onShakeListener: OnShakeListener? = null

    init {
        start()
    }

    /*****************************************************
     * detection start and stop
     *
     */
    fun start() {
        if (context == null) {
            return
        }
        try {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            if (sensor != null) {
                // Without an accelerometer nothing is registered, so onSensorChanged is never
                // called.
                sensorManager!!.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
            }
        } catch (e: Exception) {
        }

    }

    fun stop() {
        // Removes this helper from every sensor it was registered for.
        sensorManager!!.unregisterListener(this)
    }

    /**
     * set shake listener
     * @param listener
     */
    fun setOnShakeListener(listener: OnShakeListener) {
        onShakeListener = listener
    }

    /**
     * remove shake listener
     */
    fun removeOnShakeListener() {
        onShakeListener = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        val nowTime = System.currentTimeMillis()
        val space = nowTime - lastUpdateTime
        // Drops readings less than 50 ms after the last accepted one, which also keeps space above
        // zero for the division below.
        if (space < 50) {
            return
        }
        lastUpdateTime = nowTime
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        val distance = Math.sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble())
        // Because lastUpdateTime starts at 0, the first reading divides by a huge interval and
        // scores near zero. A change of 0.6 over 100 ms gives 0.6 / 100 * 10000 = 60; reaching
        // 5000 in 50 ms needs a change of 25.
        val speed = distance / space * 10000
        if (speed >= speedThreshold) {
            onShakeListener?.onShake()
        }
    }

    /**
     * set sensitivity, clamped to 500..5000
     * @param sensitivity
     */
    fun setSensitivity(sensitivity: Int) {
        // For example, 100 is stored as 500 and 9000 is stored as 5000.
        this.speedThreshold = Math.min(Math.max(sensitivity, 500), 5000)
    }

    /**
     *
     * OnShakeListener
     *
     */
    interface OnShakeListener {
        fun onShake()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }
}
