/*
 * Shows one channel in a browse-only mode. launch passes the ChannelData as an extra. onCreate
 * places a SingleNormalChannelFragment for that data in the fragment container and wires up the
 * toolbar views. Both the exit title and the back key open the same confirm dialog, whose confirm
 * button restarts the app at its guide screen and finishes this activity.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage

import com.jalrelia.wellatro.R

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.singlenormal.SingleNormalChannelFragment
import com.wellatro.news.ui.widgets.dialog.SimpleDialog
import com.wellatro.news.util.LogUtils
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams
import com.wellatro.report.Report

import kotlin.jvm.JvmStatic

/**
 * 仅浏览模式的频道页，返回和退出都需要用户确认
 */
class OnlyBrowseChannelActivity : BaseRefreshPageActivity(), View.OnClickListener,
    IPageTimeEventExtraParams {
    companion object {
        private const val TIME_EXIT = 2000

        @JvmStatic
        fun launch(context: Context?, data: ChannelData) {
            context ?: return
            val intent = Intent(context, OnlyBrowseChannelActivity::class.java)
            intent.putExtra("channel_data", data)
            context.startActivity(intent)
            // The transition is overridden only when the caller is an Activity that is not
            // finishing. It sets no enter animation and uses channel_in_anim as the exit
            // animation.
            if ((context as? Activity)?.isFinishing == false) {
                context.overridePendingTransition(0, R.anim.channel_in_anim)
            }
        }
    }

    private var mBackPressed: Long = 0

    private lateinit var exitBrowseTitle: TextView
    private lateinit var backButton: View

    private lateinit var channelImage: ImageView

    private var channelData: ChannelData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.only_browse_channel_layout)
        // The cast throws if the extra is missing, so the activity must be started through launch
        // or with the same extra. channelData must be set here, before the fragment is created
        // from it.
        channelData = intent.getSerializableExtra("channel_data") as ChannelData
        replaceFragment(createChannelFragment())
        initWidgets()
    }

    private fun initWidgets() {
        exitBrowseTitle = findViewById<View>(R.id.exit_browse_title) as TextView
        backButton = findViewById<View>(R.id.btnBack) as View
        exitBrowseTitle.setOnClickListener(this)
        backButton.setOnClickListener(this)
        // With the back button hidden, the user leaves through the exit title or the system back
        // key, and both open the confirm dialog.
        backButton.visibility = View.GONE
    }

    private fun createChannelFragment(): Fragment {
        return createFragment()
    }

    /**
     * commitAllowingStateLoss lets the commit go through even after the state was saved, at the
     * cost of losing this change if the activity is later restored from that state.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    private fun createFragment(): Fragment {
        return SingleNormalChannelFragment.newInstance(channelData)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> {
                // Routes to onBackPressed, which asks for confirmation instead of closing.
                onBackPressed()
            }
            // The right button dismisses the dialog, restarts the app and finishes this activity;
            // the left button just dismisses it.
            R.id.exit_browse_title -> {
                //是否退出频道浏览模式
                val dialog: Dialog? = SimpleDialog.SimpleDialogBuilder()
                    .setMessage("你确定要退出仅浏览模式么？")
                    .setLeftBtnStr(getString(R.string.cancel))
                    .setRightBtnStr(getString(R.string.restart))
                    .setSimpleListener(
                        object : SimpleDialog.SimpleListener {
                            override fun onBtnLeftClick(dialog: Dialog) {
                                dialog.dismiss()
                            }

                            override fun onBtnRightClick(dialog: Dialog) {
                                dialog.dismiss()
                                restartApp()
                                finish()
                            }
                        }
                    ).createDialog(this)
                dialog?.show()
            }
        }
    }

    private fun restartApp() {
        // Starts the guide activity by explicit package and class name in a new task and clears
        // the existing task, so no earlier screen stays below it. The new-task flag is also
        // required to start an activity from the application context. Any exception is logged and
        // swallowed, and the caller still finishes this activity.
        try {
            val intent: Intent = Intent()
            intent.setClassName(
                "com.jalrelia.wellatro",
                "com.wellatro.news.ui.guide.UserGuideActivity"
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            applicationContext.startActivity(intent)
        } catch (e: java.lang.Exception) {
            LogUtils.printStackTrace(e)
        }
    }

    /**
     * super.onBackPressed is never called, so the back key alone never closes the activity. If
     * createDialog returns null, the press does nothing.
     */
    override fun onBackPressed() {
        val dialog: Dialog? = SimpleDialog.SimpleDialogBuilder()
            .setMessage("你确定要退出仅浏览模式么？")
            .setLeftBtnStr(getString(R.string.cancel))
            .setRightBtnStr(getString(R.string.restart))
            .setSimpleListener(
                object : SimpleDialog.SimpleListener {
                    override fun onBtnLeftClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onBtnRightClick(dialog: Dialog) {
                        dialog.dismiss()
                        restartApp()
                        finish()
                    }
                }
            ).createDialog(this)
        dialog?.show()
    }


    override fun getCustomToolbarLayoutId(): Int {
        return R.layout.view_only_browse_toolbar_layout
    }

    /**
     * Adds no extra parameters to the report.
     */
    override fun addOfflineEventParams(reportBuilder: Report.Builder?) {

    }

    override fun getOnlinePage(): Int {
        return 7
    }

    override fun getPageEnumId(): Int {
        return 48
    }
}
