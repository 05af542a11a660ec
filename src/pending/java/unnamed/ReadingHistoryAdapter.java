/*
 * Reading-history list adapter. Each card's displayType picks one of three view types,
 * onCreateUserViewHolder builds the matching holder, and binding hands the card plus the injected
 * click handler to BaseReadingHistoryViewHolder. Cards live in the inherited dataList, which
 * resetList replaces through updateData. The list, presenter and list-view accessors from
 * NewsAdapter return null or do nothing, so callers must cope with null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.BaseReadingHistoryViewHolder;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistoryNoImageViewHolder;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistorySingleImageViewHolder;
import com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder.ReadingHistorySmallVideoViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ReadingHistoryAdapter extends BaseRefreshAdapter<Card> implements NewsAdapter {

    public final CardClickHandler config;

    @Inject
    public ReadingHistoryAdapter(CardClickHandler config) {
        this.config = config;
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    /**
     * Type numbers must stay in step with onCreateUserViewHolder: 0 is no image, 1 is single
     * image, 2 is small video. With images off every card gets 0; with images on, displayType 21
     * gives 2 and displayType 5 gives 1.
     */
    @Override
    public int getUserItemViewType(int position) {
        Card news = getNewsItem(position);
        if (!ImageResources.shouldLoadImages()
                || news.displayType == 0
                || news.displayType == 10) {
            return 0;
        } else if (news.displayType == 20 ||
                news.displayType == 21 ||
                news.displayType == 23 ||
                news.displayType == 22) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        Card card = dataList.get(position);
        // Holders not derived from BaseReadingHistoryViewHolder are left unbound.
        if (holder instanceof BaseReadingHistoryViewHolder) {
            ((BaseReadingHistoryViewHolder) holder).bind(card, config);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ReadingHistoryNoImageViewHolder(parent);
            case 1:
                return new ReadingHistorySingleImageViewHolder(parent);
            case 2:
                return new ReadingHistorySmallVideoViewHolder(parent);
            // Unknown types fall back to the single-image holder, the same as type 1.
            default:
                return new ReadingHistorySingleImageViewHolder(parent);
        }
    }

    @Override
    public void resetList(List<Card> newList, boolean loadFromCache) {
        updateData(newList, null);
    }

    @Override
    public Card getNewsItem(int position) {
        return dataList.get(position);
    }

    /**
     * Returns null rather than dataList, so cards are read through getNewsItem and the count
     * methods.
     */
    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public IChannelPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }

    @Override
    public ScrollableListView getNewsList() {
        return null;
    }

    @Override
    public void setNewsListView(ScrollableListView listView) {

    }

    @Override
    public void removeRow(View view) {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void newNotifyItemChanged(int position) {

    }
}
