/*
 * Runs runtime permission requests and routes each result back to the listener that started it.
 * requestPermissionsByFragment stores the listener under a random request code and asks only for
 * permissions not yet granted. If none remain, it answers at once. onRequestPermissionsResult
 * looks the listener up by that code and reports one of three outcomes: all granted, denied, or
 * the rationale case.
 */
package com.wellatro.news.util.permissionUtils

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.wellatro.news.util.LogUtils
import java.util.Random

open class PermissionHelperFragmentV4 : Fragment() {
    private val TAG = "PermissionHelperFragmentV4"
    private val mCodeGenerator = Random()
    /**
     * Keyed by request code. A null listener may be stored, in which case results are only logged.
     */
    private val mCallbacks = SparseArray<PermissionListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and so mCallbacks, across activity recreation, so a result that
        // arrives later still finds its listener.
        retainInstance = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun requestPermissionsByFragment(permissions: Array<String>, listener: PermissionListener?) {
        val requestCode = makeRequestCode()
        mCallbacks.put(requestCode, listener)

        val permissionToRequest = ArrayList<String>()
        // With no context attached, every permission is skipped, so the request ends as all
        // granted.
        permissions.forEach { permissionItem ->
            context?.let {
                if (ContextCompat.checkSelfPermission(it, permissionItem)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionToRequest.add(permissionItem)
                }
            }
        }

        if (permissionToRequest.isEmpty()) {
            // Answered synchronously, so the entry just stored in mCallbacks is never looked up.
            permissionAllGranted(listener)
        } else {
            LogUtils.e(TAG,"requestPermissions =$requestCode")
            requestPermissions(permissionToRequest.toTypedArray(), requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e(TAG,"onRequestPermissionsResult =$requestCode")
        val callback: PermissionListener? = mCallbacks.get(requestCode)
        LogUtils.e(TAG,"onRequestPermissionsResult  callback!=" + (callback != null))
        // An empty grantResults array calls no listener method.
        if (grantResults.isNotEmpty()) {
            // grant results are in the same order as the permissions array
            val deniedList = ArrayList<String>()
            for (grantIndex in 0 until grantResults.size) {
                if (grantResults[grantIndex] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(permissions[grantIndex])
                }
            }

            if (deniedList.isEmpty()) {
                permissionAllGranted(callback)
            } else {
                // return Whether you should show UI with rationale for requesting a permission
                for (deniedStr in deniedList) {
                    // If any denied permission returns false here, the whole denied list goes to
                    // onShouldShowRationale. onDenied is reached only when every denied permission
                    // returns true.
                    if (!shouldShowRequestPermissionRationale(deniedStr)) {
                        permissionShouldShowRationale(callback,deniedList)
                        return
                    }
                }

                permissionHasDenied(callback, deniedList)
            }
        }
    }

    private fun permissionAllGranted(listener: PermissionListener?) {
        LogUtils.e(TAG,"permissionAllGranted=" + (listener != null))
        listener?.onGranted()
    }

    private fun permissionHasDenied(listener: PermissionListener?, deniedList: List<String>) {
        listener?.onDenied(deniedList)
    }

    private fun makeRequestCode(): Int {
        var requestCode: Int
        var tryCount = 0
        do {
            // Draws from 0 to 65534 and redraws a code already in mCallbacks, up to 10 tries.
            // After that, the last draw is used even if it is taken.
            requestCode = mCodeGenerator.nextInt(0xffff)
            tryCount++
        } while (mCallbacks.indexOfKey(requestCode) >= 0 && tryCount < 10)
        return requestCode
    }

    private fun permissionShouldShowRationale(
            listener: PermissionListener?,
            deniedList: List<String>) {
        listener?.onShouldShowRationale(deniedList)
    }
}
