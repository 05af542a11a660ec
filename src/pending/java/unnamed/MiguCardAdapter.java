/*
 * Feeds a RecyclerView with Migu cards, choosing a holder kind for each card, and keeps favourite
 * flags in step with FavoriteEvents. getUserItemViewType maps a card to a code and
 * onCreateUserViewHolder turns the code into a holder. onBindUserViewHolder then binds the card
 * with the shared eventHandler. The adapter listens on the default EventBus only while attached to
 * a RecyclerView; updateFavorite then flags the matching card and refreshes its row.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.migu.MiguMovieCategoryCard;
import com.wellatro.news.ui.migu.MiguMovieListCard;
import com.wellatro.news.ui.migu.MiguPersonalCenterCard;
import com.wellatro.news.ui.migu.MiguProgramListCard;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguTVPersonalCenterViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder.MovieCategoryViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.presentation.viewholder.MovieListViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.MiguChannelNormalViewHolder;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.viewholder.MiguProgramListViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class MiguCardAdapter extends BaseRefreshAdapter<Card> implements NewsAdapter {
    /**
     * Injected once for the adapter's scope and handed to every holder at bind time.
     */
    public final MovieListViewData eventHandler;

    @Inject
    public MiguCardAdapter(MovieListViewData eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public void setNewsListView(ScrollableListView newsListView) {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public void removeRow(View newsRow) {

    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }

    @Override
    public IChannelPresenter getPresenter() {
        return null;
    }

    @Override
    public void resetList(List<Card> cardList, boolean resetListView) {
        updateData(cardList, null);
    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public ScrollableListView getNewsList() {
        return null;
    }

    @Override
    public Card getNewsItem(int position) {
        // A position outside dataList throws IndexOutOfBoundsException, as List.get does.
        return dataList.get(position);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    /**
     * Codes 0 to 4 must match the cases in onCreateUserViewHolder. The checks run in order, so a
     * card matching several classes gets the first code. Any other card gets -1, which creates a
     * BaseHolder.
     */
    @Override
    public int getUserItemViewType(int position) {
        Card card = dataList.get(position);
        if (card instanceof MiguChannelCard) {
            return 0;
        } else if (card instanceof MiguProgramListCard) {
            return 1;
        } else if (card instanceof MiguMovieCategoryCard) {
            return 2;
        } else if (card instanceof MiguMovieListCard) {
            return 3;
        } else if (card instanceof MiguPersonalCenterCard) {
            return 4;
        }
        return -1;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class, not the card's. The card and holder line up
        // only because both came from the same type code. A BaseHolder matches no branch and
        // is left unbound.
        Card card = dataList.get(position);
        if (holder instanceof MiguChannelNormalViewHolder) {
            MiguChannelNormalViewHolder viewHolder = (MiguChannelNormalViewHolder) holder;
            viewHolder.bindChannel(card, eventHandler);
        } else if (holder instanceof MiguProgramListViewHolder) {
            MiguProgramListViewHolder viewHolder = (MiguProgramListViewHolder) holder;
            viewHolder.bindProgramList(card, eventHandler);
        } else if (holder instanceof MovieCategoryViewHolder) {
            MovieCategoryViewHolder viewHolder = (MovieCategoryViewHolder) holder;
            viewHolder.onBindViewHolder(card, eventHandler);
        } else if (holder instanceof MovieListViewHolder) {
            MovieListViewHolder viewHolder = (MovieListViewHolder) holder;
            viewHolder.bindMovieList(card, eventHandler);
        } else if (holder instanceof MiguTVPersonalCenterViewHolder) {
            MiguTVPersonalCenterViewHolder viewHolder = (MiguTVPersonalCenterViewHolder) holder;
            // The cast works because code 4 goes only to a MiguPersonalCenterCard. If any other
            // card sat at this position, the cast would throw ClassCastException.
            viewHolder.onBindViewHolder((MiguPersonalCenterCard) card, eventHandler);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new MiguChannelNormalViewHolder(parent);
            case 1:
                return new MiguProgramListViewHolder(parent);
            case 2:
                return new MovieCategoryViewHolder(parent);
            case 3:
                return new MovieListViewHolder(parent);
            case 4:
                return new MiguTVPersonalCenterViewHolder(parent);
            // Covers -1 and any unknown code with an empty BaseHolder, so a card that matches no
            // type still gets a row.
            default:
                return new BaseHolder(parent.getContext());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The isRegistered check stops a second attach from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregistering on detach stops events from reaching an adapter that is no longer shown.
        // The check avoids unregistering an adapter that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Runs on the main thread, as the Subscribe annotation requests, so the row refresh in
     * updateFavorite happens on the UI thread; null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FavoriteEvent favoriteEvent) {
        if (favoriteEvent != null) {
            updateFavorite(favoriteEvent);
        }

    }

    /**
     * Finds the first card whose display action equals event.action, ignoring case. It sets that
     * card's favourite flag to true only for status 1, and any other status clears it. It then
     * refreshes that row and stops. Example: cards with actions a, B and c and an event with
     * action b and status 1 match index 1, so its flag becomes true and notifyItemChanged(1) runs.
     * An empty action, or no match, changes nothing.
     */
    public final void updateFavorite(FavoriteEvent event) {
        int isFavorite = event.favoriteStatus;
        String id = event.action;
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // j holds the index of the current card, because a for-each loop has none. It advances
        // only past cards that don't match, so notifyItemChanged hits the right row.
        int j = 0;
        for (Card card : dataList) {
            CardDisplayInfo cardDisplayInfo = card.mDisplayInfo;
            if (cardDisplayInfo != null && id.equalsIgnoreCase(cardDisplayInfo.action)) {
                card.isFavorite = isFavorite == 1;
                notifyItemChanged(j);
                break;
            }
            j++;
        }
    }
}
