/*
 * Adds a gender choice and content-interest tracking on top of the base presenter. The gender
 * options come from two string-array resources, which are read only when the view is a Context,
 * and initGenderData turns the shorter array into InterestBean items. Gender and chosen content
 * categories are stored in contentMap, written by updateGender and addContentInterest and read by
 * hasSelection, setRefreshInfo and setSplashLog. Because of this, a gender pick counts as a
 * selection even when no list item is chosen. sendAnswer submits with zero duration and an empty
 * question, and onDestroy blanks both fields and empties the list.
 */
package com.wellatro.news.ui.interestsplash.interestV1.presenter

import com.jalrelia.wellatro.R

import android.content.Context
import android.text.TextUtils
import com.wellatro.news.data.InterestBean
import com.wellatro.news.ui.interestsplash.InterestContract.IView
import com.wellatro.news.ui.interestsplash.presenter.InterestLogBuilder
import com.wellatro.news.ui.interestsplash.util.InterestDataMap
import org.json.JSONObject
import java.util.Arrays

class GenderExpectationPresenter(view: IView?) : BaseV2Presenter(view){

    val femaleArray by lazy{ (view as? Context)?.resources?.getStringArray(R.array.interest_female_array) }
    val maleArray by lazy{ (view as? Context)?.resources?.getStringArray(R.array.interest_male_array) }

    /**
     * Takes the shorter array, or the male one when both are the same length; 5 female against 6
     * male entries gives the female list. If the view is not a Context, both arrays are null, both
     * sizes count as 0, and the result is an empty list.
     */
    val commonArray: ArrayList<String> by lazy{
        if ((femaleArray?.size ?: 0) < (maleArray?.size ?: 0)){
            ArrayList(femaleArray?.asList() ?: emptyList())
        }else{
            ArrayList(maleArray?.asList() ?: emptyList())
        }

    }

    private val femaleInterestList = ArrayList<InterestBean>()
    private val maleInterestList = ArrayList<InterestBean>()

    private var contentMap = JSONObject()

    fun loadData(dataList: List<InterestBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        iView?.setData(dataList)
    }


    override fun hasSelection(): Boolean {
        return !TextUtils.isEmpty(contentMap.optString("gender"))
            || super.hasSelection()
    }

    fun clearContentInterest() {
        contentMap.put("content_interest", "")
    }

    fun clearGenderInterest() {
        contentMap.put("gender", "")
    }

    /**
     * Replaces any earlier content interests. Each selected item maps its content to a JSON string
     * holding ncat_class, the Arrays.toString of its InterestDataMap entry, which is "null" when
     * the content has no entry.
     */
    fun addContentInterest(selected: List<InterestBean>){
        val ncatObj = JSONObject()
        for (data in selected) {
            val itemObj = JSONObject()
            itemObj.put("ncat_class", Arrays.toString(InterestDataMap.interestMap[data.content]))
            ncatObj.put(data.content, itemObj.toString())
        }
        contentMap.put("content_interest", ncatObj.toString())
    }

    fun getContentInterest(): String {
        return contentMap.toString()
    }

    override fun setRefreshInfo() {
        super.setRefreshInfo()
        obj.put("gender", contentMap.get("gender"))
    }

    override fun setSplashLog(logJson: InterestLogBuilder) {
        super.setSplashLog(logJson)
        logJson.setLog("gender",contentMap.get("gender"))
    }

    fun sendAnswer(){
        sendAnswerSubmit(0,"")
    }

    override fun onDestroy() {
        super.onDestroy()
        contentMap.put("gender", "")
        contentMap.put("content_interest", "")
        mDataList.clear()
    }



    fun initGenderData() {
        val list = ArrayList<InterestBean>(commonArray.size)
        commonArray.forEach {
            list.add(InterestBean().apply { content = it })
        }
        loadData(list)
    }

    /**
     * 1 maps to "male" and 2 to "female". Any other value stores an empty gender, which
     * hasSelection treats as no gender chosen.
     */
    fun updateGender(radioButton: Int){

        var gender = ""
        when(radioButton){
            1 -> gender = "male"
            2 -> gender = "female"
        }
        contentMap.put("gender", gender)
    }

    companion object
}
