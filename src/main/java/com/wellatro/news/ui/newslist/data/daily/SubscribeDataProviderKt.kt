/*
 * Gives a top-level, lazily resolved shortcut to the shared SubscribeDataProvider.
 */
@file:JvmName("SubscribeDataProviderKt")

package com.wellatro.news.ui.newslist.data.daily

val subscribeDataProvider by lazy { SubscribeDataProvider.instance }
