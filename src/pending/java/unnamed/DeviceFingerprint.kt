/*
 * Provides a stable device ID, kept encrypted in private shared preferences and, when the device
 * finger feature is enabled, in a token store chosen at init. getDeviceId tries the in-memory
 * value, then the token store, then preferences. It generates a new ID only when all of these
 * fail, and writes results back to the other stores. deviceId and encryptedDeviceId are shared
 * mutable state that decryptDeviceId and generateDeviceId overwrite.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.wellatro.yac.ftdevicefinger.core.storage.AndroidQFingerStorage
import com.wellatro.yac.ftdevicefinger.core.storage.FingerStorage
import java.io.UnsupportedEncodingException
import java.security.GeneralSecurityException

object DeviceFingerprint {
    @JvmField
    var encryptedDeviceId: String? = null

    @JvmField
    var deviceId: String? = null
    private val context: Context?
    private var storage: TokenStore? = null

    init {
        context = AppContextHolder.getAppContext()
        // On Android Q and above without legacy storage access, the Q-specific storage is used;
        // otherwise the default one is.
        storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !ExternalStorageChecker.isLegacyStorageAccessible()) {
            AndroidQFingerStorage()
        } else {
            FingerStorage()
        }
    }

    private class DeviceIdSaver internal constructor(private val deviceId: String) : Runnable {

        /**
         * Runs on its own thread, started by generateDeviceId; the write is skipped when no app
         * context was available at init.
         */
        override fun run() {
            val context = DeviceFingerprint.context
            if (context != null) {
                storage?.writeToken(context, deviceId)
            }
        }
    }

    private fun putString(key: String, value: String) {
        SharedPrefsHelper.getInstance().putEncryptedString(context, "FtDeviceFinger", Context.MODE_PRIVATE, key, value)
    }

    private fun getBoolean(name: String, defaultValue: Boolean): Boolean {
        return SharedPrefsHelper.getInstance().getBoolean(context, "FtDeviceFinger", Context.MODE_PRIVATE, name, defaultValue)
    }

    private fun getString(name: String, defaultValue: String?): String? {
        return SharedPrefsHelper.getInstance().getString(context, "FtDeviceFinger", Context.MODE_PRIVATE, name, defaultValue)
    }

    private fun putBoolean(key: String, value: Boolean) {
        SharedPrefsHelper.getInstance().putBoolean2(context, "FtDeviceFinger", Context.MODE_PRIVATE, key, value)
    }

    private fun decryptDeviceId(): Boolean {
        // An empty cipher text fails without touching deviceId; otherwise deviceId is replaced by
        // the decrypted result, even if that result is empty.
        if (TextUtils.isEmpty(encryptedDeviceId)) {
            return false
        }
        LogUtilHolder.getLog().debug("---->", "decryptDeviceId: $encryptedDeviceId")
        deviceId = CryptoUtils.decrypt("DEVICE_FINGER_KEY", encryptedDeviceId)
        return !TextUtils.isEmpty(deviceId)
    }

    @Throws(UnsupportedEncodingException::class, GeneralSecurityException::class)
    fun getDeviceId(): String? {
        if (FtDeviceFingerHolder.getDeviceFinger().isEnabled()) {
            // 已同步到外部存储
            val externalDeviceId = getBoolean("external_synced", false)
            // Already synced and cached in memory: the token is saved again and the cached ID is
            // returned without reading storage.
            if (externalDeviceId && !TextUtils.isEmpty(deviceId)) {
                storage?.saveToken(context!!, encryptedDeviceId!!)
                return deviceId
            }

            // 未同步到外部存储
            if (!externalDeviceId) {
                // A token found in the external store is copied into preferences and marked
                // synced, so later calls take the fast path above.
                encryptedDeviceId = context?.let { storage?.readToken(it) }
                val decryptRes = decryptDeviceId()
                if (decryptRes) {
                    putBoolean("external_synced", true)
                    if (null != encryptedDeviceId) {
                        putString("device_finger", encryptedDeviceId!!)
                    }
                    storage?.saveToken(context!!, encryptedDeviceId!!)
                    return deviceId
                }
            }
        }
        // Fallback when the feature is off or the external lookup failed: the preferences copy is
        // used and pushed to the token store if the feature is enabled.
        encryptedDeviceId = getString("device_finger", "")
        LogUtilHolder.getLog().info("----->share:" + encryptedDeviceId)
        val decryptRes = decryptDeviceId()
        if (decryptRes) {
            if (FtDeviceFingerHolder.getDeviceFinger().isEnabled()) {
                storage?.saveToken(context!!, encryptedDeviceId!!)
            }
            return deviceId
        }
        generateDeviceId()
        return deviceId
    }

    private fun generateDeviceId() {
        // Any ID already in memory is kept, so generation happens only when no ID exists.
        if (!TextUtils.isEmpty(deviceId)) {
            return
        }
        deviceId = DeviceIdentifier.getInstance().getUniqueId()
        encryptedDeviceId = CryptoUtils.encrypt("DEVICE_FINGER_KEY", deviceId)
        if (null != encryptedDeviceId) {
            putString("device_finger", encryptedDeviceId!!)
            if (FtDeviceFingerHolder.getDeviceFinger().isEnabled()) {
                // The external write runs on a new thread, while the preferences write above
                // happens at once.
                Thread(DeviceIdSaver(encryptedDeviceId!!)).start()
            }
        }
    }
}
