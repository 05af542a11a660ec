/*
 * Recycler adapter for a collection of video cards around the card the presenter holds as current.
 * It picks a view holder by card style and channel, scrolls so the current card sits one or two
 * rows below the top, and asks the presenter for more items when the last row attaches. For the
 * "vine" channel it appends a loading row until loading is complete, and resetList scrolls to the
 * current card only within one second of attaching. The presenter, list view, channel id and card
 * style are set from outside and must be in place before binding or scrolling.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionPresenter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.VerticalVideoCollectionLeftImageViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class NewsCollectionAdapter extends BaseRefreshAdapter<Card> implements NewsAdapter {
    /**
     * 0 picks VideoCardViewHolder3 and a one-row scroll offset; any other value picks the holder
     * by channel.
     */
    public int cardStyle;
    public String channelId;
    public boolean loadingComplete;
    public NewsCollectionPresenter presenter;
    public ScrollableListView newsListView;
    /**
     * Reset on attach; resetList measures its one-second window from it.
     */
    public long attachTime = System.currentTimeMillis();

    @Inject
    public NewsCollectionAdapter() {
    }

    /**
     * Example: with 5 cards and the current card at 2, this returns card 3 with index 3. At index
     * 4, or with an empty list, it returns null together with the current index.
     */
    public Pair<Card, Integer> nextCardWithIndex() {
        int findCurrentIndex = findCurrentIndex(this.dataList);
        return findCurrentIndex >= this.dataList.size() + (-1) ? new Pair<>(null, Integer.valueOf(findCurrentIndex)) : new Pair<>((Card) this.dataList.get(findCurrentIndex + 1), Integer.valueOf(findCurrentIndex + 1));
    }

    /**
     * Linear search by docid against the presenter's current card. It returns 0 for a null list,
     * an empty list or no match, so 0 also means not found.
     */
    public final int findCurrentIndex(List<Card> list) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(this.presenter.getCard().docid, ((Card) list.get(i)).docid)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final boolean isVineChannel() {
        return TextUtils.equals(this.channelId, "vine");
    }

    public void refreshList() {
        notifyDataSetChanged();
        scrollToCurrentCard();
    }

    /**
     * Leaves one row above the current card for style 0 or vine, and two rows otherwise.
     */
    public void scrollToCurrentCard() {
        scrollToCard((this.cardStyle == 0 || isVineChannel()) ? 1 : 2);
    }

    /**
     * Posted to the UI thread with no delay. It re-checks the docid because findCurrentIndex falls
     * back to 0, and it skips when fewer than index rows precede the card. Example: current card
     * at 5 with index 2 brings position 3 to the top. Requires the list view to be a
     * NewsRecyclerViewV2 with a LinearLayoutManager.
     */
    public final void scrollToCard(final int index) {
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (NewsCollectionAdapter.this.dataList != null && NewsCollectionAdapter.this.dataList.size() > 0) {
                    int findCurrentIndex = NewsCollectionAdapter.this.findCurrentIndex(NewsCollectionAdapter.this.dataList);
                    if (TextUtils.equals(NewsCollectionAdapter.this.presenter.getCard().docid, ((Card) NewsCollectionAdapter.this.dataList.get(findCurrentIndex)).docid) && findCurrentIndex - index >= 0) {
                        ((LinearLayoutManager) ((NewsRecyclerViewV2) NewsCollectionAdapter.this.newsListView).getLayoutManager()).scrollToPositionWithOffset(findCurrentIndex - index, 0);
                    }
                }
            }
        }, 0L);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Only for vine with data: setting false brings back the loading row, so the item count
     * changes and the whole list is redrawn.
     */
    public void setLoadingComplete(boolean loadingComplete) {
        this.loadingComplete = loadingComplete;
        if (isVineChannel() && !loadingComplete && this.dataList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setCardStyle(int cardStyle) {
        this.cardStyle = cardStyle;
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public int getNewsCount() {
        return getUserItemCount();
    }

    /**
     * Positions past the data, such as the loading row, get a placeholder Object instead of
     * throwing.
     */
    @Override
    public Object getNewsItem(int position) {
        if (position >= this.dataList.size()) {
            return new Object();
        }
        return this.dataList.get(position);
    }

    @Override
    public ScrollableListView getNewsList() {
        return this.newsListView;
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void newNotifyItemChanged(int index) {
    }

    @Override
    public void onInVisibleToUser() {
    }

    @Override
    public void onVisibleToUser() {
    }

    @Override
    public void removeRow(View view) {
    }

    @Override
    public void setNewsListView(ScrollableListView listView) {
        this.newsListView = listView;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
        this.presenter = (NewsCollectionPresenter) presenter;
    }

    // the vine channel shows a trailing loading row until loading is complete
    @Override
    public int getUserItemCount() {
        // Example: vine with 10 cards still loading gives 11; other channels, finished loading or
        // an empty list give the plain size.
        return (!isVineChannel() || this.loadingComplete || this.dataList.size() <= 0) ? this.dataList.size() : this.dataList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // View types: -1 is the loading row, 0 VideoCardViewHolder3, 2 the vertical left-image
        // holder, and any other value VideoLiveCardViewHolder.
        if (viewType == -1) {
            return new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vine_loading_layout, parent, false));
        }
        if (viewType == 0) {
            return new VideoCardViewHolder3(parent);
        }
        if (viewType == 2) {
            return new VerticalVideoCollectionLeftImageViewHolder(parent);
        }
        return new VideoLiveCardViewHolder(parent);
    }

    /**
     * The type depends only on the position, cardStyle and channel: cardStyle 0 gives 0, otherwise
     * vine gives 2 and other channels give 1.
     */
    @Override
    public int getUserItemViewType(int position) {
        if (position >= this.dataList.size()) {
            return -1;
        }
        Card card = (Card) this.dataList.get(position);
        if (this.cardStyle == 0) {
            return 0;
        }
        return isVineChannel() ? 2 : 1;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The loading row's EmptyViewHolder matches no branch, so its position past the data is
        // never read.
        if (holder instanceof VideoCardViewHolder3) {
            ((VideoCardViewHolder3) holder).bind(this.presenter.getCard(), (Card) this.dataList.get(position));
        } else if (holder instanceof VideoLiveCardViewHolder) {
            ((VideoLiveCardViewHolder) holder).bind(this.presenter.getCard(), (Card) this.dataList.get(position));
        } else if (holder instanceof VerticalVideoCollectionLeftImageViewHolder) {
            ((VerticalVideoCollectionLeftImageViewHolder) holder).onBind(this.presenter.getCard(), (Card) this.dataList.get(position), this.dataList);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.attachTime = System.currentTimeMillis();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Loads more only when the previous load has completed and the attached row is at the last
        // adapter position. Example: item count 20 and position 19 call onLoadMore(20), passing
        // the data size.
        if (!this.dataList.isEmpty() && this.loadingComplete) {
            int adapterPosition = holder.getAdapterPosition();
            int itemCount = getItemCount();
            if (itemCount - adapterPosition == 1 || itemCount < 1) {
                this.presenter.onLoadMore(this.dataList.size());
            }
        }
    }

    @Override
    public void resetList(List<Card> list, boolean fromCache) {
        // The scroll runs only for vine within a second of attaching, so later reloads keep the
        // user's scroll position.
        updateData(list, null);
        if (isVineChannel() && System.currentTimeMillis() - this.attachTime < 1000) {
            scrollToCurrentCard();
        }
    }

    @Override
    public boolean isEmpty() {
        return this.dataList.isEmpty();
    }

    /**
     * Plain holder for the vine loading row; nothing is bound to it.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
