package com.wellatro.yac.ftdevicefinger.core.storage

import android.Manifest
import android.content.Context
import android.text.TextUtils
import com.wellatro.yac.ftdevicefinger.core.FtFingerApp
import com.wellatro.yac.ftdevicefinger.core.utils.FileUtil
import com.wellatro.yac.ftdevicefinger.core.utils.PermissionUtils

/**
 * 外部存储文件保存设备指纹密文
 */
class FingerStorage : IFingerStorage {

    override fun readEncryptId(context: Context): String? {
        if (!PermissionUtils.hasPermissionGroup(Manifest.permission.READ_EXTERNAL_STORAGE, context)) {
            return null
        }
        return FileUtil.read(FileUtil.getExternalFile(DIR_NAME, FILE_NAME))
    }

    override fun saveEncryptId(context: Context, encryptId: String) {
        if (!PermissionUtils.hasPermissionGroup(Manifest.permission.WRITE_EXTERNAL_STORAGE, context)) {
            return
        }
        FileUtil.write(FileUtil.getExternalFile(DIR_NAME, FILE_NAME), encryptId)
    }

    // 每个进程校验一次，外部文件与当前密文不同则重写
    override fun check(context: Context, checked: String) {
        if (FtFingerApp.checked == true) {
            return
        }
        if (!TextUtils.equals(readEncryptId(context), checked)) {
            saveEncryptId(context, checked)
        }
        FtFingerApp.checked = true
    }

    companion object {
        private const val DIR_NAME = "FtDeviceFinger"
        private const val FILE_NAME = "/device_finger"
    }
}
