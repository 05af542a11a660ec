/*
 * A serializable theme button with an id, a name and a highlight flag.
 */
package com.wellatro.news.ui.newslist.Insight

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class InsightRecommendButtonBean(var id: Int? = null,
                                      var name: String?= null,
                                      var highlight: Boolean = false) : Serializable{
    /**
     * Matches on id and name only and ignores highlight; a null argument gives false.
     */
    fun isEquals(bean: InsightRecommendButtonBean?): Boolean {
        bean ?: return false
        return id == bean.id && name == bean.name
    }
}
