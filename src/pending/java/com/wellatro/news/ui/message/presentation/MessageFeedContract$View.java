package com.wellatro.news.ui.message.presentation;

import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.ui.message.presentation.ui.FeedItemData;

import java.util.List;

/**
 * Screen side of the message feed; the presenter hands it converted FeedItemData lists.
 */
public interface MessageFeedContract$View extends BaseView<MessageFeedContract$Presenter> {

    void messageLoaded();

    /**
     * set message to UI
     */
    void setMessageList(List<FeedItemData> dataList, boolean append);

    void onGoNotification();
}
