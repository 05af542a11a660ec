/*
 * Builds and caches a device fingerprint: the ANDROID_ID joined with Build.BRAND, or a random UUID
 * when no usable ANDROID_ID exists, is hashed with Md5Utils and prefixed with a two-byte check
 * field. getDeviceFinger drives the chain getMd5DeviceId, getDeviceId, getAndroidId, then calls
 * generateCheckDigit. generateCheckDigit reads md5DeviceId and the isAndroidId and isUUId flags
 * that getDeviceId sets, so it must run after that chain. Each result is kept in an object field
 * and reused on later calls.
 */
package com.wellatro.yac.ftdevicefinger.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.wellatro.yac.ftdevicefinger.core.FtFingerApp
import com.wellatro.yac.ftdevicefinger.core.scrypt.Md5Utils
import java.util.UUID

object DeviceUtils {
    private var deviceId: String? = null
    private var deviceFinger: String? = null // deviceId md5 32 位,再加上两个byte位 的校验位
    private var md5DeviceId // deviceId 的 md5
            : String? = null
    /**
     * Set by getDeviceId and packed by generateCheckDigit into the low bits of the second check
     * byte; isUUId is only ever assigned true.
     */
    var isAndroidId = false
    var isUUId = false
    private var androidId: String? = null
    /**
     * Taken from FtFingerApp.context when the object is initialized; while it is null, getDeviceId
     * leaves deviceId unchanged.
     */
    var context: Context? = FtFingerApp.context

    fun getMd5DeviceId(): String? {
        if (!TextUtils.isEmpty(md5DeviceId)) {
            return md5DeviceId
        }
        // The hash is cached only once a non-empty id exists; if getDeviceId yields null or empty,
        // md5DeviceId stays null and the next call tries again.
        deviceId = getDeviceId()
        if (!TextUtils.isEmpty(deviceId)) {
            md5DeviceId = Md5Utils.generateMD5(deviceId)
        }
        return md5DeviceId
    }

    fun getDeviceFinger(): String? {
        if (!TextUtils.isEmpty(deviceFinger)) {
            return deviceFinger
        }
        md5DeviceId = getMd5DeviceId()
        deviceFinger = generateCheckDigit() + md5DeviceId
        return deviceFinger
    }

    /**
     * 生成两个字节的校验位
     */
    private fun generateCheckDigit(): String {
        val range = md5DeviceId
        val byte1 = "00"
        val byte2 = StringBuffer("000000")
        var b1: String = "00"
        // With no hash, b1 stays "00" and byte2 stays six zeros without the two flag bits.
        if (!TextUtils.isEmpty(range)) {
            val bytes = Md5Utils.hexStringToBytes(range)
            val b = bytes[0]
            val last = bytes.size - 1
            val b2 = bytes[last]
            // The first and last hash bytes are OR'd together, and only the last two binary digits
            // are kept; for example, an OR of 13 gives "1101" and then "01".
            val i = Md5Utils.byteToInteger(b) or Md5Utils.byteToInteger(b2)
            val s = Integer.toBinaryString(i)
            val bits = ArrayList<Boolean>()
            bits.add(isAndroidId)
            bits.add(isUUId)
            for (isBool in bits) {
                byte2.append(if (isBool) "1" else "0")
            }
            // A binary string shorter than two digits, which happens for values 0 and 1, gives
            // "00".
            b1 = if (s.length >= 2) {
                s.substring(s.length - 2, s.length)
            } else {
                "00"
            }
        }
        // 版本号
        val version = "0001"
        // The first byte is 00, then the four-bit version 0001, then b1, so b1 "01" gives
        // 00000101. The second byte is six zeros followed by isAndroidId and isUUId, so an id
        // built from ANDROID_ID gives 00000010.
        val rightByte = StringBuilder()
        rightByte.append(byte1)
        rightByte.append(version)
        rightByte.append(b1)
        ftLog.print("deviceId:$deviceId")
        ftLog.print("md5:$md5DeviceId")
        ftLog.print("byte1:$rightByte")
        ftLog.print("byte2:$byte2")
        val bytes = byteArrayOf(Md5Utils.bitToByte(rightByte.toString()), Md5Utils.bitToByte(byte2.toString()))
        return Md5Utils.bytes2HexString(bytes)
    }

    /**
     * AndroidId 与 Brand 拼接, 取不到 AndroidId 时使用随机 UUID
     */
    fun getDeviceId(): String? {
        // With a null context nothing is computed, and the cached deviceId is returned, possibly
        // null.
        if (context != null) {
            val androidId = getAndroidId()
            isAndroidId = !TextUtils.isEmpty(androidId)
            if (!TextUtils.isEmpty(androidId)) {
                // AndroidID 与 Brand的拼接
                deviceId = androidId + Build.BRAND
            } else {
                isUUId = TextUtils.isEmpty(androidId)
                // A new UUID is made on each call; the id stays stable within the process only
                // because getMd5DeviceId caches its hash.
                deviceId = UUID.randomUUID().toString()
            }
        }
        return deviceId
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String? {
        // The lookup is cached; any exception from the settings query yields "", which sends
        // getDeviceId to the UUID path.
        if (TextUtils.isEmpty(androidId)) {
            androidId = try {
                Settings.Secure.getString(context?.getContentResolver(), Settings.Secure.ANDROID_ID)
            } catch (e: Throwable) {
                ""
            }
        }
        // These two fixed values are treated as having no ANDROID_ID.
        if ("9774d56d682e549c" == androidId || "812345678912345" == androidId) {
            androidId = ""
        }
        ftLog.d("androidId:", " $androidId")
        return androidId
    }
}
