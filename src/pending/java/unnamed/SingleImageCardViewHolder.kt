/*
 * Binds a news card to a RecyclerView row with a title, an optional image and a corner duration
 * tag. The constructor sizes the image once and registers click and night-mode callbacks. Those
 * callbacks read the card and position saved by the latest bind, so rebinding retargets them. bind
 * resets each view it touches and colors the title by visited state.
 */
package unnamed

import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.DensityUtil

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.widget.YdTextView

class SingleImageCardViewHolder(itemView: View, helper: InsightCardHelper?) : RecyclerView.ViewHolder(itemView) {
    // R.id.image_view
    val image: YdNetworkImageView = itemView.findViewById(2131363888)
    // R.id.corner_text_tag
    val cornerTagView: YdTextView = itemView.findViewById(2131363008)
    val imageLayoutParams = image.layoutParams as FrameLayout.LayoutParams
    // R.id.news_image_frame
    val imageFrame: FrameLayout = itemView.findViewById(2131364820)
    val imageFrameLayoutParams = imageFrame.layoutParams as ConstraintLayout.LayoutParams
    val titleView: YdTextView = itemView.findViewById(R.id.title)
    /**
     * bind writes this and the click and night-mode callbacks read it; until the first bind it is
     * null, so updateTitleColor does nothing.
     */
    var card: Card? = null
    var insightCard: InsightCard? = null
    @JvmField
    var position = RecyclerView.NO_POSITION

    init {
        sizeImage(image, image.layoutParams)

        itemView.setOnClickListener {
            // The title color is re-read after the open call, so a visited state recorded by then
            // shows at once.
            helper?.openNormalDoc(card, insightCard, position)
            updateTitleColor(card, titleView)
        }
        NightModeObservable.getInstance().register(object : INightModeObserver {
            override fun onNightModeChange(nightMode: Boolean) {
                // Visited colors differ by night mode, so a mode switch re-applies them to the
                // current card.
                updateTitleColor(card, titleView)
            }
        })
    }

    fun bind(card: Card, insightCard: InsightCard?, position: Int) {
        this.card = card
        this.insightCard = insightCard
        this.position = position

        updateTitleColor(card, titleView)

        if (CardImageHelper.shouldHideImage(card)) {
            imageFrame.visibility = View.GONE
            imageFrameLayoutParams.leftMargin = 0
        } else {
            imageFrame.visibility = View.VISIBLE
            imageFrameLayoutParams.leftMargin = ResourceUtil.getDimensionPixelSize(2131165559)
            image.withImageUrl(card.image).build()
        }
        // Reassigning layoutParams makes the margin change take effect; editing the held object
        // alone does not request a new layout.
        imageFrame.layoutParams = imageFrameLayoutParams

        // The tag is prepended to the title and boxed by a span that covers only its characters:
        // tag "Hot" with title "News" gives "HotNews", with the span on 0 to 3.
        if (!TextUtils.isEmpty(card.stringTag)) {
            val tagStringLength = card.stringTag.length
            val title = card.stringTag + card.title
            val spannableString = SpannableString(title)
            val borderColor = if (NightModeManager.getInstance().isNightMode()) "#FC4246" else "#ff0000"
            val fontColor = Color.parseColor(borderColor)
            val bgColor = Color.parseColor(borderColor)
            val tagSpan = RoundedTagSpan(fontColor, ResourceUtil.getDimensionPixelSize(2131165537), bgColor, ResourceUtil.getDimensionPixelSize(2131165521))
            tagSpan.setRightPadding(ResourceUtil.getDimensionPixelSize(2131165537))
            tagSpan.setPaintStyle(Paint.Style.STROKE, 2)
            spannableString.setSpan(tagSpan, 0, tagStringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleView.text = spannableString
        } else {
            titleView.text = card.title
        }

        // Hidden first so a reused holder never keeps a previous video's duration; it is shown
        // again only for a video card with a formatted duration.
        cornerTagView.visibility = View.GONE
        if (card is BaseVideoLiveCard) {
            val formattedDuration = GeometryUtils.formatDuration(card.videoDuration)
            if (formattedDuration != null) {
                cornerTagView.text = formattedDuration
                cornerTagView.compoundDrawablePadding = DensityUtil.dp2px(2f)
                cornerTagView.setCompoundDrawablesWithIntrinsicBounds(2131232287, 0, 0, 0)
                cornerTagView.includeFontPadding = false
                cornerTagView.visibility = View.VISIBLE
            }
        }
    }

    fun updateTitleColor(card: Card?, view: YdTextView?) {
        if (card == null || TextUtils.isEmpty(card.id) || view == null) {
            return
        }
        // Visited cards get one of two resource colors chosen by night mode; unvisited ones revert
        // to a theme attribute.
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

    /**
     * Width is a third of the smaller screen side after two margins and two 3dp gaps, and height
     * is two thirds of width. With 1080px, 30px margins and 9px gaps: (1080-60-18)/3 = 334 wide
     * and 222 high.
     */
    fun sizeImage(imageView: ImageView, layoutParams: ViewGroup.LayoutParams) {
        val margins = imageView.resources.getDimension(2131165667).toInt()
        val imageWidth = (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - margins * 2 - DensityUtil.dp2px(3f) * 2) / 3
        val imageHeight = imageWidth * 2 / 3
        layoutParams.width = imageWidth
        layoutParams.height = imageHeight
        imageView.layoutParams = layoutParams
    }
}
