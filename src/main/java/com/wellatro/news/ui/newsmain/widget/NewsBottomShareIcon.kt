/*
 * Shows the bottom bar's share button in one of three looks: a normal icon, a larger normal icon
 * or the wechat_icon view, by toggling the visibility of three image views. showShareIcon reads
 * the NewsShareIconExperiment value and decides whether the highlighted look is wanted.
 * showBigOrWechatIcon then picks that look and plays its pulse animation, while showNormalIcon
 * reverts to the plain one. showHighIcon records which state is on screen so that a repeated call
 * does nothing, and cancleAnimation, also run by onDestroy, stops a running pulse.
 */
package com.wellatro.news.ui.newsmain.widget

import com.jalrelia.wellatro.R

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator

import com.wellatro.news.experiment.ExperimentManager
import com.wellatro.news.experiment.NewsShareIconExperiment
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.nightmode.widget.YdImageView
import com.wellatro.nightmode.widget.YdLinearLayout

/**
 * 底部功能栏中，分享图标按钮的封装类
 */
class NewsBottomShareIcon : YdLinearLayout, INightModeObserver {

    lateinit var noramlIcon: YdImageView
    lateinit var noramlIconBig: YdImageView
    lateinit var wechatIcon: YdImageView

    lateinit var normalBigAnimator: AnimatorSet
    lateinit var wechatAnimator: AnimatorSet

    /**
     * True while the big or wechat icon is the visible one; showShareIcon compares against it to
     * skip redundant switches.
     */
    var showHighIcon = false

    /**
     * All three constructors inflate the same layout, bind the views, start in the normal look and
     * build one animator per highlighted icon, so the lateinit fields are set before any other
     * method runs.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.news_bottom_share_icon, this)
        noramlIcon = findViewById(R.id.normal_icon)
        noramlIconBig = findViewById(R.id.normal_icon_big)
        wechatIcon = findViewById(R.id.wechat_icon)

        showNormalIcon()

        normalBigAnimator = initSelectAnimator(noramlIconBig)
        wechatAnimator = initSelectAnimator(wechatIcon)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.news_bottom_share_icon, this)
        noramlIcon = findViewById(R.id.normal_icon)
        noramlIconBig = findViewById(R.id.normal_icon_big)
        wechatIcon = findViewById(R.id.wechat_icon)

        showNormalIcon()

        normalBigAnimator = initSelectAnimator(noramlIconBig)
        wechatAnimator = initSelectAnimator(wechatIcon)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.news_bottom_share_icon, this)
        noramlIcon = findViewById(R.id.normal_icon) as YdImageView
        noramlIconBig = findViewById(R.id.normal_icon_big) as YdImageView
        wechatIcon = findViewById(R.id.wechat_icon) as YdImageView

        showNormalIcon()

        normalBigAnimator = initSelectAnimator(noramlIconBig)
        wechatAnimator = initSelectAnimator(wechatIcon)
    }

    override fun onNightModeChange(isNightMode: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * 切换icon为普通的icon
     */
    fun showNormalIcon() {
        showHighIcon = false
        noramlIcon.visibility = View.VISIBLE
        noramlIconBig.visibility = View.INVISIBLE
        wechatIcon.visibility = View.INVISIBLE
    }

    /**
     * Returns only the plain icon view, not the big or wechat variants.
     */
    fun getNormalIcon(): YdImageView? {
        return noramlIcon
    }

    /**
     * 切换为大普通的icon或者微信的icon
     */
    fun showBigOrWechatIcon(testValue: String) {
        // Stops a pulse still running from an earlier switch before the visible icon changes.
        cancleAnimation()
        // Any value other than exp1 or exp2 falls back to the normal look and leaves showHighIcon
        // false.
        if ("exp2" == testValue) {
            showHighIcon = true
            noramlIconBig.visibility = View.INVISIBLE
            wechatIcon.visibility = View.VISIBLE
            noramlIcon.visibility = View.INVISIBLE
            wechatAnimator.start()

        } else if ("exp1" == testValue) {
            showHighIcon = true
            noramlIconBig.visibility = View.VISIBLE
            wechatIcon.visibility = View.INVISIBLE
            noramlIcon.visibility = View.INVISIBLE
            normalBigAnimator.start()

        } else {
            showNormalIcon()

        }
    }

    /**
     * The same listener goes on all three views, so taps work whichever look is visible; returning
     * this allows chaining.
     */
    fun setNormalIconListener(onclick: OnClickListener): NewsBottomShareIcon {
        noramlIcon.setOnClickListener(onclick)
        noramlIconBig.setOnClickListener(onclick)
        wechatIcon.setOnClickListener(onclick)
        return this
    }

    /**
     * Builds a pulse that plays three steps one after another on both axes: 1 to 1.15 in 130 ms,
     * 1.15 to 0.95 in 200 ms, then 0.95 back to 1 in 200 ms. That is about 530 ms in all, ending
     * at normal size.
     */
    fun initSelectAnimator(view: View): AnimatorSet {

        val ceiscaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.15f)
        val ceiscaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.15f)

        val reverseTado1ScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.15f, 0.95f)
        val reverseTado1ScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.15f, 0.95f)

        val reverseTado2ScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f)
        val reverseTado2ScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f)

        val scaleUpBig = AnimatorSet()
        scaleUpBig.duration = 130
        scaleUpBig.playTogether(ceiscaleX, ceiscaleY)
        scaleUpBig.interpolator = AccelerateDecelerateInterpolator()

        val reverseTado1 = AnimatorSet()
        reverseTado1.duration = 200
        reverseTado1.playTogether(reverseTado1ScaleX, reverseTado1ScaleY)
        reverseTado1.interpolator = AccelerateInterpolator()

        val reverseTado2 = AnimatorSet()
        reverseTado2.playTogether(reverseTado2ScaleX, reverseTado2ScaleY)
        reverseTado2.duration = 200

        val set = AnimatorSet()
        set.playSequentially(scaleUpBig, reverseTado1, reverseTado2)

        return set
    }

    /**
     * 根据实验值切换图标
     * @param tryshowhigh 是否尝试显示高亮图标
     */
    fun showShareIcon(tryshowhigh: Boolean) {
        val testValue = ExperimentManager.getInstance().getExperiment(NewsShareIconExperiment::class.java).value
        // The base group never gets the highlighted icon, whatever tryshowhigh says.
        val showNow = if (testValue == "base") {
            false
        } else {
            tryshowhigh
        }
        // Example: with value exp1 and tryshowhigh true, the first call shows the big icon and
        // starts its pulse; a second identical call returns here, so the pulse is not replayed.
        if (showHighIcon == showNow) {
            return
        }

        if (showNow) {
            showBigOrWechatIcon(testValue)

        } else if (!showNow) {
            showNormalIcon()

        }
    }

    /**
     * 取消动画
     */
    fun cancleAnimation() {
        // Only running animators are cancelled; cancelling leaves the view at whatever scale it
        // had reached.
        if (normalBigAnimator.isRunning) normalBigAnimator.cancel()
        if (wechatAnimator.isRunning) wechatAnimator.cancel()
    }

    fun onDestroy() {
        cancleAnimation()
    }

}
