/*
 * Keeps one encrypted device finger in sync between private SharedPreferences and, when
 * ftDeviceFingerManager.isUseExtStoragePermission is set, an IFingerStorage copy on external
 * storage. getDeviceFinger first prefers a copy from external storage not yet synced, then falls
 * back to preferences, and finally generates a new finger through saveDeviceFinger. encryptId and
 * deviceFinger are shared working state: decryptDeviceId reads encryptId and overwrites
 * deviceFinger, so each path sets encryptId before decrypting.
 */
package com.wellatro.yac.ftdevicefinger.core.utils

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.wellatro.yac.ftdevicefinger.core.FtFingerApp
import com.wellatro.yac.ftdevicefinger.core.ftDeviceFingerManager
import com.wellatro.yac.ftdevicefinger.core.scrypt.AESCryptUtils
import com.wellatro.yac.ftdevicefinger.core.storage.AndroidQFingerStorage
import com.wellatro.yac.ftdevicefinger.core.storage.FingerStorage
import com.wellatro.yac.ftdevicefinger.core.storage.IFingerStorage
import com.wellatro.yac.ftdevicefinger.core.utils.androidq.AndroidQStorageUtils

object FtFingerUtils {
    var encryptId: String? = null
    private var deviceFinger: String? = null
    private val context: Context? = FtFingerApp.context
    private var fingerStorage: IFingerStorage? = null

    // 根据系统版本及外部存储情况选择存储方式
    init {
        // On Android Q or later without external storage, as reported by AndroidQStorageUtils,
        // AndroidQFingerStorage is used; otherwise FingerStorage is used.
        fingerStorage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && !AndroidQStorageUtils.INSTANCE.hasExternal()
        ) {
            AndroidQFingerStorage()
        } else {
            FingerStorage()
        }
    }

    fun saveDeviceFinger() {
        // Once a finger is in memory, nothing is regenerated or rewritten.
        if (!TextUtils.isEmpty(deviceFinger)) {
            return
        }
        deviceFinger = DeviceUtils.getDeviceFinger()
        // 使用固定密钥加密
        encryptId = AESCryptUtils.encrypt("YDYACDEVICEFINGER", deviceFinger)
        // A null ciphertext stores nothing. Preferences are written on the calling thread, and the
        // external copy is written on a new thread only when the permission flag is set.
        encryptId?.let {
            commitString("device_finger", it)
            if (ftDeviceFingerManager.isUseExtStoragePermission) {
                Thread {
                    if (context != null) {
                        fingerStorage?.saveEncryptId(context, it)
                    }
                }.start()
            }
        }
    }

    fun getDeviceFinger(): String? {
        if (ftDeviceFingerManager.isUseExtStoragePermission) {
            // 只有同步过了才能拿
            val isExternalSynced = getBoolean("external_synced", false)
            // After the first sync, an in-memory finger is returned directly, once check has run
            // against storage; the !! throws if context or encryptId is null.
            if (isExternalSynced && !TextUtils.isEmpty(deviceFinger)) {
                if (fingerStorage != null) {
                    fingerStorage?.check(context!!, encryptId!!)
                }
                return deviceFinger
            }
            if (!isExternalSynced) {
                // The external copy is read only before the first sync; if it decrypts, it is
                // mirrored into preferences and the sync flag is set, so later calls skip this
                // read.
                encryptId = if (context != null) fingerStorage?.readEncryptId(context) else null
                if (decryptDeviceId()) {
                    commitBoolean("external_synced", true)
                    encryptId?.let {
                        commitString("device_finger", it)
                    }
                    fingerStorage?.check(context!!, encryptId!!)
                    return deviceFinger
                }
            }
        }
        // This is the fallback for when external storage is off, empty, or undecryptable, or when
        // a synced process has no finger in memory yet.
        encryptId = getString("device_finger", "")
        ftLog.print("----->share:$encryptId")
        if (decryptDeviceId()) {
            if (ftDeviceFingerManager.isUseExtStoragePermission) {
                fingerStorage?.check(context!!, encryptId!!)
            }
            return deviceFinger
        } else {
            // Neither source decrypted, so a new finger is generated and stored.
            saveDeviceFinger()
        }
        return deviceFinger
    }

    /**
     * 解密 返回false,需要重新加密
     */
    fun decryptDeviceId(): Boolean {
        // False for an empty ciphertext or an empty decryption; either one makes getDeviceFinger
        // regenerate.
        return if (TextUtils.isEmpty(encryptId)) {
            false
        } else {
            ftLog.d("---->", "decryptDeviceId: $encryptId")
            deviceFinger = AESCryptUtils.decrypt("YDYACDEVICEFINGER", encryptId)
            !TextUtils.isEmpty(deviceFinger)
        }
    }

    /**
     * 存储基础类型数据
     */
    fun commitString(key: String, region: String) {
        // Every preference helper uses the private file "FtDeviceFinger".
        SharedPreferenceUtil.getInstance().putString(context, "FtDeviceFinger", Context.MODE_PRIVATE, key, region)
    }

    fun getString(key: String, defValue: String): String? {
        return SharedPreferenceUtil.getInstance()
            .getString(context, "FtDeviceFinger", Context.MODE_PRIVATE, key, defValue)
    }

    fun commitBoolean(key: String, b: Boolean) {
        SharedPreferenceUtil.getInstance().putBoolean(context, "FtDeviceFinger", Context.MODE_PRIVATE, key, b)
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return SharedPreferenceUtil.getInstance()
            .getBoolean(context, "FtDeviceFinger", Context.MODE_PRIVATE, key, defValue)
    }
}
