/*
 * Renders the lead story of a major hot-spot card: an optional tag, the first story's title and
 * its image, in a block placed before the base holder's other content. The children getter
 * inflates and wires the views, showItemDate fills them after the base class has bound its part,
 * and updateFontSize rescales both texts.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news

import com.jalrelia.wellatro.R

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.wellatro.news.data.card.Card
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.data.MajorHotSpotCard
import com.wellatro.news.util.FontUtil
import com.wellatro.nightmode.widget.YdTextView

class NewsWithThemeImageViewHolder(parent: ViewGroup) : NewsWithThemeBaseImageViewHolder(parent) {
    lateinit var imageView: YdNetworkImageView
    lateinit var view: View
    lateinit var mTagView: YdTextView
    lateinit var mTagContent: YdTextView

    override val children: View
        get() {
        view = LayoutInflater.from(context).inflate(R.layout.news_with_theme_image_item, null)
        mTagView = view.findViewById(R.id.top1_tag)
        // mYdTop1LinearLayout is inherited, and showItemDate shows, hides and clicks it, so it
        // must be assigned here before any binding.
        mYdTop1LinearLayout = view.findViewById(R.id.ll_news_with_theme_card)
        mTagContent = view.findViewById(R.id.top1_tag_content)
        imageView = view.findViewById(R.id.top1_image)
        // Inserted at index 0, so this block comes before anything else in mYdContainerView.
        mYdContainerView.addView(view, 0)
        return view
    }

    override fun showItemDate(item: MajorHotSpotCard) {
        super.showItemDate(item)
        // Hidden first so that an item with no usable first story keeps the block hidden, even if
        // this holder showed another item before.
        mYdTop1LinearLayout.visibility = View.GONE
        // Only the first content entry is used, and it is cast to Card, so a first entry of
        // another type throws; a blank title keeps the block hidden.
        if (item.contentList != null && !item.contentList.isEmpty() && item.contentList.size > 0 && !TextUtils.isEmpty((item.contentList[0] as Card).title)) {
            val card = item.contentList[0] as Card
            mYdTop1LinearLayout.visibility = View.VISIBLE
            val text = item.majorHotSpotCardContent
            if (!TextUtils.isEmpty(text)) {
                // Example: a 12-character text shows its first 10 characters, and a 7-character
                // text is shown whole.
                mTagView.visibility = View.VISIBLE
                // The tag shows at most 10 characters
                mTagView.text = if (text.length >= 10) text.substring(0, 10) else text
            } else {
                mTagView.visibility = View.GONE
            }
            mTagContent.text = card.title
            if (!TextUtils.isEmpty(card.image)) {
                // Only a failed load is handled, by falling back to the default day thumbnail; the
                // finish and progress callbacks do nothing.
                imageView.withImageUrl(card.image)
                        .withDirectUrl(true)
                        .withResponseStatusListener(object : OnImageResponseStatusListener {
                            override fun onFinished(drawable: Drawable?) {}
                            override fun onProgress(percent: Int, loaded: Long, total: Long) {}
                            override fun onFailed() {
                                imageView.setImageResource(R.drawable.thumb_image_default_day)
                            }
                        }).build()
            } else {
                imageView.setImageResource(R.drawable.thumb_image_default_day)
            }
            // Set on each bind, which replaces the previous item's listener; a null actionHelper
            // makes the click do nothing.
            mYdTop1LinearLayout.setOnClickListener { actionHelper?.generalAction(context, card) }
        }
    }

    override fun updateFontSize() {
        mTagView?.setTextSize(COMPLEX_UNIT_SP, FontUtil.getScaleTextSize(10.0f))
        mTagContent?.setTextSize(COMPLEX_UNIT_SP, FontUtil.getScaleTextSize(18.0f))
    }
}
