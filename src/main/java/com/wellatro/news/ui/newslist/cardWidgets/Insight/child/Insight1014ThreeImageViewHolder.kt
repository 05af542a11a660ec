/*
 * Binds one content card into a child row of an insight card: a title with an optional tag badge,
 * three cover images or none, and a title color that shows whether the doc was read. bindData
 * stores the card, parent and position in fields, and the click listener and night-mode observer
 * set up in init read those fields later. Clicking opens the doc through the helper and then
 * recolors the title. A night mode switch recolors the title from the last bound card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight.child

import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ubix.ssp.R
import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.Insight.InsightCard
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RadiusBgSpan
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper
import com.wellatro.news.util.DensityUtil
import com.wellatro.news.util.ResourceUtil
import com.wellatro.news.util.nightmodereceiver.INightModeObserver
import com.wellatro.news.util.nightmodereceiver.NightModeObservable
import com.wellatro.nightmode.preference.NightModeConfig
import com.wellatro.nightmode.widget.YdTextView

class Insight1014ThreeImageViewHolder(itemView: View, actionHelper: InsightViewHelper?) : RecyclerView.ViewHolder(itemView) {
    val imageOne = itemView.findViewById<YdNetworkImageView>(R.id.news_img1)
    val imageTwo = itemView.findViewById<YdNetworkImageView>(R.id.news_img2)
    val imageThree = itemView.findViewById<YdNetworkImageView>(R.id.news_img3)
    val textTitle = itemView.findViewById<YdTextView>(R.id.title)
    /**
     * Set by bindData and read by the click and night-mode callbacks; before the first bind they
     * stay null and -1.
     */
    var mCard: ContentCard? = null
    var mParentCard: InsightCard? = null
    var posInParent: Int = -1

    init {
        imageThree.withRadius(imageThree.radius, 4)
        itemView.setOnClickListener {
            // Forwards whatever the last bindData stored, so a click before any bind passes null
            // cards and position -1.
            actionHelper?.openNormalDoc(mCard, mParentCard, posInParent)
            // Recomputes the title color from the read cache after the open call, so the row can
            // show as read without a rebind.
            changeReadStateWith(mCard, textTitle)
        }
        // Callbacks use mCard at the time of the switch, not the card seen when the observer was
        // registered.
        NightModeObservable.getInstance().registerAsWeakReference(object : INightModeObserver {
            override fun onNightModeChange(isNightModeOpenNow: Boolean) {
                changeReadStateWith(mCard, textTitle)
            }
        })
    }

    fun bindData(card: Card, parentCard: InsightCard?, posInParent: Int) {
        // A card that is not a ContentCard returns at once, so the views and stored fields keep
        // what the previous bind left.
        if (card !is ContentCard) {
            return
        }

        mCard = card
        mParentCard = parentCard
        this.posInParent = posInParent
        changeReadStateWith(card, textTitle)
        // A null image list counts as size 0, which sends it to the hide-all branch.
        val size = mCard?.coverImages?.size ?: 0
        // The picture-gone check wins over the image count, so a card with five images can still
        // show none.
        if (ViewHolderImageUtil.isPictureGone(card)) {
            imageOne.visibility = View.GONE
            imageTwo.visibility = View.GONE
            imageThree.visibility = View.GONE
        } else if (mCard?.coverImages != null && size >= 3) {
            imageOne.visibility = View.VISIBLE
            imageTwo.visibility = View.VISIBLE
            imageThree.visibility = View.VISIBLE
            imageOne.withImageUrl(mCard?.coverImages?.get(0)).build()
            imageTwo.withImageUrl(mCard?.coverImages?.get(1)).build()
            imageThree.withImageUrl(mCard?.coverImages?.get(2)).build()
        } else {
            imageOne.visibility = View.GONE
            imageTwo.visibility = View.GONE
            imageThree.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(card.stringTag)) {
            // The span ends at the tag length, so only the tag gets the badge; for tag "Hot" and
            // title "News" the text is "HotNews" and the span covers 0 to 3.
            var end: Int = card.stringTag.length
            val title: String = card.stringTag + card.title
            val span = SpannableString(title)

            // 构建Span
            var bgColor = "#ff0000"
            // The badge color is chosen once per bind, so switching night mode does not repaint an
            // already bound badge.
            if (NightModeConfig.getInstance().nightMode) {
                bgColor = "#FC4246"
            }
            // Text and background of the badge share the same parsed color.
            val textColor = Color.parseColor(bgColor)
            val bgRadius = DensityUtil.dp2pxUsingDimenId(R.dimen.five_dp)

            val mBgColor = Color.parseColor(bgColor)
            // one_dp is passed to the constructor as padding, and the same variable is then reused
            // for the five_dp right margin.
            var mRadioPadding = DensityUtil.dp2pxUsingDimenId(R.dimen.one_dp)
            val radiusBgSpan = RadiusBgSpan(textColor, bgRadius, mBgColor, mRadioPadding)
            mRadioPadding = DensityUtil.dp2pxUsingDimenId(R.dimen.five_dp)
            radiusBgSpan.setMarginRight(mRadioPadding)
            radiusBgSpan.setStroke(Paint.Style.STROKE, 2)

            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the tag is not
            // included in the badge.
            span.setSpan(radiusBgSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // 赋值
            textTitle.text = span
        } else {
            textTitle.text = card.title
        }
    }

    /**
     * Does nothing when the card is null, its id is empty or the view is null, so the title keeps
     * its previous color. A read doc gets a fixed day or night color resource, and an unread doc
     * goes back to the theme attribute.
     */
    fun changeReadStateWith(card: Card?, textView: YdTextView?) {
        if ((card != null) && !TextUtils.isEmpty(card.id) && (textView != null)) {
            val sendAlreadyRead = GlobalDataCache.getInstance().isDocAlreadyRead(card.id)
            if (sendAlreadyRead) {
                if (NightModeConfig.getInstance().nightMode) {
                    textView.setTextColor(ResourceUtil.getColor(R.color.list_item_title_text_text_color_read_night))
                } else {
                    textView.setTextColor(ResourceUtil.getColor(R.color.list_item_title_text_text_color_read))
                }
            } else {
                textView.setTextColorAttr(R.attr.listItemTitleTextColor)
            }
        }
    }

}
