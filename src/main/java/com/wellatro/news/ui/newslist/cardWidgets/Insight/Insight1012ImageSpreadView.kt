/*
 * A frame layout that only inflates new_card_item_insight1012 into itself when it is built;
 * @JvmOverloads creates the one-, two- and three-argument constructors that Java callers and XML
 * inflation use.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight

import com.jalrelia.wellatro.R

import android.content.Context
import android.util.AttributeSet
import com.wellatro.nightmode.widget.YdFrameLayout

class Insight1012ImageSpreadView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0) : YdFrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.new_card_item_insight1012, this)
    }
}
