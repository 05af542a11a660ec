/*
 * Settings screen with one row per permission plus a clipboard switch. Each resume re-reads the
 * current grants and relabels every row: "去设置" when granted, "去开启" when not. Tapping the clipboard
 * row flips a flag stored in GlobalConfig and updates its label in place. Tapping any other row
 * hands off to PermissionUtil.jumpPermissionPage. Rows have no per-row behaviour beyond that
 * split.
 */
package com.wellatro.news.ui.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellatro.news.R
import com.wellatro.news.common.util.PermissionUtil
import com.wellatro.news.common.util.ToastUtils
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.ui.HipuBaseAppCompatActivity

class PermissionSettingActivity : HipuBaseAppCompatActivity(), View.OnClickListener {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_setting)
        setToolbarTitleText(getString(R.string.title_per_manager));
        setToolbarTitleSize(50);

        // All six rows share this activity as listener, so onClick tells them apart by view
        // identity.
        findViewById<RelativeLayout>(R.id.rl_per_storage).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.rl_per_camera).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.rl_per_audio).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.rl_per_location).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.rl_per_phone).setOnClickListener(this);
        findViewById<RelativeLayout>(R.id.rl_per_clipboard).setOnClickListener(this);
    }

    /**
     * Labels are refreshed here rather than in onCreate so that returning from the system
     * permission page shows grants changed there.
     */
    public override fun onResume() {
        super.onResume()
        // Storage and audio are checked as permission groups by name, while camera, location and
        // phone use dedicated PermissionUtil helpers.
        if (PermissionUtil.hasPermissionGroup("android.permission.WRITE_EXTERNAL_STORAGE")) {
            findViewById<TextView>(R.id.tv_per_storage).text = "去设置"
        } else {
            findViewById<TextView>(R.id.tv_per_storage).text = "去开启"
        }

        if (PermissionUtil.hasCameraPermission()) {
            findViewById<TextView>(R.id.tv_per_camera).text = "去设置"
        } else {
            findViewById<TextView>(R.id.tv_per_camera).text = "去开启"
        }
        if (PermissionUtil.hasPermissionGroup("android.permission.RECORD_AUDIO")) {
            findViewById<TextView>(R.id.tv_per_audio).text = "去设置"
        } else {
            findViewById<TextView>(R.id.tv_per_audio).text = "去开启"
        }
        if (PermissionUtil.hasLocationPermission()) {
            findViewById<TextView>(R.id.tv_per_location).text = "去设置"
        } else {
            findViewById<TextView>(R.id.tv_per_location).text = "去开启"
        }
        if (PermissionUtil.hasReadPhonePermission()) {
            findViewById<TextView>(R.id.tv_per_phone).text = "去设置"
        } else {
            findViewById<TextView>(R.id.tv_per_phone).text = "去开启"
        }

        // The clipboard row reflects an app-stored preference, not a system permission, and uses
        // "已开启" for the enabled state instead of "去设置".
        run {
            if (GlobalConfig.getInstance().clipboardAllowedOrNot) {
                findViewById<TextView>(R.id.tv_per_clipboard).text = "已开启"
            } else {
                findViewById<TextView>(R.id.tv_per_clipboard).text = "去开启"
            }
        }
    }

    override fun onBack(v: View) {
        onBackPressed()
    }

    /**
     * Only the clipboard row is handled in-app; every other registered row, including any row
     * added later, falls to the system permission page.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<RelativeLayout>(R.id.rl_per_clipboard)) {
            // The flag is read back after being written, so the toast and the label both show the
            // stored value; for example, false becomes true and the label reads "已开启".
            GlobalConfig.getInstance().setClipboardAllowedOrNot(!GlobalConfig.getInstance().clipboardAllowedOrNot)
            ToastUtils.showShort(if (GlobalConfig.getInstance().clipboardAllowedOrNot) "已开启" else "已关闭")
            findViewById<TextView>(R.id.tv_per_clipboard).text = if (GlobalConfig.getInstance().clipboardAllowedOrNot) "已开启" else "去开启"
        } else {
            PermissionUtil.jumpPermissionPage()
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) return
            if (context is Activity && context.isFinishing()) return
            val intent = Intent(context, PermissionSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Returns false to the base class's swipe-back check for this screen.
     */
    override fun allowSwipeBack(): Boolean {
        return false
    }
}
