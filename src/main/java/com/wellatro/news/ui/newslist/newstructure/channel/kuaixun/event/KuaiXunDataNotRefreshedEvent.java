package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.event;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when a refresh of the quick news channel brought nothing new.
 */
public class KuaiXunDataNotRefreshedEvent implements IBaseEvent {
}
