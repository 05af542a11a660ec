/*
 * Shows NewsAlbum.NewsMusic entries in a RecyclerView and picks a video row or a text row from
 * each entry's card. setData diffs the new list against mAllAudioList, replaces the contents in
 * place, then forwards the diff to the adapter's notify calls, so getAllAudioList always returns
 * the same list object. Attach and detach events go on to NewAiPLayViewHolder holders. The
 * INewsAdapter methods do nothing or return fixed empty, zero, false or null values, so the rows
 * come only from mAllAudioList.
 */
package com.wellatro.news.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AiPLayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements INewsAdapter {
    public Context context;

    public AiPLayListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every position-based method reads this list. setData changes it in place and getAllAudioList
     * hands it out, so edits made by a caller change the rows without any notification.
     */
    public List<NewsAlbum.NewsMusic> mAllAudioList = new ArrayList<>();


    public void setData(List<NewsAlbum.NewsMusic> datas) {
        // The diff must be computed before the clear below, because DiffCallBack keeps a reference
        // to this same list object rather than a copy; clearing first would make the old list look
        // empty. Passing true turns on move detection, which is reported through onMoved. datas
        // must not be null, since its size is read.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallBack(mAllAudioList, datas), true);
        mAllAudioList.clear();
        mAllAudioList.addAll(datas);
        // Updates are dispatched only after the list has been replaced, so rows rebound by the
        // notifications read the new contents.
        result.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // The list itself is passed as the change payload instead of DiffUtil's payload.
                // Only the two-argument onBindViewHolder is overridden, so payloads are not used
                // when rows are bound.
                notifyItemRangeChanged(position, count, mAllAudioList);
            }
        });
    }

    public List<NewsAlbum.NewsMusic> getAllAudioList() {
        return mAllAudioList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 1 is a video card, everything else is shown as text
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131559561, parent, false);
            return new NewAiPLayVideoViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(2131559560, parent, false);
        return new NewAiPLayTextViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 only for a VideoLiveCard whose cType is "video_live" or "video". A null card,
        // any other card class, or a VideoLiveCard with another cType all give 0, the text row.
        Card card = mAllAudioList.get(position).getCard();
        if (card instanceof VideoLiveCard) {
            if (card.cType.equals("video_live") || card.cType.equals("video")) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewAiPLayViewHolder) {
            ((NewAiPLayViewHolder) holder).bind(mAllAudioList.get(position));
        }
    }

    /**
     * Passes RecyclerView's attach and detach callbacks on to the holder's own attached() and
     * detached() hooks.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof NewAiPLayViewHolder) {
            ((NewAiPLayViewHolder) holder).attached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof NewAiPLayViewHolder) {
            ((NewAiPLayViewHolder) holder).detached();
        }
    }

    @Override
    public int getItemCount() {
        return mAllAudioList.size();
    }

    @Override
    public void removeRow(View anchorView) {

    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public boolean isEmpty() {
        // Returns false even when mAllAudioList holds no entries.
        return false;
    }

    @Override
    public List<Card> getDatalist() {
        return Collections.emptyList();
    }

    @Override
    public int getNewsCount() {
        return 0;
    }

    @Override
    public Object getNewsItem(int p) {
        return null;
    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public void setNewsListView(INewsListV2 testFrag) {

    }

    @Override
    public void resetList(List<Card> list, boolean fromCache) {

    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {

    }


    /**
     * Two entries count as the same item only when equals() holds, and the same test is reused for
     * contents. An edited entry that still compares equal produces no change notification. One
     * that no longer compares equal is reported as a removal plus an insertion, not as a change.
     */
    public static class DiffCallBack extends DiffUtil.Callback {
        public final List<NewsAlbum.NewsMusic> oldList;
        public final List<NewsAlbum.NewsMusic> newList;

        public DiffCallBack(List<NewsAlbum.NewsMusic> oldList, List<NewsAlbum.NewsMusic> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }


        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }
    }
}
