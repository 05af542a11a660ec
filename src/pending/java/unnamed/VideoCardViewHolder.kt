/*
 * Binds a video card to a row with a cover image, a title and a duration label. Click and
 * night-mode callbacks registered once in the constructor read the card and position from the
 * latest bind. Night mode here is read from NightModeConfig, and the title color tracks whether
 * the document was visited.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.media.R
import androidx.recyclerview.widget.RecyclerView

import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdTextView

class VideoCardViewHolder(itemView: View, helper: InsightCardHelper?) : RecyclerView.ViewHolder(itemView) {
    // R.id.video_image
    val videoImage: YdNetworkImageView = itemView.findViewById(2131366702)
    val titleView: YdTextView = itemView.findViewById(R.id.title)
    // R.id.video_duration
    val durationView: TextView = itemView.findViewById(2131366691)
    var card: Card? = null
    var insightCard: InsightCard? = null
    @JvmField
    var position = RecyclerView.NO_POSITION

    init {
        itemView.setOnClickListener {
            // The title color is re-read after the open call, so a visited state recorded by then
            // appears immediately.
            helper?.openNormalDoc(card, insightCard, position)
            updateTitleColor(card, titleView)
        }

        // Registered with a lambda that ignores the new mode and re-applies the visited color to
        // the current card.
        NightModeObservable.getInstance().register {
            updateTitleColor(card, titleView)
        }
    }

    fun bind(card: Card, insightCard: InsightCard?, position: Int) {
        this.card = card
        this.insightCard = insightCard
        this.position = position

        updateTitleColor(card, titleView)

        videoImage.withImageUrl(card.image).withImageSize(90).build()

        // A non-empty tag is prepended and boxed by a span over its own characters only, using one
        // color for both text and border.
        if (!TextUtils.isEmpty(card.stringTag)) {
            val tagStringLength = card.stringTag.length
            val title = card.stringTag + card.title
            val spannableString = SpannableString(title)
            val borderColor = if (NightModeConfig.getInstance().nightMode) "#FC4246" else "#ff0000"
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

        // Reset on every bind so a reused holder does not show a stale duration; only a video card
        // with a non-null formatted duration shows it.
        durationView.visibility = View.GONE
        if (card is BaseVideoLiveCard) {
            val formattedDuration = GeometryUtils.formatDuration(card.videoDuration)
            if (formattedDuration != null) {
                durationView.text = formattedDuration
                durationView.visibility = View.VISIBLE
            }
        }
    }

    fun updateTitleColor(card: Card?, view: YdTextView?) {
        if (card == null || TextUtils.isEmpty(card.id) || view == null) {
            return
        }
        val visited = DataCacheManager.getInstance().isDocVisited(card.id)
        // Visited titles get one of two resource colors by night mode; unvisited ones revert to a
        // theme attribute.
        if (visited) {
            if (NightModeConfig.getInstance().nightMode) {
                view.setTextColor(ResourceUtil.getColor(2131100082))
            } else {
                view.setTextColor(ResourceUtil.getColor(2131100081))
            }
        } else {
            view.setTextColorAttr(2130969527)
        }
    }
}
