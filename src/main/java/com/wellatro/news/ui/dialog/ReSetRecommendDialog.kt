/*
 * Shows a non-modal bar near the bottom of the screen that asks the user to turn on personalized
 * recommendation, and decides when that bar may appear. Tapping open stores the opt-in flag, binds
 * push tokens for the device's push type, shows a toast and reports. Tapping close increments a
 * close counter and records the close time. The static canShow reads these same values from
 * UserConfig and GlobalConfig, so the click handlers decide whether the bar can appear again. On
 * every dismissal the hosting NavibarHomeActivity is told the bar is no longer showing, and any
 * pending auto-close is cancelled.
 */
package com.wellatro.news.ui.dialog

import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.wellatro.news.R
import com.wellatro.news.api.push.PushBindGeTuiTokenApi
import com.wellatro.news.api.push.PushBindHonorTokenApi
import com.wellatro.news.api.push.PushBindHuaweiTokenApi
import com.wellatro.news.api.push.PushBindOppoTokenApi
import com.wellatro.news.api.push.PushBindUmengTokenApi
import com.wellatro.news.api.push.PushBindVivoTokenApi
import com.wellatro.news.api.push.PushBindXiaomiTokenApi
import com.wellatro.news.common.util.ToastUtils
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.preference.UserConfig
import com.wellatro.news.push.IPushDelegate
import com.wellatro.news.ui.navibar.NavibarHomeActivity
import com.wellatro.news.util.DensityUtil
import com.wellatro.nightmode.widget.YdImageView
import com.wellatro.report.Report

class ReSetRecommendDialog : DialogFragment(), View.OnClickListener {
    lateinit var open: TextView
    lateinit var close: YdImageView

