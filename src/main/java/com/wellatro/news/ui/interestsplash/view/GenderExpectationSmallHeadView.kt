/*
 * Shows a compact gender picker without animation. Tapping the female or male block toggles that
 * choice, restyles both buttons and reports the result at once through the OnSelectedGender given
 * to setGenderSelected. The selection lives only in currentGenderType, which each tap updates
 * before the styling runs.
 */
package com.wellatro.news.ui.interestsplash.view

import com.jalrelia.wellatro.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.wellatro.news.util.ResourceUtil
import com.wellatro.nightmode.widget.YdConstraintLayout

class GenderExpectationSmallHeadView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?=null,
        defStyleAttr:Int=0
) : YdConstraintLayout(context,attrs,defStyleAttr),View.OnClickListener {
  private val mRoot : YdConstraintLayout = LayoutInflater.from(context).inflate(R.layout.layout_choose_gender_small_head,this) as YdConstraintLayout
  private val mTitle : TextView = mRoot.findViewById(R.id.tvTitle)
  private val female : ImageView = mRoot.findViewById(R.id.image_female)
  private val male : ImageView = mRoot.findViewById(R.id.image_male)
  private val btnFemale : TextView = mRoot.findViewById(R.id.button_female)
  private val btnMale:TextView = mRoot.findViewById(R.id.button_male)
  private val maleLayout = mRoot.findViewById<ViewGroup>(R.id.layout_male)
  private val femaleLayout = mRoot.findViewById<ViewGroup>(R.id.layout_female)

  /**
   * Starts at GENDER_TYPE_NONE and holds the toggled choice between taps.
   */
  private var currentGenderType : Int = 0
  init {
    maleLayout.setOnClickListener(this)
    femaleLayout.setOnClickListener(this)
  }
  override fun onClick(v: View?) {
    when(v?.id) {
      R.id.layout_female -> {
        // Tapping the selected block again clears it: female then female gives NONE, while female
        // then male switches straight to MALE.
        currentGenderType = if(currentGenderType == GENDER_TYPE_FEMALE) GENDER_TYPE_NONE else GENDER_TYPE_FEMALE
        clickGender(currentGenderType)
      }
      R.id.layout_male -> {
        currentGenderType = if(currentGenderType == GENDER_TYPE_MALE) GENDER_TYPE_NONE else GENDER_TYPE_MALE
        clickGender(currentGenderType)
      }
      else -> clickGender(GENDER_TYPE_NONE)
    }
  }
  private var genderSelector:OnSelectedGender? = null
  fun setGenderSelected(gender: OnSelectedGender) {
    genderSelector = gender
  }

  /**
   * Every call, including NONE, ends by notifying the callback, so listeners also see a
   * deselection. If no callback is set yet, the choice is only shown.
   */
  private fun clickGender( clickType : Int) {
     when(clickType) {
       GENDER_TYPE_FEMALE -> {
         btnFemale.setBackgroundResource(R.drawable.button_background_choice_gender_selected)
         btnFemale.setTextColor(ResourceUtil.getColor(R.color.text_white_ffffff))
         btnMale.setBackgroundResource(R.drawable.bg_button_stroke_round_8dp)
         btnMale.setTextColor(ResourceUtil.getColor(R.color.text_gray_666666))
       }
       GENDER_TYPE_MALE -> {
         btnMale.setBackgroundResource(R.drawable.button_background_choice_gender_selected)
         btnMale.setTextColor(ResourceUtil.getColor(R.color.text_white_ffffff))
         btnFemale.setBackgroundResource(R.drawable.bg_button_stroke_round_8dp)
         btnFemale.setTextColor(ResourceUtil.getColor(R.color.text_gray_666666))
       }
       else -> {
         btnMale.setBackgroundResource( R.drawable.bg_button_stroke_round_8dp)
         btnMale.setTextColor(ResourceUtil.getColor(R.color.text_gray_666666))
         btnFemale.setBackgroundResource(R.drawable.bg_button_stroke_round_8dp)
         btnFemale.setTextColor(ResourceUtil.getColor(R.color.text_gray_666666))
       }
     }
    genderSelector?.onSelected(clickType)
  }
  /**
   * Same values as in GenderExpectationHeadView, so one OnSelectedGender handler can read codes
   * from either view.
   */
  companion object {
    const val GENDER_TYPE_MALE = 1
    const val GENDER_TYPE_FEMALE = 2
    const val GENDER_TYPE_NONE = 0
  }
}
