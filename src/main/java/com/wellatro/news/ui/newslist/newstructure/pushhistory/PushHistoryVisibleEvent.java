package com.wellatro.news.ui.newslist.newstructure.pushhistory;

import com.wellatro.news.event.IBaseEvent;

/**
 * Posted when the push history page becomes visible to the user.
 */
public class PushHistoryVisibleEvent implements IBaseEvent {
}
