/*
 * Draws one channel entry of a full-content navigation card as an icon with its name to the right.
 * Each constructor runs init, which inflates the layout, keeps the LayoutParams of the icon and
 * the name, and sets a text size of 12 passed through FullContentNaviUtils.getRealSize. init then
 * calls changeSize to apply the scaled sizes. onBindData loads the icon URL and title from a
 * FullContentNaviItem, and uses a separate text colour for the Olympic channel when
 * Group.IS_OLYMPIC_UI is set.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.ubix.ssp.R
import com.wellatro.news.data.Group
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.ui.newslist.data.FullContentNaviItem
import com.wellatro.news.util.DensityUtil
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdTextView

class FullContentLeftImageChannel : YdLinearLayout {
    private lateinit var imageView: YdNetworkImageView
    private lateinit var name: YdTextView
    /**
     * Taken from the inflated children so that changeSize can edit the same objects and apply them
     * again. The value is null only if the child has no LayoutParams.
     */
    private var imageLayoutParams: LayoutParams? = null
    private var nameLayoutParams: LayoutParams? = null

    /**
     * Must finish before changeSize or onBindData runs, because both read the lateinit views set
     * here. Every constructor calls it last.
     */
    private fun init() {
        inflate(context, R.layout.layout_navi_full_content_card_left_image_channel, this)
        imageView = findViewById(R.id.imv_bg)
        imageLayoutParams = imageView.layoutParams as LayoutParams?
        name = findViewById(R.id.tvname)
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FullContentNaviUtils.getRealSize(12).toFloat())
        nameLayoutParams = name.layoutParams as LayoutParams?
        changeSize()
    }

    /**
     * Public, so the sizes can be worked out again later. Each size is a dimen resource converted
     * to pixels and then passed through getRealSize. Setting layoutParams again makes the view lay
     * out again.
     */
    fun changeSize() {
        val size = FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(R.dimen.navi_full_content_icon_size))
        imageLayoutParams?.width = size
        imageLayoutParams?.height = size
        imageView.layoutParams = imageLayoutParams
        nameLayoutParams?.width = FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(R.dimen.naviview_banner_item_left_text_size))
        // Only the left margin is set, which spaces the name away from the icon on its left.
        nameLayoutParams?.setMargins(FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(R.dimen.navi_past_icon_text_margin)), 0, 0, 0)
        name.layoutParams = nameLayoutParams
    }

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun onBindData(data: FullContentNaviItem?) {
        // A null item returns early, so the icon and title from the previous bind stay on screen.
        if (data == null) return
        imageView.withStrokeWidth(0).withImageUrl(data.icon).withDirectUrl(true).withImageSize(4).build()
        //modify for olympic begin
        if (TextUtils.equals(data.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            name.addStableAttrs(2L)
            name.setTextColor(resources.getColor(R.color.navi_olympic_item_text_color))
        }
        //modify for olympic end
        name.text = data.title //从navi动态传入的数据来
        //modify for olympic begin
        if (TextUtils.equals(data.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            name.addStableAttrs(2L)
            name.setTextColor(resources.getColor(R.color.navi_olympic_item_text_color))
        }
        //modify for olympic end
    }
}
