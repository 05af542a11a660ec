/*
 * Shows a three-column grid of content topics, submits the picks, and ends with result code 9 and
 * a customContentOk extra once push delivery is on. The adapter's callback toggles the OK button.
 * A tap sends the selection through ExcitationNetworkManage. On a success reply the screen
 * finishes at once if push is fully enabled, or else shows a push prompt. Because the prompt may
 * send the user to system settings, onResume checks again and finishes once push is on.
 */
package com.wellatro.news.excitationv2

import com.jalrelia.wellatro.R

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.network.listener.ApiListenerWrapper
import com.wellatro.news.common.util.ToastUtils
import com.wellatro.news.lockscreen.permission.PermissionSettingUtil
import com.wellatro.news.preference.GlobalConfig
import com.wellatro.news.preference.UserConfig
import com.wellatro.news.push.YdPushUtil
import com.wellatro.news.ui.SystemBarUtils
import com.wellatro.news.ui.content.HipuWebViewActivity
import com.wellatro.news.ui.interestsplash.interestV1.presenter.InterestContentV1Present
import com.wellatro.news.ui.widgets.dialog.PushOneDialog
import com.wellatro.news.util.PushHelper
import com.wellatro.report.Report

class CustomContentActivity : HipuWebViewActivity(), View.OnClickListener {

