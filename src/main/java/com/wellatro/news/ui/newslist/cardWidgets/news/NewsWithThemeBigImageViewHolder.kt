/*
 * Draws the highlighted first entry of a hot-spot card: a card-level tag, the entry's title and an
 * image, placed above the two rows that the base class fills. The children getter inflates this
 * view during base construction. showItemDate fills it after the base has applied font sizes, and
 * updateFontSize sizes its own tag and title.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrelia.wellatro.R
import com.wellatro.news.data.card.News
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener
import com.wellatro.news.image.YdRatioImageView
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard
import com.wellatro.news.util.FontUtil
import com.wellatro.nightmode.widget.YdTextView

class NewsWithThemeBigImageViewHolder(parent: ViewGroup) : NewsWithThemeBaseImageViewHolder(parent) {
    lateinit var view: View

    lateinit var mTagView: YdTextView

    lateinit var mTagContent: YdTextView

    lateinit var imageView: YdRatioImageView

    /**
     * Runs from the base init once mYdContainerView is set. The image is looked up inside the
     * inner card layout before the base swaps mYdTop1LinearLayout for the returned root.
     */
    override val children: View
        get() {
            view = LayoutInflater.from(context).inflate(R.layout.news_with_theme_big_image_item, null)
            mTagView = view.findViewById<YdTextView>(R.id.top1_tag)
            mYdTop1LinearLayout = view.findViewById<View>(R.id.ll_news_with_theme_card)
            mTagContent = view.findViewById<YdTextView>(R.id.top1_tag_content)
            imageView = mYdTop1LinearLayout.findViewById<YdRatioImageView>(R.id.top1_image)
            mYdContainerView.addView(view, 0)
            return view
        }

    /**
     * Called at the end of the base onFontSizeChange: the first-entry tag uses a scaled 10 and its
     * title a scaled 18.
     */
    override fun updateFontSize() {
        if (mTagView != null) {
            mTagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(10F))
        }
        if (mTagContent != null) {
            mTagContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(18F))
        }
    }

    override fun showItemDate(item: MajorHotSpotCard) {
        super.showItemDate(item)
        if (!item.contentList.isNullOrEmpty() && item.contentList.size > 0) {
            // The first entry must be a News, since the as cast throws otherwise.
            var news = item.contentList[0] as News
            mYdTop1LinearLayout.setVisibility(View.VISIBLE)
            // The tag comes from the card itself, not from entry 0's sub_title as in the rows.
            var majorHotSpotCardContent = item.majorHotSpotCardContent
            if (!TextUtils.isEmpty(majorHotSpotCardContent)) {
                mTagView.setVisibility(View.VISIBLE)
                // A value longer than 11 characters is cut to its first 10, so 12 characters show
                // 10 while exactly 11 are shown whole.
                mTagView.setText(if (majorHotSpotCardContent.length > 11) majorHotSpotCardContent.substring(0, 10) else majorHotSpotCardContent)
            } else {
                mTagView.setVisibility(View.GONE)
            }
            mTagContent.setText(news.title)
            // Both a failed load and a missing URL end on the placeholder, so a reused holder does
            // not keep the previous card's image in those cases.
            if (!TextUtils.isEmpty(news.image)) {
                imageView.withImageUrl(news.image)
                        .withResponseStatusListener(object : OnImageResponseStatusListener {
                            override fun onFinished(drawable: Drawable?) {}
                            override fun onProgress(progress: Int, current: Long, total: Long) {}
                            override fun onFailed() {
                                imageView.setImageResource(R.drawable.ic_placeholder)
                            }
                        })
                        .build()
            } else {
                imageView.setImageResource(R.drawable.ic_placeholder)
            }
            // The listener is replaced on each bind so it captures this card's first entry.
            mYdTop1LinearLayout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    actionHelper?.generalAction(context, news)
                }
            })
        } else {
            // With no entries, the whole first-entry view is hidden.
            mYdTop1LinearLayout.setVisibility(View.GONE)
        }
    }

}
