/*
 * A callback that receives a selected gender type as an integer.
 */
package com.wellatro.news.ui.interestsplash.view

interface OnSelectedGender{
      fun onSelected(genderType:Int)
}
