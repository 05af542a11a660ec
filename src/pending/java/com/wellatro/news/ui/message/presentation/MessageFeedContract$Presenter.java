package com.wellatro.news.ui.message.presentation;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.data.message.BaseMessage;

/**
 * Calls the message feed view makes on its presenter, covering history paging, profile and detail
 * navigation, and the push-permission prompt.
 */
public interface MessageFeedContract$Presenter extends BasePresenter {

    void loadHistory();

    void clickProfile(String ydid);

    void showCommentDetail(BaseMessage message);

    void showNestedUserList(BaseMessage message);

    boolean isInteractiveTab();

    void showDetailNotification(BaseMessage message);

    void showAllowPushNotification();

    boolean needShowAllowPush();

    void closeAllowPushNotification();

    void turnOnSystemSettingPage();
}
