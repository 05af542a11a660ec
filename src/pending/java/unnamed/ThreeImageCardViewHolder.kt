/*
 * Binds a content card to a row with a title and three cover images. The constructor registers
 * click and night-mode callbacks that read the card and position saved by the latest bind. bind
 * accepts only ContentCard and shows the images only when they are not hidden and at least three
 * covers exist. It builds the title with an optional boxed tag and colors it by visited state.
 */
package unnamed

import com.wellatro.news.util.ResourceUtil

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.widget.YdTextView

class ThreeImageCardViewHolder(itemView: View, helper: InsightCardHelper?) : RecyclerView.ViewHolder(itemView) {
    // R.id.news_img1
    val image1: YdNetworkImageView = itemView.findViewById(2131364821)
    // R.id.news_img2
    val image2: YdNetworkImageView = itemView.findViewById(2131364822)
    // R.id.news_img3
    val image3: YdNetworkImageView = itemView.findViewById(2131364823)
    val titleView: YdTextView = itemView.findViewById(R.id.title)
    /**
     * Typed as ContentCard because bind needs coverImages; it stays null until a ContentCard is
     * bound.
     */
    var card: ContentCard? = null
    var insightCard: InsightCard? = null
    @JvmField
    var position = RecyclerView.NO_POSITION

    init {
        image3.setCornerRadius(image3.radius, 4)

        itemView.setOnClickListener {
            // The title color is re-read after the open call, so a visited state recorded by then
            // shows at once.
            helper?.openNormalDoc(card, insightCard, position)
            updateTitleColor(card, titleView)
        }
        NightModeObservable.getInstance().register(object : INightModeObserver {
            override fun onNightModeChange(nightMode: Boolean) {
                updateTitleColor(card, titleView)
            }
        })
    }

    fun bind(card: Card, insightCard: InsightCard?, position: Int) {
        // Any other card type returns early, so the views and fields keep whatever the previous
        // bind set.
        if (card !is ContentCard) {
            return
        }
        this.card = card
        this.insightCard = insightCard
        this.position = position

        updateTitleColor(this.card, titleView)

        val size = this.card?.coverImages?.size ?: 0
        if (CardImageHelper.shouldHideImage(card)) {
            image1.visibility = View.GONE
            image2.visibility = View.GONE
            image3.visibility = View.GONE
        } else {
            // Fewer than three covers hides all three rather than showing a partial row; with four
            // or more, only the first three load.
            if (this.card?.coverImages == null || size < 3) {
                image1.visibility = View.GONE
                image2.visibility = View.GONE
                image3.visibility = View.GONE
            } else {
                image1.visibility = View.VISIBLE
                image2.visibility = View.VISIBLE
                image3.visibility = View.VISIBLE
                image1.withImageUrl(this.card?.coverImages?.get(0)).build()
                image2.withImageUrl(this.card?.coverImages?.get(1)).build()
                image3.withImageUrl(this.card?.coverImages?.get(2)).build()
            }
        }

        // The span marks only the tag characters: tag "AB" with title "Story" gives "ABStory",
        // with the span on 0 to 2.
        if (!TextUtils.isEmpty(card.stringTag)) {
            val tagStringLength = card.stringTag.length
            val title = card.stringTag + card.title
            val spannableString = SpannableString(title)
            val borderColor = if (NightModeManager.getInstance().isNightMode()) "#FC4246" else "#ff0000"
            val fontColor = Color.parseColor(borderColor)
            val bgColor = Color.parseColor(borderColor)
            val r2 = RoundedTagSpan(fontColor, ResourceUtil.getDimensionPixelSize(2131165537), bgColor, ResourceUtil.getDimensionPixelSize(2131165521))
            r2.setRightPadding(ResourceUtil.getDimensionPixelSize(2131165537))
            r2.setPaintStyle(Paint.Style.STROKE, 2)
            spannableString.setSpan(r2, 0, tagStringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleView.text = spannableString
        } else {
            titleView.text = card.title
        }
    }

    fun updateTitleColor(card: Card?, view: YdTextView?) {
        if (card == null || TextUtils.isEmpty(card.id) || view == null) {
            return
        }
        // Visited cards take one of two resource colors by night mode, and others revert to a
        // theme attribute, which is why night-mode changes call this again.
        val visited: Boolean = DataCacheManager.getInstance().isDocVisited(card.id)
        if (visited) {
            if (NightModeManager.getInstance().isNightMode()) {
                view.setTextColor(ResourceUtil.getColor(2131100082))
            } else {
                view.setTextColor(ResourceUtil.getColor(2131100081))
            }
        } else {
            view.setTextColorAttr(2130969527)
        }
    }
}
