/*
 * Decides when to put an AddAttentionCard right after a news card the user has just read fully.
 * newsPageClose records a qualifying card in shared static fields. A later insertCard consumes
 * them: it removes any earlier attention card, then finds the first matching card in the list. If
 * that card's we-media channel exists and is not booked, it inserts the new card after it and
 * counts it toward a limit of 3 per day. The methods are synchronized on the companion, and
 * removal also locks the list.
 */
package com.wellatro.news.ui.newslist.cardWidgets.attention

import android.text.TextUtils

import com.wellatro.news.data.Channel
import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.data.card.News
import com.wellatro.news.data.card.WeMediaHeaderCard
import com.wellatro.news.preference.UserConfig
import com.wellatro.news.ui.navibar.GroupDataManager
import com.wellatro.news.ui.newslist.data.AddAttentionCard
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews
import com.wellatro.news.ui.yidianhao.feed.data.WemediaDataManger

class AddAttentionHelper {

    companion object {

        /**
         * canAdd and mCard together mark a pending insertion. newsPageClose sets them, and
         * insertCard clears them once it reaches the search.
         */
        @JvmField
        var canAdd = false
        @JvmField
        var mCard: Card? = null

        @JvmStatic
        fun newsPageClose(card: Card, readPercent: Double, stayTime: Long) {
            // Both thresholds must hold. For example, readPercent 1.0 with stayTime 100000
            // qualifies, while 0.99 or 99999 clears any pending card.
            if (readPercent >= 1 && stayTime >= 100000) {
                mCard = card
                canAdd = true
            } else {
                mCard = null
                canAdd = false
            }
        }

        @JvmStatic
        @Synchronized
        fun insertCard(localList: MutableList<Card>?): Boolean {
            // A stale attention card is removed first, even when nothing new is added. The return
            // value tells whether the list changed at all.
            var removeResult = removeLastAttentionCard(localList)

            if (localList == null || localList.isEmpty()) {
                return removeResult
            }
            if (!canAdd || mCard == null
                    || UserConfig.getInstance().showAttentionCardTimesOneDay >= 3) {
                return removeResult
            }
            var index = -1
            for (i in 0 until localList.size) {
                // Matches by docid, skipping cards labelled "置顶" and we-media cards that already
                // show the common channel header.
                if (TextUtils.equals(mCard?.docid, localList[i].docid)
                        && (localList[i].cardLabel == null || !TextUtils.equals(localList[i].cardLabel.text, "置顶"))
                        && (localList[i] !is WeMediaNews || !WemediaDataManger.needShowWemediaChannelCommonHeader(
                                WeMediaHeaderCard.create(localList[i] as WeMediaNews, localList[i]).relatedCard))) {
                    val channel = getWeMediaChannel(localList[i])
                    val isBooked = GroupDataManager.getInstance().isChannelBooked(channel)
                    if (channel != null && !isBooked) {
                        index = i
                    }
                    // only the first matching card is considered
                    break
                }
            }
            if (index != -1) {
                val card = generateAttentionCard(localList[index])
                if (card != null) {
                    localList.add(index + 1, card)
                }
                // This advances the daily count checked above.
                UserConfig.getInstance().setShowAttentionCardOneDay()

                removeResult = true
            }
            // Pending state is used up whether or not a card was inserted, so the same read is not
            // tried again.
            canAdd = false
            mCard = null
            return removeResult

        }

        /**
         * The channel may be null; insertCard only reaches this after confirming it is not.
         */
        fun generateAttentionCard(card: Card): AddAttentionCard {
            return AddAttentionCard(getWeMediaChannel(card))
        }


        /**
         * Removes the last attention card from the list.
         */
        @Synchronized
        fun removeLastAttentionCard(cardList: MutableList<Card>?): Boolean {
            try {
                if (cardList == null || cardList.isEmpty()) {
                    return false
                }
                // Also locks on the list itself, to exclude other code that synchronizes on the
                // same list while it is scanned and changed.
                synchronized(cardList) {
                    var attentionCard: Card? = null
                    val size = cardList.size
                    // The scan keeps the last AddAttentionCard it finds. For example, with such
                    // cards at indices 2 and 5, only the one at 5 is removed.
                    for (i in 0 until size) {
                        if (cardList[i] is AddAttentionCard) {
                            attentionCard = cardList[i]
                        }
                    }
                    if (attentionCard != null) {
                        cardList.remove(attentionCard)
                        return true
                    } else {
                        return false
                    }
                }
            } catch (e: Exception) {
                // Any exception is swallowed and reported as no removal.
                return false
            }

        }

        @Synchronized
        fun getWeMediaChannel(card: Card): Channel? {
            // Only content cards with a non-empty WeMediaFromId can have a channel. News reads it
            // from weMediaInfoBean and VideoLiveCard from its own getter. Every other case returns
            // null.
            if (card is ContentCard && !TextUtils.isEmpty(card.WeMediaFromId)) {

                if (card is News) {
                    if (card.weMediaInfoBean != null) {
                        return card.weMediaInfoBean.getChannel()
                    }

                } else if (card is VideoLiveCard) {
                    return card.getWeMediaChannel()
                }
            }
            return null
        }
    }
}
