/*
 * Binds one album card in the horizontal audio list: it sizes the row, fills in the title, track
 * title and cover image, and colours the track title by read state. A tap is sent to the
 * XimaAlbumActiomHelper passed up to the base class, together with the bound card. Views are
 * looked up lazily on first use, and refreshData is copied from the related data on each bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate

import com.jalrelia.wellatro.R

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.wellatro.news.data.GlobalDataCache
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaAlbumActiomHelper
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData
import com.wellatro.news.util.DensityUtil
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.nightmode.widget.YdImageView
import com.wellatro.nightmode.widget.YdTextView

class AudioComplexItemViewHolder @JvmOverloads constructor(parent: ViewGroup?, layoutRes: Int = R.layout.audio_complex_item):
NewsBaseViewHolder<XiMaFMAlbumCard, XimaAlbumActiomHelper>(parent,layoutRes, XimaAlbumActiomHelper()){


    /**
     * Each view is found on first access and cached for the holder's lifetime.
     */
    val ivImage by lazy { itemView.findViewById<YdNetworkImageView>(R.id.ivImage) }
    val tvTitle by lazy { itemView.findViewById<ReadStateTitleView>(R.id.tvTitle) }
    val itemLayout by lazy { itemView.findViewById<YdConstraintLayout >(R.id.itemLayout) }
    val tvDesc by lazy { itemView.findViewById<YdTextView>(R.id.tvDesc) }
    private val ivPlay  by lazy { itemView.findViewById<YdImageView>(R.id.ivPlay) }
    /**
     * Assigned only when relatedData is non-null; reading it before any such bind throws.
     */
    lateinit var refreshData:RefreshData

    override fun onBindViewHolder(card: XiMaFMAlbumCard?, relatedData: ActionHelperRelatedData?) {
        super.onBindViewHolder(card, relatedData)

        var layoutParams = itemView.layoutParams
        // Each row takes 80% of the screen width, so a 1080 px screen gives 864 px rows. The same
        // params object from the item view is then applied to itemLayout.
        layoutParams.width = (DensityUtil.getScreenWidth() * 0.8).toInt()
        itemLayout.layoutParams = layoutParams
        card?.let {
            tvTitle.text = it.title
            tvDesc.text  = it.trackTitle

            // Read state is looked up in the global cache by card id; only the track title is
            // recoloured, not the title.
            val hasRead = GlobalDataCache.getInstance().isDocAlreadyRead(it.id)
            setContentColor(tvDesc,hasRead)

            ivImage.withImageUrl(it.image)
                .withDirectUrl(false)
                .withHideRadiusSide(2)
                .build()

        }


        // A tap does nothing unless both the action helper and the bound card are non-null.
        itemView.setOnClickListener{
            actionHelper?.let {
                card?.run {
                    it.onclick(context,card)
                }
            }
        }

        relatedData?.let {
            refreshData = it.refreshData
        }



    }

    /**
     * Picks one of four colours: the read state chooses between the read and unread pair, and
     * night mode chooses within the pair.
     */
    fun setContentColor(textView: TextView, hasRead: Boolean) {
        if (hasRead) {
            if (nightMode) {
                textView.setTextColor(resources.getColor(R.color.cg7_4a4a48))
            } else {
                textView.setTextColor(resources.getColor(R.color.cg7))
            }
        } else {
            if (nightMode) {
                textView.setTextColor(resources.getColor(R.color.cr2_6))
            } else {
                textView.setTextColor(resources.getColor(R.color.cb3))
            }
        }
    }

    override fun onClick(v: View?) {

    }


}
