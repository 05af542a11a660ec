/*
 * A full-width dialog with a fixed theme and layout and a close button. Tapping the button reports
 * a click event and then forwards the dialog to the DialogButtonClickListener. show() skips a host
 * Activity that is finishing, and otherwise displays the dialog and reports an exposure event.
 * JIliDialogBuilder collects the listener and type, and createDialog copies them onto a new
 * dialog.
 */
package com.wellatro.news.excitationv2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.report.Report

/**
 * The context must be non-null; the !! throws otherwise.
 */
class JIliDialog(context: Context?) : Dialog(context!!, 2131952067) {
    private var pushOpenButtonText: String? = null
    private var mListener: DialogButtonClickListener? = null
    private var mType = 0
    private val login_status = "login_status"
    private var mBgFilePath: String? = null
    private var mTitle1: String? = null
    private var mTitle2: String? = null
    /**
     * Null until onCreate runs, which happens on the first show; callers add their own views into
     * this frame after that.
     */
    var contentView: FrameLayout? = null
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131559267)
        val params = this.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.gravity = Gravity.CENTER_HORIZONTAL
        // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
        this.window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes = params

        val mBtnClose = findViewById<View>(2131362776)
        mBtnClose.setOnClickListener {
            reportClickCard("close")
            if(mListener != null) {
                mListener!!.onBtnCloseClick(this)
            }
        }
        contentView = findViewById(2131362995)
        setCanceledOnTouchOutside(false)
    }

    /**
     * The login_status extra is "not_login" for a guest account and "login" otherwise; the close
     * button passes "close" as the action id.
     */
    fun reportClickCard(actionId: String) {
        Report.Builder(2502)
                .eventId("YD_O_1631930468976")
                .card(6609)
                .page(17)
                .actionId(actionId)
                .extraParams(login_status, if (GlobalDataCache.getInstance().activeAccount.isGuestAccount) "not_login" else "login")
                .submit()
    }

    override fun show() {
        // 宿主Activity正在结束时不显示
        // The dialog's own context wraps the given one in its theme, so the host is its base.
        val host = (context as ContextWrapper).baseContext
        if (host is Activity) {
            if (host.isFinishing) {
                return
            }
        }
        // The exposure report follows super.show(), so an early return for a finishing host skips
        // both the display and the report.
        super.show()
        Report.Builder(2501)
                .eventId("YD_O_1631930046531")
                .card(6609)
                .page(17)
                .extraParams(login_status, if (GlobalDataCache.getInstance().activeAccount.isGuestAccount) "not_login" else "login")
                .submit()
    }

    interface DialogButtonClickListener {
        fun onBtnCloseClick(dialog: Dialog?)
    }

    class JIliDialogBuilder {

        private var mListener: DialogButtonClickListener? = null
        private var mType = 0
        private var pushOpenButtonText: String? = null
        private var mBgFilePath: String? = null
        private var mTitle1: String? = null
        private var mTitle2: String? = null

        fun setDialogButtonClickListener(listener: DialogButtonClickListener?): JIliDialogBuilder {
            this.mListener = listener
            return this
        }

        fun setDialogType(type: Int): JIliDialogBuilder {
            this.mType = type
            return this
        }

        /**
         * Returns null when no listener has been set, so a caller must set one before creating the
         * dialog.
         */
        fun createDialog(context: Context?): JIliDialog? {
            if (mListener == null) {
                return null
            }
            val dialog = JIliDialog(context)
            dialog.mListener = mListener
            dialog.pushOpenButtonText = pushOpenButtonText
            dialog.mBgFilePath = mBgFilePath
            dialog.mTitle1 = mTitle1
            dialog.mTitle2 = mTitle2
            dialog.mType = mType
            return dialog
        }

    }
}
