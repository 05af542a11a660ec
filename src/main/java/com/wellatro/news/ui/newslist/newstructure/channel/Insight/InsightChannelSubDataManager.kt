/*
 * Holds, in memory for the whole process, the theme ids the user subscribed to, unsubscribed from,
 * or removed. Each is kept in its own set, so duplicates are stored once. The has/unSub methods
 * only query these sets, and clearSubAndUnSubInfo empties all three.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight

import java.util.HashSet

object InsightChannelSubDataManager {


    private val subscribeIds = HashSet<Int>()
    private val unSubscribeIds = HashSet<Int>()
    private val removeIds = HashSet<Int>()

    var themeIdsForRefresh: String = ""
    var popTipThemeIds: String = ""

    /**
     * hasNotify picks the set: true records a subscription, false an unsubscription.
     */
    fun subThemeId(themeId: Int, hasNotify: Boolean) {
        if (hasNotify) {
            subscribeIds.add(themeId)
        } else {
            unSubscribeIds.add(themeId)
        }
    }

    fun hasSubThemeId(themeId: Int): Boolean {
        return if (subscribeIds.isEmpty()) {
            false
        } else subscribeIds.contains(themeId)
    }

    fun unSubThemeId(themeId: Int): Boolean {
        return if (unSubscribeIds.isEmpty()) {
            false
        } else unSubscribeIds.contains(themeId)
    }

    /**
     * Leaves themeIdsForRefresh and popTipThemeIds unchanged.
     */
    fun clearSubAndUnSubInfo() {
        subscribeIds.clear()
        unSubscribeIds.clear()
        removeIds.clear()
    }

    fun removeThemeId(themeId: Int) {
        removeIds.add(themeId)
    }

    fun hasRemoveThemeId(themeId: Int): Boolean {
        if (removeIds.isEmpty()) {
            return false
        }
        return removeIds.contains(themeId)
    }
}
