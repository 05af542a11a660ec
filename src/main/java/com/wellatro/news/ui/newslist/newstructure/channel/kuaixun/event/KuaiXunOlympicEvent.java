package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted to the quick news channel for the Olympic tab.
 */
public class KuaiXunOlympicEvent implements IBaseEvent {
}
