/*
 * Observes an activity's lifecycle and counts its time in the foreground. Once about five seconds
 * have built up, it asks the activity for READ_PHONE_STATE with a simple tip and records in
 * GlobalConfig that the prompt was shown. onCreate creates the main-thread handler that every
 * later step needs. onResume starts or resumes the countdown, onPause adds the elapsed time and
 * cancels pending checks, and a null handler marks the observer as finished.
 */
package com.wellatro.news.ui.guide.permission

import android.Manifest
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.wellatro.account.R
import com.wellatro.news.common.util.PermissionUtil
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.ui.HipuBaseAppCompatActivity
import com.wellatro.news.util.LogUtils
import com.wellatro.news.util.ResourceUtil

/**
 * 页面前台累计停留满五秒后弹出电话权限申请
 */

class PhoneStatePermissionV2(context: HipuBaseAppCompatActivity) : LifecycleObserver {

    /**
     * Required foreground time, 5,000 ms.
     */
    val MIN_TIME = (5 * 1000).toLong()
    val TAG = "PhoneStatePermissionV2"

    var currentTotalTime: Long = 0
    var mContext: HipuBaseAppCompatActivity
    var handler: Handler? = null
    var isPause: Boolean = false
    var startTime: Long = 0
    private var title: String = ResourceUtil.getString(R.string.permission_ref_phone_title)
    private var content: String = ResourceUtil.getString(R.string.permission_get_phone)

    init {
        this.mContext = context
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        isPause = false
        handler = Handler(Looper.getMainLooper())
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        LogUtils.e(TAG,"showRequestPermission=${showRequestPermission()}")
        if (showRequestPermission()) {
            startTime = System.currentTimeMillis()
            if (isPause) {
                // Example: 3,000 ms counted before a pause gives a delay of max(5,000 - 3,000, 0)
                // = 2,000 ms.
                handler?.postDelayed({ tryRequest() }, Math.max(MIN_TIME - currentTotalTime, 0))
            } else {
                startTime = System.currentTimeMillis()
                handler?.postDelayed({ tryRequest() }, MIN_TIME)

            }
        } else {
            // Clearing the handler makes showRequestPermission false on every later resume, since
            // only onCreate creates a new one.
            handler = null
        }
    }

    /**
     * 未授予电话权限且未弹过申请时才需要申请
     */
    private fun showRequestPermission(): Boolean {
        return handler != null && !PermissionUtil.hasPermissionGroup(Manifest.permission.READ_PHONE_STATE) && !GlobalConfig.getInstance().hasShowPhoneStateRequest
    }

    private fun tryRequest() {
        currentTotalTime += (System.currentTimeMillis() - startTime)
        LogUtils.v(TAG, "try = $currentTotalTime")

        if (currentTotalTime >= MIN_TIME) {
            // 4006 is the request code passed to the activity with the tip title and content.
            mContext.requestPermissionWithSimpleTipV3(mContext, 4006, title, content, Manifest.permission.READ_PHONE_STATE)
            handler?.removeCallbacksAndMessages(null)
            // Recording the prompt and nulling the handler keep it from being shown again, both on
            // this screen and on later launches through hasShowPhoneStateRequest.
            GlobalConfig.getInstance().setHasShowPhoneStateRequest()
            handler = null
        } else {
            LogUtils.e(TAG, "try MIN_TIME - currentTotalTime = " + (MIN_TIME - currentTotalTime))
            handler?.postDelayed({ tryRequest() }, Math.max(MIN_TIME - currentTotalTime, 0))
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isPause = true
        currentTotalTime += (System.currentTimeMillis() - startTime)
        handler?.removeCallbacksAndMessages(null)
        LogUtils.v(TAG, "onPause=$currentTotalTime")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler?.removeCallbacksAndMessages(null)
    }
}
