/*
 * Builds 15 InterestBean entries from three parallel lists matched by index: labels, ids and
 * drawables. It then fills mCustomContentSubList with mLength of them drawn at random with no
 * repeats. The constructor runs this once, so the sub list is ready as soon as an instance exists.
 */
package com.wellatro.news.excitationv2

import com.wellatro.news.data.InterestBean
import com.wellatro.news.util.LogUtils
import java.util.Random

class CustomContentDataUtil {
    private val content: ArrayList<String> = arrayListOf(
        "家国大事",
        "关注社会",
        "爱国青年",
        "体育盛宴",
        "吃瓜专线",
        "高颜值爱豆",
        "军事武器",
        "休闲一刻",
        "财经指南",
        "汽车发烧友",
        "动漫二次元",
        "搞笑段子",
        "街拍LOOK",
        "赛博科技",
        "追剧煲剧")

    private val contentId: ArrayList<String> = arrayListOf(
        "e2767263",
        "e2767269",
        "e2767272",
        "e2767277",
        "e2767280",
        "e2767284",
        "e2767290",
        "e2767294",
        "e2767296",
        "e2767300",
        "e2767303",
        "e2767309",
        "e2767312",
        "e2767314",
        "e2767317")

    private val mCustomContentList: ArrayList<InterestBean> = ArrayList<InterestBean>()
    /**
     * Number of distinct picks; it must not exceed the 15 labels, or initData returns an empty sub
     * list.
     */
    private val mLength: Int = 9
    val mCustomContentSubList: ArrayList<InterestBean> = ArrayList<InterestBean>(mLength)

    private val imageUrl: ArrayList<Int> = arrayListOf(
        2131232392,
        2131232391,
        2131232387,
        2131232410,
        2131232388,
        2131232401,
        2131232394,
        2131232397,
        2131232400,
        2131232395,
        2131232389,
        2131232390,
        2131232393,
        2131232396,
        2131232398)

    init {
        initData()
    }

    /**
     * Each call appends 15 new beans to mCustomContentList and returns the same shared sub list.
     */
    fun initData(): ArrayList<InterestBean> {
        try {
            for(index in 0 until content.size) {
                val interestBean: InterestBean = InterestBean()
                interestBean.content = content[index]
                interestBean.resId = imageUrl[index]
                interestBean.id = contentId[index]
                mCustomContentList.add(interestBean)
            }
            val random = Random()
            val maxIndex = content.size
            // Returning here also keeps the loop below from running forever when there are too few
            // distinct entries to draw.
            if(mLength > maxIndex) {
                return mCustomContentSubList
            }
            // 随机挑选mLength个不重复的兴趣
            var index = 0
            // On a repeat the index is lowered and then raised again, so the same slot is drawn
            // again until all 9 are distinct.
            while(index<mLength && index >= 0) {
                val randomIndex = random.nextInt(maxIndex)
                if(mCustomContentSubList.contains(mCustomContentList[randomIndex])) {
                    index--
                } else {
                    mCustomContentSubList.add(mCustomContentList[randomIndex])
                }
                index++
            }
        } catch (e: Exception) {
            LogUtils.printStackTrace(e)
        }
        return mCustomContentSubList
    }
}