    private lateinit var mSkip: TextView
    private lateinit var mRecycle: RecyclerView
    private lateinit var mBtnOk: TextView
    private lateinit var context: Context
    private lateinit var mPresent: InterestContentV1Present
    private var adapter: CustomContentAdapter? = null
    private var mHandler: Handler? = null
    private var appExitByUser = false
    /**
     * Set only after a success reply, and it gates onResume, so returning from settings before a
     * successful submit does nothing.
     */
    private var interestSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interest_content)
        mSkip = findViewById(R.id.ivSkip)
        context = this

        mSkip.visibility = View.GONE
        mRecycle = findViewById(R.id.recycle)
        mBtnOk = findViewById(R.id.btnOK)
        mBtnOk?.setOnClickListener(this)
        // The adapter reports whether the current selection may be submitted, and the button
        // switches between the enabled and disabled backgrounds with matching clickability.
        adapter = CustomContentAdapter(CustomContentDataUtil().mCustomContentSubList, object :
            CustomContentAdapter.OnCustomContentButtonClickableListener {
            override fun onClikable(isClickable: Boolean) {
                if (isClickable) {
                    mBtnOk?.isClickable = true
                    mBtnOk?.setBackgroundResource(R.drawable.shape_rectangle_fe4cef)
                } else {
                    mBtnOk?.isClickable = false
                    mBtnOk?.setBackgroundResource(R.drawable.shape_rectangle_eeeeee)
                }
            }
        })
        mRecycle.adapter = adapter
        mRecycle.layoutManager = GridLayoutManager(this, 3)
        changeBtnStatus()
        configTranslucentBar()
        setIgnoreGoBack(true)
    }

    private fun configTranslucentBar() {
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            // The cast assumes the skip view sits in a ConstraintLayout, and the status bar height
            // is added to the existing margin, so this must run only once per inflation.
            val layoutParams = mSkip.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin += SystemBarUtils.getStatusBarHeight()
            mSkip.layoutParams = layoutParams
        }
    }

    /**
     * This is the only result the activity sets; leaving through onBack finishes without one, so
     * the caller sees the default canceled result.
     */
    fun setResultAndFinishActivity() {
        val intent = Intent()
        intent.putExtra("customContentOk", true)
        setResult(9, intent)
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOK -> {
                // The adapter is assigned in onCreate, so the !! holds after creation. onFail does
                // nothing, so on error the user stays here and can tap again, while the report
                // below is sent regardless of the reply.
                ExcitationNetworkManage.pushInterestTask(adapter!!.getSelectedList(), object :
                    ApiListenerWrapper<ExcitationResponse>() {
                    override fun onSuccess(response: ExcitationResponse) {
                        // Any other status leaves interestSubmitted false, so onResume will not
                        // finish the activity either.
                        if (response?.status == "success") {
                            interestSubmitted = true
                            if (isPushEnabled()) {
                                setResultAndFinishActivity()
                            }else{
                                togglePushDialog()
                            }
                        }
                    }

                    override fun onFail(e: Throwable?) {}
                })
                //反馈上报
                Report.Builder(2502).eventId("YD_O_1631933148863").page(6069).card(6612).extraParams("contents", "{${adapter!!.getSelectedNameList()}}").submit()
            }
        }
    }

    override fun onBack(view: View?) {
        super.onBack(view);
        finish()
    }

    /**
     * Chooses a prompt by where push is blocked: system notifications off, or notifications on but
     * the app's push flag off. When both are on, nothing is shown. Each prompt that appears
     * records its show time and sends a display report.
     */
    private fun togglePushDialog(){
        if(!YdPushUtil.isNotificationsEnabled()){
            PushOneDialog.PushOneDialogBuilder()
                .setPushOneClickListener(object : PushOneDialog.PushOneClickListener {
                    // The flag is enabled if needed, then system settings open without finishing;
                    // onResume decides once the user returns.
                    override fun onBtnOpenClick(dialog: PushOneDialog) {
                        if (!YdPushUtil.isNotificationsEnabled()) {
                            reportClickCard("open")
                            if (!PushHelper.getInstance().isPushEnabled) {
                                PushHelper.getInstance().isPushEnabled = true
                                UserConfig.getInstance().setEnablePush(true)
                                PushHelper.getInstance().setPushNotification(true)
                            }
                            PermissionSettingUtil.GoNotificationSetting(this@CustomContentActivity)
                        }
                    }

                    override fun onBtnCloseClick(dialog: PushOneDialog) {
                        reportClickCard("close")
                        dialog.dismiss()
                    }
                })
                .setPushOpenTitle1("打开推送才能接受定制的专属内容哦")
                .createDialog(this@CustomContentActivity)
                .show()
            GlobalConfig.getInstance().setPushDialogShowTime()
            //弹窗上报
            Report.Builder(2501).eventId("YD_O_1631934023687").page(6069).card(6613).submit()
        }else if(YdPushUtil.isNotificationsEnabled() && !PushHelper.getInstance().isPushEnabled){
            PushOneDialog.PushOneDialogBuilder()
                .setPushOneClickListener(object : PushOneDialog.PushOneClickListener {
                    // Only the app flag was off here, so setting it usually makes isPushEnabled
                    // true and the activity finishes straight from the tap.
                    override fun onBtnOpenClick(dialog: PushOneDialog) {
                        reportClickCard("open")
                        PushHelper.getInstance().isPushEnabled = true
                        UserConfig.getInstance().setEnablePush(true)
                        PushHelper.getInstance().setPushNotification(true)
                        if (isPushEnabled()) {
                            setResultAndFinishActivity()
                        }
                    }

                    override fun onBtnCloseClick(dialog: PushOneDialog) {
                        reportClickCard("close")
                        dialog.dismiss()
                    }
                })
                .setPushOpenTitle1("打开推送才能接受定制的专属内容哦")
                .createDialog(this@CustomContentActivity)
                .show()
            GlobalConfig.getInstance().setPushDialogShowTime()
            //弹窗上报
            Report.Builder(2501).eventId("YD_O_1631934023687").page(6069).card(6613).submit()
        }
    }

    /**
     * Logs which prompt button was tapped, with actionId "open" or "close", on the same card as
     * the display report.
     */
    private fun reportClickCard(actionId: String) {
        Report.Builder(2502).eventId("YD_O_1631935201345").page(6069).card(6613).actionId(actionId).submit()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing while the selection is empty or not yet submitted. Otherwise every resume
        // either finishes with the result or shows the toast.
        val text = adapter!!.getSelectedList()
        if (text.isNullOrEmpty() || !interestSubmitted) return
        if(isPushEnabled()){
            setResultAndFinishActivity()
        }else{
            ToastUtils.show(this, "啊哦～尚未开启推送无法接受定制内容…", 1)
        }
    }

    /**
     * Both the system notification permission and the app's own push switch must be on; for
     * example, notifications allowed but the PushHelper flag false gives false.
     */
    fun isPushEnabled() = YdPushUtil.isNotificationsEnabled() && PushHelper.getInstance().isPushEnabled

    /**
     * Matches the adapter callback's false branch and is called from onCreate, so the button
     * starts disabled until a valid selection is made.
     */
    fun changeBtnStatus() {
        mBtnOk?.isClickable = false
        mBtnOk?.setBackgroundResource(R.drawable.shape_rectangle_eeeeee)
    }

    override fun getCustomToolbarLayoutId(): Int {
        return -1
    }

    companion object {
        const val JILI_RESULT_CODE = 8
    }
}
