/*
 * Detects shakes from the accelerometer and notifies a listener. Construction registers for sensor
 * updates at game rate. An update is used only if at least 50 ms have passed since the last one
 * used. It is compared with the stored reading, and the size of the change, divided by the elapsed
 * time and scaled by 10000, is tested against a clamped threshold. unregisterSensor stops updates
 * and clearListener drops the callback.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector(private val context: Context) : SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    // 上一时刻的加速度
    private var lastX = 0f
    private var lastY = 0f
    private var lastZ = 0f

    private var listener: OnShakeListener? = null // 回调接口
    private var lastUpdateTime: Long = 0 // 上一次更新的时间，用于限制更新的频率，避免过频繁地回调函数
    /**
     * The default 5000 is the top of the range setThreshold allows, so it is the least sensitive
     * setting.
     */
    private var threshold = 5000 // 速度阀值，高于这个值才算是成功的摇一摇

    init {
        registerSensor()
    }


    /**
     * 清空引用
     */
    fun clearListener() {
        listener = null
    }

    fun setListener(listener: OnShakeListener) {
        this.listener = listener
    }

    /**
     * 设置阀值
     *
     * @param threshold 摇晃的阀值
     * 摇一摇的速度阀值，低于500的按500，高于5000的按5000
     * Math.sqrt((dx*dx+dy*dy+dz*dz))/(curTime- lastUpdateTime)*10000
     */
    fun setThreshold(threshold: Int) {
        var threshold = threshold
        // Clamped to 500..5000: 200 becomes 500, 8000 becomes 5000.
        if (threshold < 500) {
            threshold = 500
        }
        if (threshold > 5000) {
            threshold = 5000
        }
        this.threshold = threshold
    }

    /*
     * 注册感应器
     */
    fun registerSensor() {
        if (null == context) {
            return
        }
        // Failures in getting the service or registering are swallowed, leaving the detector
        // without updates.
        try {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            //注册监听器
            if (accelerometer != null) {
                sensorManager!!.registerListener(
                    this, accelerometer,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        } catch (e: Exception) {
        }
    }

    /*
     * 解绑感应器
     */
    fun unregisterSensor() {
        // Requires registerSensor to have set sensorManager, or the !! throws.
        sensorManager!!.unregisterListener(this)
    }




    override fun onSensorChanged(event: SensorEvent) {
        // 获取当前时间
        val curTime = System.currentTimeMillis()
        val millisInterval = curTime - lastUpdateTime
        // Events within 50 ms of the last one used are skipped without updating the stored
        // reading.
        if (millisInterval < 50) { // 过滤2次响应的时差
            return
        }
        lastUpdateTime = curTime
        // 传感器信息
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // 获得x,y,z的变化值
        val dx = x - lastX
        val dy = y - lastY
        val dz = z - lastZ
        // 将当前坐标设为旧值
        lastX = x
        lastY = y
        lastZ = z
        // Example: a change of (3,4,0) over 50 ms gives sqrt(25)=5, then 5/50*10000=1000, which
        // fires only if threshold is 1000 or less. The first event is measured over the time since
        // epoch, so its value is near zero.
        val angle = Math.sqrt((dx * dx + dy * dy + dz * dz).toDouble()) / millisInterval * 10000
        // 当达到速度阀值时，触发事件
        if (angle >= threshold) { // 达到
            if (listener != null) {
                listener!!.onShake()
            }
        }
    }

    public override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    interface OnShakeListener {
        fun onShake()
    }

    companion object
}
