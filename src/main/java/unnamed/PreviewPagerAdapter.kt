/*
 * Feeds a pager with one fragment per non-null preview item. The fuller constructor filters the
 * list and stores the card and image type. getItem picks a video fragment when the item carries a
 * first video image id. Otherwise it returns an image fragment for type 0, or a GIF fragment for
 * any other type.
 */
package unnamed

import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.wellatro.news.ui.content.PreviewData
import com.wellatro.news.ui.content.SlideViewDuanneirongImageFragment
import com.wellatro.news.ui.content.SlideViewDuanneirongVideoFragment
import com.wellatro.news.ui.content.SlideViewGifImageFragment
import com.wellatro.news.ui.newslist.data.JikeCard

/**
 * 图集的 adapter
 */

class PreviewPagerAdapter : FragmentStatePagerAdapter {

    var previewItems = mutableListOf<PreviewData>()
    /**
     * Only the four-argument constructor sets this; requesting a video item before it is set
     * throws, as any read of an unset lateinit does.
     */
    lateinit var card: JikeCard
    // 0 为图集，其他为 GIF
    var imageType = 0

    constructor(fragmentManager: FragmentManager) : super(fragmentManager)

    constructor(fragmentManager: FragmentManager, list: List<PreviewData?>, card: JikeCard, imageType: Int) : this(fragmentManager) {
        // Null entries are dropped, so positions index the filtered list.
        for (item in list) {
            item?.also {
                previewItems.add(it)
            }
        }
        this.card = card
        this.imageType = imageType
    }

    override fun getCount(): Int {
        return previewItems.size
    }

    override fun getItem(position: Int): Fragment {
        // 视频
        if (previewItems[position].jikeVideoItemInfo != null &&
            previewItems[position].jikeVideoItemInfo.image_ids.size > 0 &&
            !TextUtils.isEmpty(previewItems[position].jikeVideoItemInfo.image_ids[0])) {
            return SlideViewDuanneirongVideoFragment.newInstance(previewItems[position], card)
        }
        // 图集
        if (imageType == 0) {
            return SlideViewDuanneirongImageFragment.newInstance(previewItems[position])
        }
        // GIF
        return SlideViewGifImageFragment.newInstance(previewItems[position])
    }
}
