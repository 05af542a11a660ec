/*
 * Refresh adapter that shows only channel cards. resetList keeps the channel-card items from a
 * mixed Card list and passes them to updateData. Each item is bound by a program view holder built
 * with the injected presenter, and favorite events from EventBus update or remove matching cards.
 * The adapter registers with the default EventBus when attached to a RecyclerView and unregisters
 * when detached, so events arrive only while it is attached.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.migu.MiguFavoriteChannelEvent;
import com.wellatro.news.ui.migu.MiguChannelCard;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.favorite.presentation.MiguFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.viewholder.MiguTVProgramViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class MiguChannelAdapter extends BaseRefreshAdapter<MiguChannelCard> implements IRefreshAdapter<Card> {
    public final LayoutInflater inflater;

    @Inject
    public MiguBasePresenter presenter;

    @Inject
    public MiguChannelAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The isRegistered checks let attach and detach repeat safely; EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((MiguTVProgramViewHolder) viewHolder).onBindViewHolder(dataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new MiguTVProgramViewHolder(parent, presenter);
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MiguFavoriteChannelEvent favoriteEvent) {
        if (favoriteEvent != null) {
            handleFavoriteEvent(favoriteEvent);
        }
    }

    @Override
    public void resetList(List<Card> dataList, boolean isTop) {
        // Items of any other Card type are dropped, and null is passed as the second updateData
        // argument.
        List<MiguChannelCard> bangumiVideoCards = new ArrayList<MiguChannelCard>();
        for (int i = 0, size = dataList.size(); i < size; i++) {
            if (dataList.get(i) instanceof MiguChannelCard) {
                bangumiVideoCards.add((MiguChannelCard) dataList.get(i));
            }
        }
        updateData(bangumiVideoCards, null);
    }

    public final void handleFavoriteEvent(MiguFavoriteChannelEvent favoriteEvent) {
        // A card matches when its display action equals prdCountID, ignoring case. An empty id
        // changes nothing.
        String action = favoriteEvent.prdCountID;
        int actionType = favoriteEvent.favoriteStatus;
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // In the favorites presenter's list, any status other than 1 removes the card, and an
        // emptied list then calls presenter.setEmpty(null). With any other presenter the card
        // stays and only its isFavorite flag follows the status.
        if (presenter instanceof MiguFavoritePresenter) {
            for (int i = 0, size = dataList.size(); i < size; i++) {
                if (action.equalsIgnoreCase(dataList.get(i).mDisplayInfo.action)) {
                    if (actionType == 1) {
                        dataList.get(i).isFavorite = true;
                        notifyDataSetChanged();
                    } else {
                        dataList.remove(i);
                        notifyItemRemoved(i);
                        if (dataList.size() == 0) {
                            presenter.setEmpty(null);
                        }
                    }
                    // Only the first matching card is changed. Breaking right after a removal also
                    // means the cached size is never used on the shortened list.
                    break;
                }
            }
        } else {
            // With a presenter other than the favorites one, status 1 sets isFavorite and every
            // other status clears it.
            for (int i = 0, size = dataList.size(); i < size; i++) {
                if (action.equalsIgnoreCase(dataList.get(i).mDisplayInfo.action)) {
                    dataList.get(i).isFavorite = actionType == 1;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
