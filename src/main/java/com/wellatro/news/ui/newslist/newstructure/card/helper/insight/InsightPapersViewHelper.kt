package com.wellatro.news.ui.newslist.newstructure.card.helper.insight

import com.wellatro.news.ui.newslist.Insight.InsightPapersCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper

/**
 * Card helper for the insight papers card: opens and reports its documents like the other news
 * card helpers.
 */
open class InsightPapersViewHelper : NewsBaseCardViewHelper<InsightPapersCard>()
