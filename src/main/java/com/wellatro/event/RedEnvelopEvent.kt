package com.wellatro.event

import com.wellatro.news.event.IBaseEvent

/**
 * 事件，用于给几个界面传值
 */
class RedEnvelopEvent(
// 传递给其他界面的值
    val redEnvelopEventBean: RedEnvelopEventBean) : IBaseEvent
