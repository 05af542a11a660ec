/*
 * Shows a three-column grid of interest choices and lets the user skip or confirm before moving on
 * to the home screen. In onCreate the presenter loads the content and sends the splash request,
 * and the adapter is built around that same presenter, so the selection state lives in the
 * presenter. Any selection change arrives through updateItemSelected, which cancels the 30-second
 * auto-leave timer and refreshes the confirm button. Skip, confirm and the timer all leave through
 * enterNavibar. The appExitByUser flag decides whether onStop logs an exit with an empty action.
 */
package com.wellatro.news.ui.interestsplash.interestV1

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.R
import com.wellatro.news.data.InterestBean
import com.wellatro.news.ui.SystemBarUtils
import com.wellatro.news.ui.interestsplash.BaseInterestActivity
import com.wellatro.news.ui.interestsplash.interestV1.presenter.InterestContentV1Present
import com.wellatro.news.ui.interestsplash.util.InterestUtils
import com.wellatro.news.ui.interestsplash.viewholder.ContentInterestV1Adapter

class ContentInterestV1Activity : BaseInterestActivity(), View.OnClickListener {
    private lateinit var mSkip: TextView
    private lateinit var mRecycle: RecyclerView
    private var adapter: ContentInterestV1Adapter? = null
    private lateinit var mBtnOk: TextView
    /**
     * Set to null once the timer is cancelled, so later cancel calls do nothing.
     */
    private var mHandler: Handler? = null
    /**
     * Set only by the skip and confirm clicks; leaving any other way, such as by the timer or the
     * Home key, makes onStop log an empty action.
     */
    private var appExitByUser: Boolean = false
    private lateinit var mPresent: InterestContentV1Present

    override fun setData(list: MutableList<InterestBean>?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interest_v1)
        mSkip = findViewById(R.id.ivSkip)
        mSkip.setOnClickListener(this)

        mRecycle = findViewById(R.id.recycle)
        mBtnOk = findViewById(R.id.btnOK)
        mBtnOk.setOnClickListener(this)
        mPresent = InterestContentV1Present(null)
        // Page id 60 is used by every log call in this activity.
        InterestUtils.reportOnlineRViewLog(60)
        //初始化数据
        mPresent.loadData(mPresent.getContent())
        //splash api
        mPresent.sendSplashApi()
        adapter = ContentInterestV1Adapter(mPresent, this)
        mRecycle.adapter = adapter
        mRecycle.layoutManager = GridLayoutManager(this, 3)
        // Runs before any tap so the button starts out matching the selection the presenter
        // loaded.
        changeBtnStatus()
        mHandler = Handler()
        // Leave for the home screen automatically if nothing was chosen in time
        mHandler?.postDelayed(Runnable {
            // The check runs when the timer fires rather than when it is posted, so the page stays
            // open if a choice now exists.
            if (!mPresent.hasSelection()) {
                enterNavibar()
            }
        }, DELAY_MINS)
        configTranslucentBar()
    }

    /**
     * Adds the status-bar height to the skip button's existing top margin; for example, a 16px
     * margin with a 24px bar becomes 40px.
     */
    private fun configTranslucentBar() {
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            val layoutParams = mSkip.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = layoutParams.topMargin + SystemBarUtils.getStatusBarHeight()
            mSkip.layoutParams = layoutParams
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSkip -> {
                this.enterNavibar()
                InterestUtils.reportOnlineClickLog("skip", 60, mPresent.getChooseInterest())
                appExitByUser = true
            }
            R.id.btnOK -> {
                // The answer is sent before enterNavibar, so it goes out ahead of the refresh
                // request and the screen change.
                mPresent.sendAnswerSubmit(0, "")
                this.enterNavibar()
                InterestUtils.reportOnlineClickLog("next", 60, mPresent.getChooseInterest())
                appExitByUser = true
            }
        }
    }

    /**
     * Any change, including deselecting, stops the auto-leave for good, because the handler is
     * nulled and nothing posts to it again.
     */
    override fun updateItemSelected(view: View?, isSelected: Boolean) {
        removeHandlerCallback()
        changeBtnStatus()
    }

    override fun pageName(): String {
        return "ContentInterestV1Activity"
    }

    /**
     * Clears the handler after launching, so a pending auto-leave cannot start the home screen a
     * second time.
     */
    private fun enterNavibar() {
        mPresent.sendRefreshInfo()
        InterestUtils.launchNavibarHomeActivty(this)
        removeHandlerCallback()
    }

    private fun removeHandlerCallback() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    fun changeBtnStatus() {
        // The button becomes clickable, with the normal background, only while the presenter
        // reports at least one choice.
        mBtnOk.setClickable(mPresent.hasSelection())
        mBtnOk.setBackgroundResource(if (mPresent.hasSelection()) R.drawable.bt_interest_normal else R.drawable.bt_interest_none)
    }

    override fun onStop() {
        super.onStop()
        if (!appExitByUser) {
            InterestUtils.reportOnlineClickLog("", 60, mPresent.getChooseInterest())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer before the presenter is released, because the pending runnable reads
        // the presenter.
        removeHandlerCallback()
        mPresent.onDestroy()
    }

    companion object {

        const val MAX_CHOOSE_COUNT = 9
        /**
         * 30 × 1000 = 30,000 ms, so the auto-leave runs 30 seconds after onCreate.
         */
        private val DELAY_MINS: Long = (30 * 1000).toLong()

        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) {
                return
            }
            context.startActivity(Intent(context, ContentInterestV1Activity::class.java))
            if (context is Activity) {
                if (context.isFinishing) return
                (context as Activity?)!!.overridePendingTransition(0, R.anim.fade_out)
            }
        }
    }
}
