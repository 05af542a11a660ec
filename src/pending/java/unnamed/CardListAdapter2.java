/*
 * RecyclerView adapter that shows a list of cards and keeps the card reported by the CardProvider
 * scrolled into view. setCardData replaces both the shown list and the full list, rebinds
 * everything and posts a scroll to the UI thread. Each ThemeViewHolder2 is bound with the current
 * card, its own card and the full list. The recycler view and card provider must be set before
 * data arrives, because binding and the posted scroll dereference them.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.LogUtils;

public class CardListAdapter2 extends RecyclerView.Adapter {

    public long lastAttachTime;
    /**
     * Cards actually displayed: the item count and positions come from this list. fullCardList is
     * handed to each holder unchanged.
     */
    public final List<Card> cardList;
    public final List<Card> fullCardList;
    public boolean isSelected;
    public String channelType;
    public ItemClickListener itemClickListener;

    public RecyclerView recyclerView;
    public CardProvider cardProvider;

    public CardListAdapter2() {
        this.lastAttachTime = System.currentTimeMillis();
        this.cardList = new ArrayList<>();
        this.fullCardList = new ArrayList<>();
    }

    /**
     * Stores the flag. Only for the vine channel does it rebind all items, and only once loading
     * ends while there are cards to show.
     */
    public void setLoading(boolean loading) {
        this.isSelected = loading;
        if (isVineChannel() && !loading && this.cardList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setCardProvider(CardProvider cardProvider) {
        this.cardProvider = cardProvider;
    }

    @Override
    public int getItemCount() {
        return this.cardList.size();
    }

    public void setChannelType(String type) {
        this.channelType = type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.lastAttachTime = System.currentTimeMillis();
    }

    /**
     * The cast holds because onCreateViewHolder always builds ThemeViewHolder2.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ThemeViewHolder2) holder).bind(cardProvider.getCurrentCard(), cardList.get(position), fullCardList);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ThemeViewHolder2(parent, itemClickListener);
    }

    /**
     * A null or empty list is ignored, leaving the previous data and full list untouched. When
     * list is non-empty, fullDataList must be non-null, since its size is logged before it is
     * copied.
     */
    public void setCardData(List<Card> list, List<Card> fullDataList) {
        if (list != null) {
            if (!list.isEmpty()) {
                LogUtils.d("PlayLetCollection", "list size = " + list.size() + " ,fullDataList size = " + fullDataList.size());
                this.fullCardList.clear();
                this.fullCardList.addAll(fullDataList);
                this.updateData(list);
                this.scrollToCurrentCard();
            }
        }
    }

    /**
     * The vine channel keeps one card above the current one, other channels two. For example, a
     * current card at index 5 in a non-vine channel scrolls to position 3.
     */
    public void scrollToCurrentCard() {
        int offset = this.isVineChannel() ? 1 : 2;
        this.scrollWithOffset(offset);
    }

    // Scrolls so the current card sits "offset" items below the top, or to the top otherwise.
    public final void scrollWithOffset(int offset) {
        // Zero-delay post, so the scroll runs on a later turn of the UI thread than the data
        // update that precedes it.
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (CardListAdapter2.this.cardList != null && CardListAdapter2.this.cardList.size() > 0) {
                    int result = CardListAdapter2.this.indexOfCard(CardListAdapter2.this.cardList);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) CardListAdapter2.this.recyclerView.getLayoutManager();
                    // indexOfCard returns 0 when nothing matches, so the docid is compared again
                    // to tell a real match at 0 from a miss. A match closer to the top than offset
                    // also goes to position 0; for example, index 1 with offset 2 gives -1, which
                    // fails the check.
                    if (TextUtils.equals(((Card) CardListAdapter2.this.cardProvider.getCurrentCard()).docid, ((Card) CardListAdapter2.this.cardList.get(result)).docid) && result - offset >= 0) {
                        layoutManager.scrollToPositionWithOffset(result - offset, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }

                }
            }
        }, 0L);
    }

    public final void updateData(List<Card> list) {
        this.cardList.clear();
        this.cardList.addAll(list);
        this.notifyDataSetChanged();
    }

    public final boolean isVineChannel() {
        return TextUtils.equals(this.channelType, "vine");
    }


    /**
     * Linear search by docid against the provider's current card. The first match wins, so
     * duplicate docids resolve to the lowest index.
     */
    public final int indexOfCard(List<Card> list) {
        if (list != null && !list.isEmpty()) {
            for(int i = 0; i < list.size(); ++i) {
                if (TextUtils.equals(((Card)this.cardProvider.getCurrentCard()).docid, ((Card)list.get(i)).docid)) {
                    return i;
                }
            }
        }

        // Also returned for a null or empty list and when no card matches.
        return 0;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
