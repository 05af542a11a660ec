/*
 * Supplies the content-category page. getContent builds one bean per category from two parallel
 * lists of labels and drawables, and loadData puts a list into the shared mDataList.
 * getChooseInterest turns the selected beans into a JSON string keyed by label. Item ids come from
 * InterestDataMap and are reused as the ncat_class value when the selection is read out.
 */
package com.wellatro.news.ui.interestsplash.interestV1.presenter

import com.jalrelia.wellatro.R

import com.wellatro.news.data.InterestBean
import com.wellatro.news.ui.interestsplash.InterestContract.IView
import com.wellatro.news.ui.interestsplash.util.InterestDataMap
import com.wellatro.news.util.LogUtils
import org.json.JSONObject
import java.util.Arrays

class InterestContentV1Present(view: IView?) : BaseV2Presenter(view){

    /**
     * Labels and drawables are matched by index, so both lists must keep the same order and
     * length.
     */
    private val content = arrayListOf("娱乐", "影视综", "要闻", "人文", "科普", "情感", "财经", "体育", "生活")
    private val imageUrl = arrayListOf(
        R.drawable.ic_recommend_select_widget_entertainment_normal,
        R.drawable.ic_recommend_select_widget_tvshow_normal,
        R.drawable.ic_recommend_select_widget_major_normal,
        R.drawable.ic_recommend_select_widget_humanities_normal,
        R.drawable.ic_recommend_select_widget_science_normal,
        R.drawable.ic_recommend_select_widget_fellow_normal,
        R.drawable.ic_recommend_select_widget_financial_normal,
        R.drawable.ic_recommend_select_widget_sport_normal,
        R.drawable.ic_recommend_select_widget_live_normal
    )
    fun loadData(dataList: List<InterestBean>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        iView?.setData(dataList)
    }

    fun getContent(): ArrayList<InterestBean> {
        val interestData = ArrayList<InterestBean>()
        // An exception partway through, such as an index past the end of imageUrl, is logged and
        // the beans built so far are returned.
        try {
            for (i in 0 until content.size ){
                val bean = InterestBean()
                bean.content = content[i]
                bean.resId = imageUrl[i]
                // Arrays.toString renders the mapped array as text like "[a, b]", or "null" when
                // the label has no map entry.
                bean.id = Arrays.toString(InterestDataMap.interestMap[bean.content])
                interestData.add(bean)
            }
        }catch (e:Exception){
            LogUtils.printStackTrace(e)
        }
        return interestData
    }

    /**
     * Returns an object whose keys are the labels of selected items and whose values are JSON
     * strings with a single ncat_class field. An empty list gives "" while a list with no
     * selection gives "{}".
     */
    fun getChooseInterest():String{
        if (mDataList.isNullOrEmpty())return ""
        val ncatObj = JSONObject()
        mDataList?.forEach {
            if (it.isSelected) {
                val itemObj = JSONObject()
                itemObj.put("ncat_class", it.id)
                ncatObj.put(it.content, itemObj.toString())
            }
        }
        return ncatObj.toString()

    }

}
