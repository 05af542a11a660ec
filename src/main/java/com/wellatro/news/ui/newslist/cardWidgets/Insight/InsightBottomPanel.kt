/*
 * Shows the bottom row of a card: a theme name that opens the card's url and a feedback button
 * that opens a dislike window. Each of the three constructors inflates the same layout and wires
 * the same two listeners, so onBind only stores the card and helper and sets the text. The
 * listeners read the fields when clicked, so before onBind the theme name does nothing and the
 * dislike callback reaches no helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import com.jalrelia.wellatro.R

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.nightmode.util.INightMode
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.nightmode.widget.YdTextView

class InsightBottomPanel : YdConstraintLayout, INightMode {
    private val themeName:YdTextView
    private var card: InsightCard?=null
    private var insightViewHelper: InsightViewHelper? = null

    /**
     * themeName is a val with no initializer, so every constructor has to assign it, which is why
     * each one repeats the same setup.
     */
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.insight_1016_bottom_panel, this)
        themeName = findViewById(R.id.insight_theme_name);
        themeName.setOnClickListener {
            // Uses a fresh InsightViewHelper on each click instead of the bound insightViewHelper,
            // so opening the url works even when onBind got a null helper.
            card?.let {
                val helper = InsightViewHelper()
                helper.clickUrl(getContext(), this.card?.url, it)
            }
        }
        findViewById<View>(R.id.ya_feed_back).setOnClickListener {
            val badFeedBackWindow = BadFeedBackHelper()
            // The clicked feedback button is the anchor, and the dislike is recorded before it is
            // reported.
            badFeedBackWindow.showBadFeedbackWindow(getContext(), card, it) { reason ->
                insightViewHelper?.dislikeDoc(card, reason)
                insightViewHelper?.reportDislikeDoc(card)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.insight_1016_bottom_panel, this)
        themeName = findViewById(R.id.insight_theme_name);
        themeName.setOnClickListener {
            card?.let {
                val helper = InsightViewHelper()
                helper.clickUrl(getContext(), this.card?.url, it)
            }
        }
        findViewById<View>(R.id.ya_feed_back).setOnClickListener {
            val badFeedBackWindow = BadFeedBackHelper()
            badFeedBackWindow.showBadFeedbackWindow(getContext(), card, it) { reason ->
                insightViewHelper?.dislikeDoc(card, reason)
                insightViewHelper?.reportDislikeDoc(card)
            }
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.insight_1016_bottom_panel, this)
        themeName = findViewById(R.id.insight_theme_name);
        themeName.setOnClickListener {
            card?.let {
                val helper = InsightViewHelper()
                helper.clickUrl(getContext(), this.card?.url, it)
            }
        }
        findViewById<View>(R.id.ya_feed_back).setOnClickListener {
            val badFeedBackWindow = BadFeedBackHelper()
            badFeedBackWindow.showBadFeedbackWindow(getContext(), card, it) { reason ->
                insightViewHelper?.dislikeDoc(card, reason)
                insightViewHelper?.reportDislikeDoc(card)
            }
        }
    }

    /**
     * Only delegates to the parent implementation.
     */
    override fun setTheme(theme: Resources.Theme?) {
        super.setTheme(theme)
    }

    fun onBind(card: InsightCard?, insightViewHelper: InsightViewHelper?) {
        this.card = card
        this.insightViewHelper = insightViewHelper
        // A null card sets null text, which leaves the theme name empty.
        themeName.setText(card?.theme)
    }
}
