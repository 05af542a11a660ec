/*
 * Binds a news Card to a list row. bind shows or hides the thumbnail frame, prefixes the title
 * with a styled tag when the card has one, and shows a duration badge for video cards.
 * updateTitleColor colors the title by whether the doc was visited and by night mode. bind stores
 * the card, insight card and position, so a row click can pass them to
 * InsightCardHelper.openNormalDoc. The click then recomputes the title color. A night-mode
 * observer, registered when the holder is built, recolors the title whenever the mode changes.
 */
package unnamed

import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.DensityUtil

import com.jalrelia.wellatro.R

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightUtils
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.widget.YdTextView

class NewsCardViewHolder(itemView: View, helper: InsightCardHelper?) : RecyclerView.ViewHolder(itemView) {
    val image: YdNetworkImageView = itemView.findViewById(R.id.image_view)
    val imageLayoutParams = image.layoutParams as FrameLayout.LayoutParams
    val imageFrame: FrameLayout = itemView.findViewById(R.id.news_image_frame)
    /**
     * Kept so bind can change the frame's left margin and apply it again.
     */
    val frameLayoutParams = imageFrame.layoutParams as ConstraintLayout.LayoutParams
    val title: YdTextView = itemView.findViewById(androidx.media.R.id.title)
    val cornerTag: YdTextView = itemView.findViewById(R.id.corner_text_tag)
    var card: Card? = null
        /**
         * Null until the first bind; while null, updateTitleColor leaves the title unchanged.
         */
        private set
    private var insightCard: InsightCard? = null
    private var itemPosition: Int = -1

    init {
        InsightUtils.setImageViewParams(image, image.layoutParams)
        // Both this listener and the observer below read the holder's fields when they fire, so
        // after a rebind they act on the newly bound card.
        itemView.setOnClickListener { onItemClick(helper, this, it) }
        NightModeObservable.getInstance().register(object : INightModeObserver {
            override fun onNightModeChange(isNightMode: Boolean) {
                updateTitleColor(card, title)
            }
        })
    }

    companion object {
        fun onItemClick(helper: InsightCardHelper?, holder: NewsCardViewHolder, view: View) {
            // With a null helper, a click only refreshes the title color.
            helper?.openNormalDoc(holder.card, holder.insightCard, holder.itemPosition)
            holder.updateTitleColor(holder.card, holder.title)
        }
    }

    fun bind(card: Card, insightCard: InsightCard?, position: Int) {
        this.card = card
        this.insightCard = insightCard
        this.itemPosition = position

        updateTitleColor(card, title)
        if (CardImageHelper.shouldHideImage(card)) {
            imageFrame.visibility = View.GONE
            // With no image, the frame's margin is dropped so the title is not indented by empty
            // space.
            frameLayoutParams.leftMargin = 0
        } else {
            imageFrame.visibility = View.VISIBLE
            frameLayoutParams.leftMargin = ResourceUtil.getDimensionPixelSize(R.dimen.common_mar)
            image.withImageUrl(card.image).build()
        }
        // Setting the params again makes the frame pick up the changed margin.
        imageFrame.setLayoutParams(frameLayoutParams)
        if (!TextUtils.isEmpty(card.stringTag)) {
            val colorTag = card.stringTag
            // The tag fills characters 0 up to its length in the combined text; the tag "Hot" with
            // the title "News" gives "HotNews", with the span on the first 3 characters.
            val tagIndex = colorTag.length
            val strBuilder = SpannableString(colorTag + card.title)

            // Text and background use the same color value, switched to another value in night
            // mode. This mode is read only at bind time.
            var tagTxtColorStr = "#ff0000"
            var tagBgColorStr = "#ff0000"
            if (NightModeManager.getInstance().isNightMode()) {
                tagTxtColorStr = "#FC4246"
                tagBgColorStr = "#FC4246"
            }
            val tagTxtColor = Color.parseColor(tagTxtColorStr)
            val tagBgColor = Color.parseColor(tagBgColorStr)
            val tagSpan = RoundedTagSpan(tagBgColor, ResourceUtil.getDimensionPixelSize(R.dimen.corner_radius), tagTxtColor, ResourceUtil.getDimensionPixelSize(R.dimen.tag_frame_width))
            tagSpan.setRightPadding(ResourceUtil.getDimensionPixelSize(R.dimen.corner_radius))
            // Paint.Style.STROKE draws outlines only, not filled shapes.
            tagSpan.setPaintStyle(Paint.Style.STROKE, 2)

            // The span covers only the tag prefix, so the title text keeps the view's own style.
            strBuilder.setSpan(tagSpan, 0, tagIndex, 33)
            title.text = strBuilder
        } else {
            title.text = card.title
        }

        // Hidden first because holders are reused: a badge from an earlier video card must not
        // stay on a later card. It also stays hidden when formatDuration returns null.
        cornerTag.visibility = View.GONE
        if (card is BaseVideoLiveCard) {
            val duration = GeometryUtils.formatDuration((card as BaseVideoLiveCard).videoDuration)
            duration?.let {
                cornerTag.text = it
                cornerTag.compoundDrawablePadding = DensityUtil.dp2px(2F)
                cornerTag.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yw_short_video, 0, 0, 0)
                cornerTag.includeFontPadding = false
                cornerTag.visibility = View.VISIBLE
            }
        }
    }

    fun updateTitleColor(card: Card?, view: YdTextView?) {
        // A null card, an empty card id or a null view leaves the title's current color untouched.
        if (card != null && !TextUtils.isEmpty(card.id) && view != null) {
            // Visited docs get a fixed color resource picked by night mode; other docs use the
            // theme attribute, so the theme decides their color.
            if (DataCacheManager.getInstance().isDocVisited(card.id)) {
                if (NightModeManager.getInstance().isNightMode()) {
                    view.setTextColor(ResourceUtil.getColor(R.color.red_common_night_newslist))
                } else {
                    view.setTextColor(ResourceUtil.getColor(R.color.red_common_light_card_multicolor_home_news_item))
                }
            } else {
                view.setTextColorAttr(R.attr.news_item_title_text_color)
            }
        }
    }
}
