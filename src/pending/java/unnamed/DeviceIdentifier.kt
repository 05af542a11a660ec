/*
 * Derives a device identifier and caches it in the singleton's fields. getUniqueId calls getMd5Id,
 * which hashes the id from generateDeviceId: the Android ID plus the brand, or else a random UUID.
 * buildDeviceCode then encodes which source was used, plus two bits from the hash, as two
 * hex-coded bytes that are prefixed to the hash. buildDeviceCode reads md5Id and both flags, so it
 * only means something after getMd5Id has run, which getUniqueId ensures.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.util.UUID

/**
 * 可以计算出唯一code的设备码生成器
 */
object DeviceIdentifier {
    private var context: Context? = null
    private var deviceId: String? = null
    private var md5Id: String? = null
    private var uniqueId: String? = null
    private var androidId: String? = null
    /**
     * generateDeviceId sets these two flags, and they become the last two bits of the second byte.
     */
    private var hasRandomId = false
    private var hasAndroidId = false
    /**
     * 构造该机器的唯一设备码
     */
    fun buildDeviceCode(): String {
            val buffer = StringBuffer("000000")
            var byte4 = "00"
            if (!TextUtils.isEmpty(md5Id)) {
                val bytes = Md5Utils.hexString2Bytes(md5Id!!)
                val byte1 = bytes[0]
                // Example: if Md5Utils.byte2Int gives 26 for the first byte and 5 for the last, OR
                // gives 31, binary 11111, so byte4 becomes 11 and the first byte string is
                // 00000111.
                val byte2 = (Md5Utils.byte2Int(byte1) or Md5Utils.byte2Int(bytes[bytes.size - 1]))
                val bit16Channel = Integer.toBinaryString(byte2)
                val diff = arrayListOf<Boolean>(hasAndroidId, hasRandomId)
                for (flag in diff) {
                    buffer.append(if (flag) "1" else "0")
                }
                if (bit16Channel.length >= 2) {
                    byte4 = bit16Channel.substring(bit16Channel.length - 2, bit16Channel.length)
                }
            }
            val byte1 = StringBuilder()
            byte1.append("00")
            byte1.append("0001")
            byte1.append(byte4)
            LogUtilHolder.log.e("deviceId:$deviceId")
            LogUtilHolder.log.e("md5:$md5Id")
            LogUtilHolder.log.e("byte1:" + byte1.toString())
            LogUtilHolder.log.e("byte2:" + buffer.toString())
            val uniqueByte = Md5Utils.bytes2HexString(
                byteArrayOf(
                    Md5Utils.binaryString2Byte(byte1.toString()),
                    Md5Utils.binaryString2Byte(buffer.toString())
                )
            )
            return uniqueByte
        }

    init {
        context = AppContextHolder.instance.context
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
            // The lookup is repeated while the cached value is empty, and a failing lookup caches
            // an empty string.
            if (TextUtils.isEmpty(androidId)) {
                androidId = try {
                    Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
                } catch (ignored: Throwable) {
                    ""
                }
            }

            // These two fixed values are cleared to empty, so generateDeviceId treats them as
            // having no Android ID.
            if ("9774d56d682e549c" == androidId) {
                androidId = ""
            } else if ("812345678912345" == androidId) {
                androidId = ""
            }
            LogUtilHolder.log.info("androidId:", " $androidId")
            return androidId
        }

    /**
     * 获取唯一 id
     */
    fun getUniqueId(): String? {
        if (!TextUtils.isEmpty(uniqueId)) {
            return uniqueId
        }
        md5Id = getMd5Id()
        uniqueId = buildDeviceCode() + md5Id
        return uniqueId
    }

    /**
     * 获取该机器的设备码
     */
    fun generateDeviceId(): String? {
        if (context != null) {
            val id = getAndroidId()
            val brand = Build.BRAND
            hasAndroidId = !TextUtils.isEmpty(id)
            if (!TextUtils.isEmpty(id)) {
                deviceId = (id + brand)
            } else {
                // Each call without an Android ID yields a new UUID, and getMd5Id caching the hash
                // keeps the result stable after the first success.
                hasRandomId = true
                deviceId = UUID.randomUUID().toString()
            }
        }
        return deviceId
    }

    fun getMd5Id(): String? {
        if (!TextUtils.isEmpty(md5Id)) {
            return md5Id
        }
        deviceId = generateDeviceId()
        if (!TextUtils.isEmpty(deviceId)) {
            md5Id = Md5Utils.md5(deviceId!!)
        }
        return md5Id
    }
}
