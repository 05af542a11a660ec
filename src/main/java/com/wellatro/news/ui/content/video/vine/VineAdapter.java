/*
 * Shows a mixed feed of video cards, news items, advertisements and Integer status rows in a
 * RecyclerView, picking a holder type from each item's class and fields. getItemViewType maps an
 * item to a type code, onCreateViewHolder builds the matching holder and passes it the shared
 * presenter and view, and onBindViewHolder hands it the raw item. New data arrives through
 * setDataList, which diffs it against mDataList and sends the resulting notifications. Attaching a
 * row near the end asks the presenter for the next page. EventBus thumb and delete events update
 * or remove video cards in place; the constructor registers for them and onDestroy must be called
 * to unregister.
 */
package com.wellatro.news.ui.content.video.vine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.doc.DeleteDocEvent;
import com.wellatro.news.event.doc.ThumbDocEvent;
import com.wellatro.news.ui.content.video.vine.holder.VineAdHolder112;
import com.wellatro.news.ui.content.video.vine.holder.VineAdHolder57;
import com.wellatro.news.ui.content.video.vine.holder.VineAdImageHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineBaseHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineErrorHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineHotEventNoMoreViewHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineImageHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineImageTextHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineInfoHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineInfoNoMoreHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineNullHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineTextHolder;
import com.wellatro.news.ui.content.video.vine.holder.VineVideoHolder;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VineCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VineAdapter extends RecyclerView.Adapter implements INewsAdapter {

    /**
     * Single backing list for every position; it holds Object so cards, ads, news and Integer
     * status markers can be mixed, and it is only ever cleared and refilled, never reassigned.
     */
    public final List<Object> mDataList = new ArrayList<>();
    public VineContract.Presenter mPresenter;
    public VineContract.View mView;

    /**
     * Registers with the default EventBus right away, so every adapter built here stays subscribed
     * until onDestroy is called.
     */
    public VineAdapter(VineContract.View mView, VineContract.Presenter mPresenter) {
        setView(mView);
        setPresenter(mPresenter);
        EventBus.getDefault().register(this);
    }

    @Override
    public IRefreshPagePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> iRefreshPagePresenter) {

    }

    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public Object getNewsItem(int position) {
        return null;
    }

    @Override
    public void removeRow(View view) {

    }

    @Override
    public void newNotifyItemChanged(int position) {

    }

    @Override
    public int getNewsCount() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void resetList(List<Card> list, boolean b) {

    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {

    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public void onVisibleToUser() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public int getItemViewType(int position) {
        // Codes returned here must match the cases in onCreateViewHolder; any code without a case,
        // including -1, falls through to VineNullHolder.
        Object item = mDataList.get(position);
        int type = -1;
        // Integer items are list state rows (no more, loading, error, ...)
        if (item instanceof Integer) {
            if (item.equals(1)) {
                type = 2;
            } else if (item.equals(3)) {
                type = 3;
            } else if (item.equals(0) && position == 0) {
                type = 4;
            } else if (item.equals(4)) {
                type = 6;
            } else {
                // Any other Integer, including 0 at a position other than 0, becomes a plain info
                // row, which onViewAttachedToWindow also uses to decide whether to page.
                type = 1;
            }
        } else if (item instanceof VideoLiveCard) {
            type = 0;
        } else if (item instanceof AdvertisementCard) {
            AdvertisementCard ad = (AdvertisementCard) item;
            // Template 57 is checked before the video test, so a video ad with that template still
            // gets type 57.
            if (ad.getTemplate() == 57) {
                type = 57;
            } else if (AdvertisementUtil.isVideoAd(ad)) {
                type = 5;
            } else {
                type = 7;
            }
        } else if (item instanceof News) {
            News news = (News) item;
            if (!news.imageUrls.isEmpty()) {
                int[] size = news.imageSizeMap.get(news.imageUrls.get(0));
                // Ratio is height over width of the first image: {720, 1280} gives 1.78 and type
                // 8, {1280, 720} gives 0.56 and type 10; a missing or malformed size gives 0 and
                // type 10. Float division means a zero width yields Infinity (type 8), or NaN when
                // both are zero (type 10).
                float aspectRatio = (size != null && size.length == 2) ? size[1] / ((float) size[0]) : 0;
                if (aspectRatio >= 1.34f) {
                    type = 8;
                } else {
                    type = 10;
                }
            } else if (!TextUtils.isEmpty(news.summary)) {
                // News with neither images nor a summary keeps -1 and is drawn by VineNullHolder.
                type = 9;
            }
        }

        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Every case assigns a holder, so the setPresenter and setView calls below never run on
        // null.
        VineBaseHolder holder = null;
        switch (viewType) {
            case 1:
                TextView textView = new TextView(parent.getContext());
                holder = new VineInfoHolder(textView);
                break;
            case 57:
                View ad57View = from.inflate(2131559695, parent, false);
                holder = new VineAdHolder57(ad57View);
                break;
            case 7:
                View adImageView = from.inflate(2131559696, parent, false);
                holder = new VineAdImageHolder(adImageView);
                break;
            case 5:
                View ad111View = from.inflate(2131559697, parent, false);
                holder = new VineAdHolder112(ad111View);
                break;
            case 0:
                View videoView = from.inflate(2131559700, parent, false);
                holder = new VineVideoHolder(videoView);
                // Only the content holders (types 0, 8, 10 and 9) get an action helper, each with
                // its own empty RefreshData tagged with this adapter's name.
                holder.setActionHelper(new VineCardViewActionHelper(this, parent.getContext(), RefreshData.emptyData("VineAdapter")));
                break;
            case 8:
                View imageView = from.inflate(2131559702, parent, false);
                holder = new VineImageHolder(imageView);
                holder.setActionHelper(new VineCardViewActionHelper(this, parent.getContext(), RefreshData.emptyData("VineAdapter")));
                break;
            case 3:
                TextView textView1 = new TextView(parent.getContext());
                holder = new VineInfoNoMoreHolder(textView1);
                break;
            case 10:
                View ImageTextView = from.inflate(2131559703, parent, false);
                holder = new VineImageTextHolder(ImageTextView);
                holder.setActionHelper(new VineCardViewActionHelper(this, parent.getContext(), RefreshData.emptyData("VineAdapter")));
                break;
            case 9:
                View textImageView = from.inflate(2131559706, parent, false);
                holder = new VineTextHolder(textImageView);
                holder.setActionHelper(new VineCardViewActionHelper(this, parent.getContext(), RefreshData.emptyData("VineAdapter")));
                break;
            case 2:
                View noMoreView = from.inflate(2131559708, parent, false);
                holder = new VineNoMoreHolder(noMoreView);
                break;
            case 4:
                View errorInfoView = from.inflate(2131559698, parent, false);
                holder = new VineErrorHolder(errorInfoView);
                break;
            case 6:
                View noMoreHotEventView = from.inflate(2131559699, parent, false);
                holder = new VineHotEventNoMoreViewHolder(noMoreHotEventView);
                break;
            default:
                holder = new VineNullHolder(parent.getContext());
                break;
        }

        // Every holder shares this adapter's presenter and view, so holders created before a later
        // setPresenter or setView call keep the old ones.
        holder.setPresenter(mPresenter);
        holder.setView(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Out of range positions are ignored, and holders that are not VineBaseHolder are never
        // given data.
        if (mDataList != null && position >= 0 && position < mDataList.size()) {
            if (holder instanceof VineBaseHolder) {
                ((VineBaseHolder) holder).setData(mDataList.get(position));
            }
        }

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Returns null for any position outside the list instead of throwing, unlike mDataList.get.
     */
    public Object getItem(int position) {

        if (mDataList != null && position >= 0 && position <= mDataList.size() - 1) {
            return mDataList.get(position);
        }

        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof VineBaseHolder) {
            ((VineBaseHolder) holder).onAttach();
        }

        if (!mDataList.isEmpty()) {
            // Paging is allowed unless the last row is a type 1 info marker; presenter sources 8,
            // 9, 10 and 11 page even then.
            boolean isLoading = getItemViewType(mDataList.size() - 1) != 1 || mPresenter.getSource() == 8 || mPresenter.getSource() == 9 || mPresenter.getSource() == 10 || mPresenter.getSource() == 11;
            if (isLoading) {
                // getAdapterPosition can be -1 (NO_POSITION), which makes count - position equal
                // count + 1, so such a holder triggers a load only when the list has two items or
                // fewer.
                int position = holder.getAdapterPosition();
                int count = getItemCount();
                // Load the next page once an item near the end becomes visible
                if (count - position <= 3 || count < 3) {
                    // When ClickUtil.isFastClick(1000L) returns true the load is skipped for this
                    // attach, and only a later qualifying attach can trigger it.
                    if (ClickUtil.isFastClick(1000L)) {
                        return;
                    }
                    mPresenter.loadMore();
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof VineBaseHolder) {
            ((VineBaseHolder) holder).onDetach();
        }
    }

    public final void setView(VineContract.View mView) {
        this.mView = mView;
    }

    public final void setPresenter(VineContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Goes through the diff rather than notifyDataSetChanged, so unchanged rows keep their
     * holders.
     */
    public void setDataList(List<Object> mList) {
        swapItems(mList);
    }

    public final void swapItems(List<Object> remoteList) {

        // The callback holds mDataList itself, not a copy, so the diff has to be computed before
        // the clear below; doing it later would compare the new list against an emptied one. The
        // true argument lets DiffUtil report moves.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallBack(mDataList, remoteList), true);
        // Contents are replaced before dispatch so that, by the time RecyclerView reacts to the
        // notifications, getItemCount and binding already see the new list.
        mDataList.clear();
        mDataList.addAll(remoteList);
        ListUpdateCallback updateCallback = new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                // Removals go to the view as well as the adapter, which lets the view react to
                // rows that left the list.
                if (mView != null) {
                    mView.notifyItemRangeRemoved(position, count);
                }

                notifyItemRangeRemoved(position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                // The payload passed on is the whole mDataList rather than the payload argument
                // DiffUtil supplies.
                notifyItemRangeChanged(position, count, mDataList);
            }
        };

        result.dispatchUpdatesTo(updateCallback);
    }

    /**
     * Must be called when the owning screen is torn down; until then the EventBus keeps a
     * reference to this adapter and keeps delivering events.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it does not race with binding or swapItems touching
     * mDataList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThumbDocEvent event) {
        if (event == null) {
            return;
        }
        if (mDataList != null && !mDataList.isEmpty()) {
            int count = mDataList.size();
            // Only the first VideoLiveCard with a matching id is updated.
            for (int i = 0; i < count; i++) {
                Object obj = mDataList.get(i);
                if (obj instanceof VideoLiveCard) {
                    VideoLiveCard item = (VideoLiveCard) obj;
                    if (item.id.equals(event.getDocId())) {
                        // Fields are changed on the card object without a notify call, so a
                        // visible row shows the new count and state only when it is bound again.
                        item.up = event.getUpCount();
                        item.isUp = event.isThumbUp();
                        break;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteDocEvent event) {
        if (event == null) {
            return;
        }
        // Only VideoLiveCard items are matched; news or ads with the same id are left in place.
        if (mDataList != null && !mDataList.isEmpty()) {
            int count = mDataList.size();
            int position = -1;
            Object obj;
            for (int i = 0; i < count; i++) {
                obj = mDataList.get(i);
                if (obj instanceof VideoLiveCard) {
                    VideoLiveCard item = (VideoLiveCard) obj;
                    if (item.id.equals(event.getDocId())) {
                        position = i;
                        break;
                    }
                }
            }
            if (position > -1) {
                // Removes only the first match and notifies that single position. This bypasses
                // the diff, so mView is not told about this removal the way swapItems' onRemoved
                // tells it.
                mDataList.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * Compares lists purely with equals, so how each item class defines equals decides which rows
     * count as kept, inserted or removed.
     */
    public static class DiffCallBack extends DiffUtil.Callback {
        public final List<Object> oldList;
        public final List<Object> newList;

        public DiffCallBack(List<Object> oldList, List<Object> newList) {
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
            Object newItem = newList.get(newItemPosition);
            Object oldItem = oldList.get(oldItemPosition);
            // Assumes no null entries in the old list, because equals is called on the old item.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Repeating the identity check means any pair matched by equals is always reported as
            // unchanged content, so matched items are never sent to onChanged.
            return areItemsTheSame(oldItemPosition, newItemPosition);
        }
    }
}
