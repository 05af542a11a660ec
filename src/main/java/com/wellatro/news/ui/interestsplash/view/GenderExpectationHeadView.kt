/*
 * Runs the gender-choice header's one-shot transition. Tapping the female or male block restyles
 * the two buttons, then plays a one-second set of animations: the title, icons, buttons and
 * margins shrink, the divider lines fade, and the whole view slides vertically. The slide distance
 * comes from the window positions of the two views passed to setGenderSelected, so that call
 * should come before any tap. The chosen type reaches the OnSelectedGender callback only when the
 * animation set ends.
 */
package com.wellatro.news.ui.interestsplash.view

import com.jalrelia.wellatro.R

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellatro.news.ui.interestsplash.util.InterestAnimationUtils.WidthAndHeight
import com.wellatro.news.ui.interestsplash.util.InterestAnimationUtils.changeWidthAndHeight
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.widget.YdConstraintLayout

class GenderExpectationHeadView @JvmOverloads constructor(context: Context,
                                                          attrs: AttributeSet?=null,
                                                          defStyleAttr:Int=0
) :YdConstraintLayout(context,attrs,defStyleAttr),View.OnClickListener {
  /**
   * Last styled selection. It starts at 0, equal to GENDER_TYPE_NONE, so the first real tap always
   * restyles the buttons.
   */
  private var currentGenderType : Int = 0
  private val mRoot : YdConstraintLayout = LayoutInflater.from(context).inflate(R.layout.layout_choose_gender_head,this) as YdConstraintLayout
  private val line1 : View = mRoot.findViewById(R.id.line_1)
  private val line2 :View = mRoot.findViewById(R.id.line_2)
  private val mTitle:TextView = mRoot.findViewById(R.id.tvTitle)
  private val female:ImageView = mRoot.findViewById(R.id.image_female)
  private val male:ImageView = mRoot.findViewById(R.id.image_male)
  private val btnFemale:TextView = mRoot.findViewById(R.id.button_female)
  private val btnMale:TextView = mRoot.findViewById(R.id.button_male)
  private val maleLayout = mRoot.findViewById<ViewGroup>(R.id.layout_male)
  private val femaleLayout = mRoot.findViewById<ViewGroup>(R.id.layout_female)
  /**
   * A new set is created on each run; lateinit lets startAnimator check isInitialized before the
   * first tap.
   */
  private lateinit var animatorSet : AnimatorSet
  /**
   * The window Y positions of targetView and tempView set the vertical slide; both stay null until
   * setGenderSelected is called.
   */
  private var targetView:View? = null
  private var tempView:View? = null

  init {
    maleLayout.setOnClickListener(this)
    femaleLayout.setOnClickListener(this)
  }
  /**
   * Any view other than the two blocks maps to GENDER_TYPE_NONE, which clickGender ignores but
   * which still starts the animation.
   */
  override fun onClick(v: View?) {
    when(v?.id) {
       R.id.layout_female -> startAnimator(GENDER_TYPE_FEMALE)
      R.id.layout_male -> startAnimator(GENDER_TYPE_MALE)
      else -> startAnimator(GENDER_TYPE_NONE)
    }
  }

  private var genderSelector: OnSelectedGender? = null
  /**
   * @param targetView 下一个界面中对齐的控件， 我们需要使用他的Y值，做一个平移动画
   *
   */
  fun setGenderSelected(targetView: View,tempView:View,gender: OnSelectedGender) {
    this.targetView = targetView
    this.tempView = tempView
    this.genderSelector = gender
  }

  /**
   * Restyles the buttons for a new choice, while a repeat of the current type or NONE leaves the
   * styling as it is. Female gets its selected background with white text and puts male on the
   * solid background; male mirrors this but gives female the stroke background.
   */
  private fun clickGender(clickType:Int) {
    if (clickType == currentGenderType || clickType == GenderExpectationHeadView.GENDER_TYPE_NONE) {
      return
    }
    currentGenderType = clickType
    if (currentGenderType == GenderExpectationHeadView.GENDER_TYPE_FEMALE) {
      btnFemale.setBackgroundResource(R.drawable.button_background_choice_female_selected)
      btnFemale.setTextColor(ResourceUtil.getColor(R.color.text_white_ffffff))
      btnMale.setBackgroundResource(R.drawable.bg_button_solid)
      btnMale.setTextColor(ResourceUtil.getColor(R.color.text_gray_666666))
    } else {
      btnMale.setBackgroundResource(R.drawable.button_background_choice_male_selected)
      btnMale.setTextColor(ResourceUtil.getColor(R.color.text_white_ffffff))
      btnFemale.setBackgroundResource(R.drawable.bg_button_stroke)
      btnFemale.setTextColor(ResourceUtil.getColor(R.color.text_gray_666666))
    }
  }

  private fun startAnimator(clickType: Int) {
    // Taps are ignored while a run is in progress, so the callback fires at most once per run.
    // After a run ends, a further tap replays the whole set, even for the same gender.
    if (::animatorSet.isInitialized && animatorSet.isStarted) {
      return
    }

    clickGender(clickType)
    // One array is reused for both reads. If targetView is null, the second read is skipped and
    // both Y values are tempView's, giving a zero shift; a null tempView leaves its Y at 0.
    val location = IntArray(2)
    val tempView1 = tempView
    tempView1?.getLocationInWindow(location)
    val yPosition1 = location[1]

    val targetView1 = targetView
    targetView1?.getLocationInWindow(location)
    val yPosition2 = location[1]

    // Animates translationY to the difference. For example, tempView at y=300 and targetView at
    // y=120 give -180, lifting this view 180px to line up with the target.
    val translateY = ObjectAnimator.ofFloat(this,"translationY", (yPosition2 - yPosition1).toFloat())

    val toWidthAndHeight_female = WidthAndHeight(DensityUtil.dp2pxUsingDimenId(R.dimen.dp41),DensityUtil.dp2pxUsingDimenId(R.dimen.dp41))
    val toWidthAndHeight_male = WidthAndHeight(DensityUtil.dp2pxUsingDimenId(R.dimen.dp48),DensityUtil.dp2pxUsingDimenId(R.dimen.dp48))
    val changeWidthAndHeight_icon = changeWidthAndHeight(arrayOf(female, male), toWidthAndHeight_female, toWidthAndHeight_male)

    val toWidthAndHeight_btnMale = WidthAndHeight(DensityUtil.dp2pxUsingDimenId(R.dimen.dp80), DensityUtil.dp2pxUsingDimenId(R.dimen.dp40))
    val toWidthAndHeight_btnFemale = WidthAndHeight(DensityUtil.dp2pxUsingDimenId(R.dimen.dp82), DensityUtil.dp2pxUsingDimenId(R.dimen.dp44))
    val changeWidthAndHeight_btn = changeWidthAndHeight(arrayOf(btnMale, btnFemale), toWidthAndHeight_btnMale, toWidthAndHeight_btnFemale)

    // The textSize setter takes sp here, so the title shrinks from 22sp to 18sp.
    val titleValueAnimator = ValueAnimator.ofFloat(22F, 18F)
    titleValueAnimator.addUpdateListener { valueAnimator ->
      val size = valueAnimator.animatedValue as Float
      mTitle.textSize = size
    }
    val topMarginAnimation = ValueAnimator.ofInt(DensityUtil.dp2pxUsingDimenId(R.dimen.dp30),DensityUtil.dp2pxUsingDimenId(R.dimen.dp20))
    // The cast requires both buttons to sit in RelativeLayout parents; any other parent type
    // throws ClassCastException on the first frame.
    topMarginAnimation.addUpdateListener { valueAnimator ->
      var layoutParams = btnMale.layoutParams as RelativeLayout.LayoutParams
      layoutParams.topMargin = valueAnimator.animatedValue as Int
      btnMale.layoutParams = layoutParams
      btnMale.requestLayout()

      layoutParams = btnFemale.layoutParams as RelativeLayout.LayoutParams
      layoutParams.topMargin = valueAnimator.animatedValue as Int
      btnFemale.layoutParams = layoutParams
      btnFemale.requestLayout()
    }

    // The lines fade out fully, and onAnimationEnd then sets them GONE so they stop taking space.
    val lineAnimatior = ValueAnimator.ofFloat(1f, 0f)
    lineAnimatior.addUpdateListener { valueAnimator ->
      line1.alpha = valueAnimator.animatedValue as Float
      line2.alpha = valueAnimator.animatedValue as Float
    }

    // One value drives both the female block's left margin and the male block's right margin,
    // shrinking each from 75dp to 53dp in step.
    val iconMarginAnimation = ValueAnimator.ofInt(DensityUtil.dp2pxUsingDimenId(R.dimen.dp75),DensityUtil.dp2pxUsingDimenId(R.dimen.dp53))
    iconMarginAnimation.addUpdateListener { valueAnimator ->
      var layoutParams = femaleLayout.layoutParams as ConstraintLayout.LayoutParams
      layoutParams.leftMargin = valueAnimator.animatedValue as Int
      femaleLayout.layoutParams = layoutParams
      femaleLayout.requestLayout()

      layoutParams = maleLayout.layoutParams as ConstraintLayout.LayoutParams
      layoutParams.rightMargin = valueAnimator.animatedValue as Int
      maleLayout.layoutParams = layoutParams
      maleLayout.requestLayout()
    }


    animatorSet = AnimatorSet()
    animatorSet.apply {
      // A duration set on the AnimatorSet overrides each child animator's own duration, so all
      // seven run for 1000 ms.
      duration = 1000
      playTogether(topMarginAnimation,lineAnimatior,titleValueAnimator, changeWidthAndHeight_icon,translateY,changeWidthAndHeight_btn,iconMarginAnimation)
      addListener(object :Animator.AnimatorListener{
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

          line1.visibility = View.GONE
          line2.visibility = View.GONE
          // Reports the tapped clickType rather than currentGenderType, so a repeat or NONE tap is
          // still passed on even though clickGender skipped it.
          genderSelector?.onSelected(clickType)
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }

      })
        start()
    }
  }

  /**
   * Type codes passed to the callback; 0 also serves as the unset value of currentGenderType.
   */
  companion object {
    const val GENDER_TYPE_MALE = 1
    const val GENDER_TYPE_FEMALE = 2
    const val GENDER_TYPE_NONE = 0
  }
}
