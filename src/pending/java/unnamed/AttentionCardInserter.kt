/*
 * Puts an "add attention" card into a feed after a card the user watched long enough. onCardShown
 * records that card, and the next insertAttentionCard call uses it once and then clears it.
 * Insertion first removes an old AddAttentionCard, then places a new one right after the matching
 * card, but only if that card's media channel exists and is not already followed, and fewer than 3
 * were shown today.
 */
package unnamed

import android.text.TextUtils
import com.wellatro.news.data.Channel
import com.wellatro.news.data.card.Card
import com.wellatro.news.data.card.ContentCard
import com.wellatro.news.data.card.News
import com.wellatro.news.data.card.WeMediaHeaderCard
import com.wellatro.news.ui.newslist.data.AddAttentionCard
import com.wellatro.news.ui.newslist.data.VideoLiveCard
import com.wellatro.news.ui.navibar.GroupDataManager
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews

/**
 * 满足条件时在卡片列表中插入添加关注卡片
 */
object AttentionCardInserter {

    private var pendingCard: Card? = null
    private var pendingFlag = false

    @Synchronized
    @JvmStatic
    fun insertAttentionCard(cards: MutableList<Card>?): Boolean {
        // 先移除旧卡片
        var added = removeAttentionCard(cards)

        // 提前判断条件
        if (cards.isNullOrEmpty() || !pendingFlag || pendingCard == null ||
            AppSession.getInstance().showAddAttentionTimesToday >= 3) {
            return added
        }

        // 查找插入位置：只检查第一个符合条件的卡片
        val candidateIndex = cards.indexOfFirst { targetCard ->
            with(targetCard) {
                TextUtils.equals(pendingCard?.docid, docid) && (cardLabel == null || !TextUtils.equals(cardLabel.text, "置顶")) && !(this is WeMediaNews && WeMediaCardUtils.hasWeMediaInfo(
                    WeMediaHeaderCard.create(this, this).relatedCard))
            }
        }
        var insertIndex = -1
        if (candidateIndex != -1) {
            val channel = resolveWeMediaChannel(cards[candidateIndex])
            val followed = GroupDataManager.getInstance().isChannelBooked(channel)
            // A found card whose channel is missing or already followed gets no insert, but the
            // pending state is still cleared below.
            if (channel != null && !followed) {
                insertIndex = candidateIndex
            }
        }

        // 执行插入
        if (insertIndex != -1) {
            createAttentionCard(cards[insertIndex])?.let { newCard ->
                cards.add(insertIndex + 1, newCard)
            }
            // Counts toward the limit of 3 per day that is checked above.
            AppSession.getInstance().recordAddAttention()
            added = true
        }

        // 重置状态
        pendingFlag = false
        pendingCard = null
        return added
    }

    fun createAttentionCard(sourceCard: Card): Card? {
        return AddAttentionCard(resolveWeMediaChannel(sourceCard))
    }

    @Synchronized
    fun resolveWeMediaChannel(card: Card?): Channel? {
        // Cards that are not ContentCard, or that have an empty WeMediaFromId, have no channel.
        return if (card !is ContentCard || TextUtils.isEmpty(card.WeMediaFromId)) {
            null
        } else {
            when (card) {
                is News -> card.weMediaInfoBean?.let { it.channel }
                is VideoLiveCard -> card.getWeMediaChannel()
                else -> null
            }
        }
    }

    @Synchronized
    fun removeAttentionCard(cards: MutableList<Card>?): Boolean {
        if (cards.isNullOrEmpty()) return false

        return try {
            // Also locks on the list itself, so other code that locks the same list cannot change
            // it during the scan.
            synchronized(cards) {
                // 移除最后一个关注卡片
                var attentionCard: Card? = null
                // The loop runs to the end, so only the last AddAttentionCard is removed and any
                // earlier ones stay.
                for (i in cards.indices) {
                    if (cards[i] is AddAttentionCard) {
                        attentionCard = cards[i]
                    }
                }
                if (attentionCard != null) {
                    cards.remove(attentionCard)
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun onCardShown(card: Card, progress: Double, duration: Long) {
        // Both limits include the boundary: progress 1.0 with duration 100000 arms the insert,
        // while 99999 clears it. Every call replaces the earlier pending card.
        if (progress >= 1.0 && duration >= 100000) {
            pendingCard = card
            pendingFlag = true
        } else {
            pendingCard = null
            pendingFlag = false
        }
    }
}
