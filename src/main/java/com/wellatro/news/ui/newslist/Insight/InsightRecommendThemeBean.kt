/*
 * A serializable group of theme buttons under one category; the list and the category may both be
 * null.
 */
package com.wellatro.news.ui.newslist.Insight

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class InsightRecommendThemeBean(var themes: ArrayList<InsightRecommendButtonBean>? = null,
                                var category: String? = null) : Serializable
