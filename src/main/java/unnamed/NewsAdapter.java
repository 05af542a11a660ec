/*
 * Declares what a refreshable card list adapter exposes to callers: the bound list view, the card
 * data, visibility callbacks, row removal, item lookup and change notification, and the presenter
 * that drives its refreshes.
 */
package unnamed;

import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

public interface NewsAdapter extends IRefreshAdapter<Card> {
    ScrollableListView getNewsList();

    void setNewsListView(ScrollableListView newsListView);

    List<Card> getDatalist();

    void onInVisibleToUser();

    void onVisibleToUser();

    void removeRow(View row);

    Object getNewsItem(int position);

    IRefreshPagePresenter getPresenter();

    void setPresenter(IRefreshPagePresenter<Card> presenter);

    void newNotifyItemChanged(int position);

    int getNewsCount();
}
