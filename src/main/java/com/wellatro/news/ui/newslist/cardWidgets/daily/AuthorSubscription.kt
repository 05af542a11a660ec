package com.wellatro.news.ui.newslist.cardWidgets.daily

/**
 * Something that shows the subscription state of one author (a daily theme) and that
 * SubscriptionManager keeps in step with the known subscriptions: authorBean names the author,
 * and an update is handed on only when needUpdateSubscribeStatus says the state differs.
 */
interface AuthorSubscription<T> {
    var authorBean: T?

    fun needUpdateSubscribeStatus(bean: T): Boolean

    fun updateSubscribeStatus(bean: T)
}