    /**
     * This Handler is built with no explicit Looper and carries the delayed close posted by
     * automaticClose; both dismiss paths clear it.
     */
    private val handler = Handler()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses on the dialog are forwarded to the host activity instead of only cancelling
        // the dialog.
        val dialog = object : Dialog(activity) {
            override fun onBackPressed() {
                activity.onBackPressed()
            }
        }
        val window = dialog.window
        if (window != null) {
            val attr = window.attributes
            // requestFeature has to run before setContentView below, because the window rejects
            // feature requests once content is added.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            // FLAG_NOT_TOUCH_MODAL lets touches outside the bar reach the screen behind it, and
            // clearing the dim keeps that screen fully visible, so the bar floats over the page
            // instead of blocking it.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attr.format = PixelFormat.TRANSLUCENT
            attr.gravity = Gravity.BOTTOM or Gravity.CENTER
            // With BOTTOM gravity, y moves the window up from the bottom edge, here by 52dp.
            attr.y = DensityUtil.dp2px(52f)
            window.attributes = attr
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val inflater = activity.layoutInflater
        val view = inflater.inflate(R.layout.recommend_reset_dialog, null)
        dialog.setContentView(view)
        if (window != null) {
            // The size is set after setContentView: the width is the screen width less 30dp, which
            // leaves 15dp on each side when centered, and the height is fixed at 39dp.
            window.setLayout(DensityUtil.getScreenWidth() - DensityUtil.dp2px(30f),
                    DensityUtil.dp2px(39f))
        }
        initWidget(view as ViewGroup)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both fields are lateinit, so this has to run before any click reaches onClick.
     */
    fun initWidget(view: ViewGroup) {
        open = view.findViewById(R.id.open)
        close = view.findViewById(R.id.close)
        open.setOnClickListener(this)
        close.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.open -> {
                // Once this flag is 1, canShow returns false on its first check.
                GlobalConfig.getInstance().personalRecommendationAllowedOrNot = 1
                // do push bind
                sendBindTokenApis(false)
                // From API level M the toast is given the fragment context; below that the
                // overload without a context is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ToastUtils.showShort(context, "个性化推荐已开启")
                } else {
                    ToastUtils.showShort("个性化推荐已开启")
                }
                Report.Builder(2502).page(17).card(6544).submit()
                dismiss()
            }
            R.id.close -> {
                dismiss()
                // The raised close count and this timestamp are what canShow uses to space out
                // later appearances.
                UserConfig.getInstance().recommendDialogCloseTimes = UserConfig.getInstance().recommendDialogCloseTimes + 1
                UserConfig.getInstance().recommendDialogCloseTime = System.currentTimeMillis()
                Report.Builder(801).page(17).card(6544).actionId("Close").submit()
            }
        }
    }

    /**
     * Dismisses the bar 6000 ms after the call, unless a dismissal clears the handler first.
     */
    fun automaticClose() {
        handler.postDelayed({
            dismiss()
        }, 6000)
    }

    override fun dismiss() {
        // super.dismiss only runs while a FragmentManager is attached, but the host flag and the
        // pending callbacks are reset either way.
        if (fragmentManager != null) {
            super.dismiss()
        }
        if (activity is NavibarHomeActivity && !activity.isFinishing) {
            (activity as NavibarHomeActivity).setRecommendDialogShowing(false)
        }
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * This runs when the underlying Dialog is dismissed by any route, so the host flag and the
     * handler are reset here as well as in dismiss().
     */
    override fun onDismiss(di: DialogInterface?) {
        super.onDismiss(di)
        if (activity is NavibarHomeActivity && !activity.isFinishing) {
            (activity as NavibarHomeActivity).setRecommendDialogShowing(false)
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * do bind
     */
    fun sendBindTokenApis(enablePush: Boolean) {
        // With enablePush false, the first two token binds are always sent. One vendor bind is
        // added only when the push type string matches and Build.BRAND agrees; the first branch
        // accepts either of two brands, the second only one. The three binds below depend on the
        // push type alone and run whatever enablePush is.
        if (!enablePush) {
            PushBindUmengTokenApi(null).dispatch()
            PushBindGeTuiTokenApi(null).dispatch()
            if (TextUtils.equals("huaweiPush", IPushDelegate.getInstance().pushType) && (Build.BRAND.equals("huawei", ignoreCase = true) || Build.BRAND.equals("honor", ignoreCase = true))) {
                PushBindHuaweiTokenApi(null)
                        .dispatch()
            } else if (TextUtils.equals("honorPush", IPushDelegate.getInstance().pushType) && Build.BRAND.equals("honor", ignoreCase = true)) {
                PushBindHonorTokenApi(null)
                        .dispatch()
            }
        }
        if (TextUtils.equals("xiaomiPush", IPushDelegate.getInstance().pushType)) {
            PushBindXiaomiTokenApi(null)
                    .dispatch()
        }
        if (TextUtils.equals("oppoPush", IPushDelegate.getInstance().pushType)) {
            PushBindOppoTokenApi(null)
                    .dispatch()
        }
        if (TextUtils.equals("vivoPush", IPushDelegate.getInstance().pushType)) {
            PushBindVivoTokenApi(null)
                    .dispatch()
        }
    }

    companion object {
        /**
         * 是否可以展示个性化推荐弹窗
         */
        @JvmStatic
        fun canShow(): Boolean {
            // The method returns false at once when recommendation is already enabled.
            val time = System.currentTimeMillis()
            val closeTime = UserConfig.getInstance().recommendDialogCloseTimes
            val currentTimeClose = UserConfig.getInstance().recommendDialogCloseTime
            val showTimes = UserConfig.getInstance().recommendDialogShowTimes
            val currentTimeShow = UserConfig.getInstance().recommendDialogShowTime
            val recommendOrNot = GlobalConfig.getInstance().personalRecommendationAllowedOrNot
            if (recommendOrNot == 1) {
                return false
            }
            // After any close, the bar may show only if more than 7 days (604,800,000 ms) have
            // passed since the last close, the close count is below 2 and the show count is below
            // 3. For example, one close 8 days ago with 2 shows returns true, while a close count
            // of 2 returns false.
            if (closeTime > 0) {  //用户关闭了弹窗
                //1.最多累计展示3次
                //2.关闭后间隔≥7天才再次展示
                return if (time - currentTimeClose > 60 * 60 * 24 * 7 * 1000L && closeTime < 2 && showTimes < 3) {
                    true
                } else false
            } else {  // 用户没有关闭弹窗
                // With no close recorded, show counts 0 and 1 pass. From 2 on, the bar waits until
                // more than 7 days have passed since the last show, then resets the show count to
                // 0 so the cycle starts over.
                if (showTimes < 2) {
                    return true
                } else {
                    if (time - currentTimeShow > 60 * 60 * 24 * 7 * 1000L) {
                        UserConfig.getInstance().recommendDialogShowTimes = 0
                        return true
                    } else {
                        return false
                    }
                }
            }
        }

        @JvmStatic
        fun newInstance(): ReSetRecommendDialog? {
            // Each call returns a new dialog; the nullable return type is never null here.
            return ReSetRecommendDialog()
        }
    }
}
