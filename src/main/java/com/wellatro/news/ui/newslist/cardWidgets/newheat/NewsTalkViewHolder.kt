/*
 * Holder for news-talk cards; it inflates the bottom card layout and binds nothing from the card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newheat

import android.view.ViewGroup

import com.wellatro.news.R
import com.wellatro.news.ui.newslist.data.NewsTalkCard
import com.wellatro.terra.BaseViewHolder

class NewsTalkViewHolder(parent: ViewGroup?) :
        BaseViewHolder<NewsTalkCard>(parent!!, R.layout.item_bottom_newstalk_card) {

    /**
     * Empty, so the layout is shown as inflated.
     */
    override fun onBindViewHolder(card: NewsTalkCard?) {
    }

}
