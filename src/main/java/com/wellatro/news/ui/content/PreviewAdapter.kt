/*
 * Pages a list of PreviewData items through a ViewPager, creating one fragment per item on demand.
 * The full constructor copies the list without its null entries, so positions count only the
 * non-null items. It also stores the card and the image type that getItem uses to pick a fragment.
 */
package com.wellatro.news.ui.content

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.wellatro.news.ui.newslist.data.JikeCard

class PreviewAdapter : FragmentStatePagerAdapter {
    /**
     * Set only by the full constructor, and read only when a video fragment is created.
     */
    lateinit var card: JikeCard

    // 1 -> gif; 0 -> image;
    @JvmField
    var imageType = 0
    @JvmField
    var mPreviewDataPathList: MutableList<PreviewData> = ArrayList()

    constructor(fragmentManager: FragmentManager) : super(fragmentManager)
    constructor(
        fragmentManager: FragmentManager,
        list: List<PreviewData?>,
        card: JikeCard,
        imageType: Int
    ) : this(fragmentManager) {
        // For example, [a, null, b] becomes [a, b], so getCount returns 2 and position 1 is b.
        for (previewData in list) {
            if (previewData != null) {
                mPreviewDataPathList.add(previewData)
            }
        }
        this.card = card
        this.imageType = imageType
    }

    override fun getCount(): Int {
        return mPreviewDataPathList.size
    }

    /**
     * A video fragment needs a non-null video info whose first image id is non-empty. Otherwise
     * imageType 0 gives an image fragment, and any other value gives a GIF fragment.
     */
    override fun getItem(position: Int): Fragment {
        return if (mPreviewDataPathList[position].jikeVideoItemInfo != null && mPreviewDataPathList[position]
                .jikeVideoItemInfo.image_ids.size > 0 && !TextUtils.isEmpty(
                mPreviewDataPathList[position]
                    .jikeVideoItemInfo.image_ids.get(0)
            )
        ) {
            SlideViewDuanneirongVideoFragment.Companion.newInstance(mPreviewDataPathList[position], card)
        } else if (imageType == 0) SlideViewDuanneirongImageFragment.Companion.newInstance(
            mPreviewDataPathList[position]
        ) else SlideViewGifImageFragment.Companion
            .newInstance(mPreviewDataPathList[position])
    }
}
