/*
 * Open click handler for InsightPapersCard, adding no members of its own.
 */
package unnamed

import com.wellatro.news.ui.newslist.Insight.InsightPapersCard

open class InsightPapersSectionCard : NewsCardClickHandler<InsightPapersCard>()
