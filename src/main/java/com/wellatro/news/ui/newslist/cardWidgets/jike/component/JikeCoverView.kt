/*
 * Shows a cover card: a title in a bold DIN font over a rounded image. The layout is inflated once
 * when the view is built, and setData fills the title and rebuilds the image each time it is
 * called.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ubix.ssp.R
import com.wellatro.news.image.YdNetworkImageView
import com.wellatro.news.util.DensityUtil
import com.wellatro.nightmode.widget.YdLinearLayout
import com.wellatro.nightmode.widget.YdTextView

class JikeCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyle: Int = 0)
    : YdLinearLayout(context, attrs, defStyle) {

    private var title: YdTextView
    private var coverImage: YdNetworkImageView

    init {
        LinearLayout.inflate(context, R.layout.jike_col_rt_cover, this)
        title = findViewById(R.id.title)
        // Loads the font from assets again for every new instance. Typeface.createFromAsset throws
        // if the file is not in the assets.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/DIN Alternate Bold.ttf")
        title.typeface = typeface
        coverImage = findViewById(R.id.coverImage)
    }

    fun setData(coverTip: String, hideRadiusSide: Int) {
        title.text = coverTip
        // The radius is 4dp converted to pixels, and hideRadiusSide is passed on unchanged. The
        // image and its placeholder are always the bundled default drawable, so coverTip is the
        // only data that shows.
        coverImage.withRadius(DensityUtil.dp2px(4f), hideRadiusSide)
                .withImage(R.drawable.bg_card_default)
                .withPlaceHolderImage(R.drawable.bg_card_default)
                .build()
    }


}
