/*
 * Keeps one WinterOlympicBackgroundCard in process-wide static state behind synchronized
 * accessors; getCard returns null until setCard is first called.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic

import com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard

import kotlin.jvm.JvmStatic

class WinterOlympicBackgroundHelper {
    companion object {
        private var mCard: WinterOlympicBackgroundCard? = null
        @JvmStatic
        @Synchronized
        fun getCard(): WinterOlympicBackgroundCard? {
            return mCard
        }
        @JvmStatic
        @Synchronized
        fun setCard(card: WinterOlympicBackgroundCard){
            this.mCard = card
        }
    }
}
