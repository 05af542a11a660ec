/*
 * Collects a gender choice and interest choices on one screen, then leaves for the home screen.
 * The header view reports the chosen gender through OnSelectedGender, and the content view shows
 * the presenter's mDataList and calls back whenever a choice changes. Both paths update the
 * confirm button, which is enabled when a gender or at least one interest is chosen. Choosing a
 * gender cancels the 30-second auto-leave; otherwise the timer leaves only if nothing was chosen.
 * Skip, confirm and the timer all exit through enterNavbar, and appExitByUser decides whether
 * onStop logs an empty action.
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
import com.wellatro.news.R
import com.wellatro.news.ui.SystemBarUtils
import com.wellatro.news.ui.interestsplash.BaseInterestActivity
import com.wellatro.news.ui.interestsplash.interestV1.presenter.GenderExpectationPresenter
import com.wellatro.news.ui.interestsplash.util.InterestUtils
import com.wellatro.news.ui.interestsplash.view.GenderExpectationContentView
import com.wellatro.news.ui.interestsplash.view.GenderExpectationSmallHeadView
import com.wellatro.news.ui.interestsplash.view.OnSelectedGender

/**
 *性别与期望兴趣 界面
 */
class GenderExpectationActivity : BaseInterestActivity(), View.OnClickListener {
    private lateinit var close: TextView
    private lateinit var tvEnsure: TextView
    private lateinit var smallTempHeader: GenderExpectationSmallHeadView
    private lateinit var contentLayout: GenderExpectationContentView
    private var mHandler: Handler? = null
    private lateinit var mPresenter: GenderExpectationPresenter
    /**
     * 30 × 1000 = 30,000 ms after onCreate.
     */
    private val autoEnterTime: Long = 30 * 1000
    private var appExitByUser: Boolean = false
    /**
     * 0 means no gender is picked; other values come from the header's callback.
     */
    private var selectedGender: Int = 0
    private var isNextStep: Boolean = false
    // Leaves for the home screen when neither gender nor interests were chosen
    private val enterNavRunnable: Runnable = Runnable {
        // Checked when the timer fires, so a choice made during the 30 seconds keeps the user on
        // this screen.
        if (contentLayout.getSelectedSize() == 0 && selectedGender == 0) {
            enterNavbar()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gender_expectation)
        // Must run first: configTranslucentBar reads close, and initPresenter hands the presenter
        // to contentLayout.
        initWidgets()
        configTranslucentBar()
        initPresenter()
        InterestUtils.reportOnlineRViewLog(59)
        isNextStep = false
        mHandler = Handler()
        mHandler?.postDelayed(enterNavRunnable, autoEnterTime)
        // Runs after initPresenter because it reads mPresenter.mDataList.
        initListener()
    }

    private fun initListener() {
        // The lambda runs on each interest change and only refreshes the button; unlike choosing a
        // gender, it leaves the timer running.
        contentLayout.upDataViewInfo(mPresenter.mDataList){
            updateTvEnsureStatus()
        }
    }

    private fun initWidgets() {
        close = findViewById(R.id.ivClose)
        tvEnsure =  findViewById(R.id.tv_ensure_selected)
        close.setOnClickListener(this)
        tvEnsure.setOnClickListener(this)
        contentLayout = findViewById(R.id.content_layout)
        smallTempHeader = findViewById(R.id.mall_header_temp)
        smallTempHeader.setGenderSelected(object : OnSelectedGender{
            override fun onSelected(genderType: Int) {
                // Choosing a gender stops the auto-leave for good, since removeCallbacks nulls the
                // handler.
                removeCallbacks()
                selectedGender = genderType
                mPresenter.updateGender(genderType)
                updateTvEnsureStatus()
            }
        })
    }

    private fun updateTvEnsureStatus() {
        // Disabled only when neither a gender nor any interest is chosen; for example, gender 0
        // with 2 interests still enables it, and 0.3 alpha dims the disabled state.
        if(selectedGender == 0 && contentLayout.getSelectedSize() == 0){
            tvEnsure.setAlpha(0.3f)
            tvEnsure.setEnabled(false)
        }else{
            tvEnsure.setAlpha(1.0f)
            tvEnsure.setEnabled(true)
        }
    }

    private fun configTranslucentBar() {
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            val layoutParams = close.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = layoutParams.topMargin + SystemBarUtils.getStatusBarHeight()
            close.layoutParams = layoutParams
        }
    }

    private fun initPresenter() {
        mPresenter = GenderExpectationPresenter(this)
        mPresenter.initGenderData()
        contentLayout.setPresenter(mPresenter)
        mPresenter.clearGenderInterest()
        mPresenter.sendSplashApi()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> {
                appExitByUser = true
                // Page id 59 is used by every log call in this activity.
                InterestUtils.reportOnlineClickLog("skip", 59,mPresenter.getContentInterest())
                enterNavbar()
            }
            R.id.tv_ensure_selected -> {
                appExitByUser = true
                InterestUtils.reportOnlineClickLog("next", 59,mPresenter.getContentInterest())
                // The answer is sent before enterNavbar, so it goes out ahead of the refresh
                // request and the screen change.
                mPresenter.sendAnswer()
                enterNavbar()
            }
        }
    }

    /**
     * Removes the callbacks after launching, so the pending runnable cannot start the home screen
     * a second time.
     */
    private fun enterNavbar() {
        mPresenter.sendRefreshInfo()
        InterestUtils.launchNavibarHomeActivty(this)
        removeCallbacks()
    }

    private fun removeCallbacks() {
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * appExitByUser is still false when the timer or the system caused the exit, and in that case
     * an empty action is logged.
     */
    override fun onStop() {
        super.onStop()
        if (!appExitByUser) {
            InterestUtils.reportOnlineClickLog("", 59,mPresenter.getContentInterest())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        // Also stops the timer here, so the runnable cannot reach contentLayout after the activity
        // is destroyed.
        removeCallbacks()
    }

    override fun pageName(): String {
        return "GenderExpectationActivity"
    }

    companion object {
        const val MAX_COUNT = 9
        @JvmStatic
        fun launch(context: Context?) {
            if (context == null) return
            context.startActivity(Intent(context, GenderExpectationActivity::class.java))
            if (context is Activity) {
                if (context.isFinishing) return
                (context as Activity?)!!.overridePendingTransition(0, R.anim.fade_out)
            }
        }
    }
}
