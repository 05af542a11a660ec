/*
 * Provides a horizontal-layout view that inflates the same row layout used for theme items and
 * shows a local drawable with a label. The subscribe card holder uses it for its square entry. It
 * calls bindData at construction and again whenever night mode changes.
 */
package com.wellatro.news.ui.newslist.cardWidgets.daily

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.jalrelia.wellatro.R
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.newstructure.card.helper.DailyCardViewHelper
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdTextView

class DailySubscribeItemCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : YdLinearLayout(context, attrs, defStyle) {
    var helper: DailyCardViewHelper<ContentCard> = DailyCardViewHelper.createFrom()

    lateinit var imageView: YdNetworkImageView
    lateinit var textView: YdTextView

    init {
        // Inflates into this view, so image_view and text_view can be found directly on it.
        LinearLayout.inflate(context, R.layout.item_daily_subscribe_item, this)
        imageView = findViewById(R.id.image_view)
        textView = findViewById(R.id.text_view)
    }

    /**
     * Safe to call more than once; each call rebuilds the image from the given drawable with zero
     * stroke width and replaces the label.
     */
    fun bindData(drawableId: Int, text: String) {
        imageView.apply {
            withImage(drawableId)
            withStrokeWidth(0)
            build()
        }
        textView.text = text
    }
}
