/*
 * Holds one video tile that shows a cover image, a title with an optional outlined tag, and a
 * duration label. bind stores the card, the insight card and the position; a click passes those
 * stored values to the helper's openNormalDoc, so it always uses the most recent bind. A one-time
 * layout listener sizes the title backdrop from the cover's measured height. The duration is only
 * shown for BaseVideoLiveCard cards whose formatted duration is not null.
 */
package unnamed

import com.wellatro.news.util.ResourceUtil

import com.jalrelia.wellatro.R

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wellatro.news.data.card.Card
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.nightmode.widget.YdView
import kotlin.math.roundToInt

class VideoCardViewHolder2(itemView: View, helper: InsightCardHelper?) : RecyclerView.ViewHolder(itemView) {
    val coverImage: YdNetworkImageView

    val titleBackground: YdView
    private val titleView: YdTextView
    private val durationView: TextView

    private var card: Card? = null
    private var insightCard: InsightCard? = null
    private var position: Int = 0

    init {
        coverImage = itemView.findViewById(R.id.video_image) as YdNetworkImageView
        titleBackground = itemView.findViewById(R.id.title_background) as YdView
        titleView = itemView.findViewById(R.id.title) as YdTextView
        durationView = itemView.findViewById(R.id.video_duration) as TextView
        // Stays -1 until bind runs, so a click before binding passes -1 and null cards to the
        // helper.
        position = -1
        // The lambda reads the holder's fields when clicked, not when created, so rebinding needs
        // no new listener.
        itemView.setOnClickListener { v -> handleItemClick(helper, this, v) }
        NightModeObservable.getInstance().register { aBoolean -> onNightModeChanged(aBoolean) }
        // Runs after layout, when the cover has a real height: a 200 px cover gives a 70 px
        // backdrop. It removes itself after the first pass, so later size changes are not
        // followed.
        titleBackground.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = titleBackground.getLayoutParams()
                layoutParams.height = (coverImage.getHeight() * 0.35).roundToInt()
                titleBackground.setLayoutParams(layoutParams)
                // removeOnGlobalLayoutListener only exists from JELLY_BEAN; older versions use the
                // earlier method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    titleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                } else {
                    titleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this)
                }
            }
        })
    }

    private fun handleItemClick(helper: InsightCardHelper?, holder: VideoCardViewHolder2, v: View) {
        helper?.openNormalDoc(holder.card, holder.insightCard, holder.position)
    }

    /**
     * Must be called before a click can pass useful data, since the click handler reads these
     * fields.
     */
    fun bind(card: Card, insightCard: InsightCard?, position: Int) {
        this.card = card
        this.insightCard = insightCard
        this.position = position
        coverImage.withImageUrl(card.image)
                .withImageSize(90)
                .build()
        // The tag goes in front of the title, and the span covers only its characters: a tag of
        // length 3 gets a span over [0, 3).
        if (!TextUtils.isEmpty(card.stringTag)) {
            val tagLength = card.stringTag.length
            val titleWithTag = card.stringTag + card.title
            val spnnableTitle = SpannableString(titleWithTag)
            // The outline and the text share one color, which depends on night mode at bind time.
            val strokeColor = if (NightModeManager.getInstance().isNightMode()) "#FC4246" else "#ff0000"
            val color = Color.parseColor(strokeColor)
            val textColor = Color.parseColor(strokeColor)
            val tagSpan = RoundedTagSpan(color, ResourceUtil.getDimensionPixelSize(R.dimen.news_list_card_tag_padding_horizontal),
                    textColor, ResourceUtil.getDimensionPixelSize(R.dimen.news_list_card_tag_radius))
            tagSpan.setRightPadding(ResourceUtil.getDimensionPixelSize(R.dimen.news_list_card_tag_padding_horizontal))
            // STROKE draws only the outline of the rounded tag, with a width of 2.
            tagSpan.setPaintStyle(Paint.Style.STROKE, 2)
            spnnableTitle.setSpan(tagSpan, 0, tagLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            titleView.setText(spnnableTitle)
        } else {
            titleView.setText(card.title)
        }

        // Hidden first so that a recycled view does not keep the duration from a card bound
        // earlier.
        durationView.setVisibility(View.GONE)
        if (card is BaseVideoLiveCard) {
            val formatDuration = GeometryUtils.formatDuration(card.videoDuration)
            if (formatDuration != null) {
                durationView.setText(formatDuration)
                durationView.setVisibility(View.VISIBLE)
            }
        }
    }

    private fun onNightModeChanged(aBoolean: Boolean) {
    }
}
