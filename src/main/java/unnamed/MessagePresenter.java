package unnamed;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.news.data.message.BaseMessage;

/**
 * Presenter side of the message screen; MessageView is its view.
 */
public interface MessagePresenter extends BasePresenter {
    void onNotificationMessage(BaseMessage message);

    void loadMessages();

    boolean canShowNotification();

    void openProfile(String uid);

    void openNestedUser(BaseMessage message);

    void reportSettingsClick();

    boolean isInteractive();

    void enablePush();

    void onGoNotificationClicked();

    void onMessageItemClicked(BaseMessage message);
}
