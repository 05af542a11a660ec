package com.wellatro.news.ui.message.presentation;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.infrastructure.presentation.BaseView;
import com.wellatro.news.ui.message.presentation.ui.FeedItemData;
import java.util.List;

/**
 * Contract between the view and the presenter of this screen.
 */
public interface MessageFeedContract {

    /**
     * Calls the message feed view makes on its presenter, covering history paging, profile and detail
     * navigation, and the push-permission prompt.
     */
    interface Presenter extends BasePresenter {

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

    /**
     * Screen side of the message feed; the presenter hands it converted FeedItemData lists.
     */
    interface View extends BaseView<MessageFeedContract.Presenter> {

        void messageLoaded();

        /**
         * set message to UI
         */
        void setMessageList(List<FeedItemData> dataList, boolean append);

        void onGoNotification();
    }
}
