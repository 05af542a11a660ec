/*
 * Holds a fixed two-level lookup from ten parent interest labels to arrays of child labels, filled
 * once on first access of the object; both properties expose the same mutable map instance.
 */
package com.wellatro.news.ui.interestsplash.util

import android.util.ArrayMap

/**
 * Function: 兴趣二级联动菜单数据
 */
object InterestDataMap {
    @JvmField
    val interestChildMap: ArrayMap<String, Array<String>> = ArrayMap()

    val interestMap: ArrayMap<String, Array<String>>
        get() = interestChildMap

    /**
     * ArrayMap does not keep insertion order, so iterating the keys will not follow the order of
     * these puts.
     */
    init {

        interestChildMap["情感"] = arrayOf("情感", "两性", "颜值才艺", "星座运势")
        interestChildMap["生活"] = arrayOf("农村", "教育", "生活", "育儿", "萌娃", "汽车", "房产", "天气", "美食", "时尚", "宠物")
        interestChildMap["要闻"] = arrayOf("案件", "国内", "国际", "军事", "灾难故事", "正能量")
        interestChildMap["娱乐"] = arrayOf("娱乐", "搞笑", "动漫", "游戏", "音乐")
        interestChildMap["影视综"] = arrayOf("电视剧", "电影", "综艺")
        interestChildMap["科普"] = arrayOf("健康", "科学", "科技")
        interestChildMap["人文"] = arrayOf("历史", "文化艺术", "旅游")
        interestChildMap["财经"] = arrayOf("财经")
        interestChildMap["体育"] = arrayOf("体育")
        interestChildMap["其他"] = arrayOf("all")
    }
}
