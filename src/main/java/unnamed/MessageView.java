/*
 * View contract a MessagePresenter drives: message items with a hasMore flag, a load-finished
 * signal and notification navigation.
 */
package unnamed;

import com.wellatro.news.ui.message.presentation.ui.FeedItemData;

import java.util.List;

public interface MessageView extends Presentable<MessagePresenter> {
    void setMessageList(List<FeedItemData> list, boolean hasMore);

    void messageLoaded();

    void onGoNotification();
}
