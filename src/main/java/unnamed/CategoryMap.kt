/*
 * Holds a fixed table from ten category names to the keyword labels grouped under each, filled
 * once in the init block when the object is first used.
 */
package unnamed

import android.util.ArrayMap

object CategoryMap {

    /**
     * The map is public and mutable, so callers can add or replace entries after init.
     */
    val categoryKeywords = ArrayMap<String, Array<String>>()

    init {
        categoryKeywords["情感"] = arrayOf("情感", "两性", "颜值才艺", "星座运势")
        categoryKeywords["生活"] = arrayOf("农村", "教育", "生活", "育儿", "萌娃", "汽车", "房产", "天气", "美食", "时尚", "宠物")
        categoryKeywords["要闻"] = arrayOf("案件", "国内", "国际", "军事", "灾难故事", "正能量")
        categoryKeywords["娱乐"] = arrayOf("娱乐", "搞笑", "动漫", "游戏", "音乐")
        categoryKeywords["影视综"] = arrayOf("电视剧", "电影", "综艺")
        categoryKeywords["科普"] = arrayOf("健康", "科学", "科技")
        categoryKeywords["人文"] = arrayOf("历史", "文化艺术", "旅游")
        categoryKeywords["财经"] = arrayOf("财经")
        categoryKeywords["体育"] = arrayOf("体育")
        categoryKeywords["其他"] = arrayOf("all")
    }

}
