package com.wellatro.news.ui.newslist.newstructure.channel.newheat.presentation

import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter

/**
 * Shares the captured two-level page image and carries the page the share started from, which
 * TwoLevelShareFragment hands on to its poster.
 */
class TwoLevelShareAdapter(imagePath: String, private val sourcePage: Int) :
    ImageShareDataAdapter("日报分享", imagePath, "") {

    override fun getPage(): Int {
        return sourcePage
    }
}
