/*
 * Top-level shortcut property that returns the shared SubscriptionManager instance.
 */
@file:JvmName("SubscriptionManagerKt")

package com.wellatro.news.ui.newslist.cardWidgets.daily

val subscriptionManager by lazy {
    SubscriptionManager.instance
}
