/*
 * Drives a RecyclerView of users from two lists: mItemList is the working list built from
 * presenter data, and mFeedList is the snapshot the RecyclerView reads. addNewData turns each
 * UserFriend into a type-1 row and appends either an empty-message row (type 5) or the shared
 * loading row (type 4). notifyFeedListChanged then diffs the snapshot against the working list,
 * refills the snapshot with clones and dispatches the resulting range events. Row clicks and
 * follow actions are forwarded to the presenter, which may be null.
 */
package com.wellatro.news.follow.presentation.ui;

import android.annotation.TargetApi;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.follow.presentation.FollowFeedContract;
import com.wellatro.news.follow.presentation.ui.viewholder.LoadingViewHolder;
import com.wellatro.news.follow.presentation.ui.viewholder.NoFeedViewHolder;
import com.wellatro.news.follow.presentation.ui.viewholder.UserFriendViewHolder;
import com.wellatro.news.profile.viewholder.BaseViewHolder;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowFeedAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public final FollowFeedContract.Presenter mPresenter;
    @SuppressWarnings("FieldCanBeLocal")
    public final UserFriendViewHolder.ItemActionListener mUserFriendItemHolder = new UserFriendViewHolder.ItemActionListener() {

        @Override
        public void onClickProfile(UserFriend data) {
            if (mPresenter != null) {
                mPresenter.showProfile(data);
            }
        }

        @Override
        public boolean allowShowFollowBtn() {
            return mPresenter != null && mPresenter.allowShowFollowBtn();
        }

        @Override
        public void followFan(UserFriend data, FollowFeedContract.Presenter.OnItemUIChangeListener listener) {
            if (mPresenter != null) {
                mPresenter.following(data, listener);
            }
        }
    };
    /**
     * Changed only in swapItems, so its positions always match the events last dispatched to the
     * RecyclerView.
     */
    public final List<FeedItemData> mFeedList = new ArrayList<>();
    /**
     * The rows in this list are not cloned, so an edit such as NEXT_LOADING.mData reaches the
     * screen only through the next diff.
     */
    public final List<FeedItemData> mItemList = new ArrayList<>();
    // type 4: loading indicator at the end of the list
    public final FeedItemData NEXT_LOADING = new FeedItemData<>(4, Boolean.FALSE);

    public FollowFeedAdapter(FollowFeedContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Ids come from getItemId below.
        setHasStableIds(true);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: // friend profile
                return new UserFriendViewHolder(mUserFriendItemHolder, parent);
            case 4: // loading
                return new LoadingViewHolder(parent);
            default:
                break;
        }
        // Type 5 (the empty message) and every unknown type bind to NoFeedViewHolder.
        return new NoFeedViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBind(mFeedList.get(position).mData);
    }

    @Override
    public int getItemCount() {
        return mFeedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mFeedList.get(position).mType;
    }

    @Override
    public long getItemId(int position) {
        // Friend rows take their id from the hash of mUtk, so the same user keeps its id across
        // refreshes. Other rows use their type, so the loading row's id is 4 and the empty row's
        // id is 5.
        FeedItemData feedItemData = mFeedList.get(position);
        switch (feedItemData.mType) {
            case 1:
                return ((UserFriend) feedItemData.mData).mUtk.hashCode();
        }
        return feedItemData.mType;
    }

    public void addNewData(List<UserFriend> feedList, boolean hasMore, boolean isDefaultRefresh) {
        // Without a default refresh, new users are appended after the existing rows, including the
        // old loading row, which addFeedIndicators then moves.
        if (isDefaultRefresh) {
            mItemList.clear();
        }
        if (feedList != null) {
            for (Object data : feedList) {
                FeedItemData feedItemData = createFeedItem(data);
                // createFeedItem returns null for a null entry, so no row is added for it.
                if (feedItemData != null) {
                    mItemList.add(feedItemData);
                }
            }
        }
        addFeedIndicators(hasMore);
        notifyFeedListChanged();
    }

    public final void addFeedIndicators(boolean hasMore) {
        if (mItemList.isEmpty()) {
            // A fallback string resource id, used only when there is no presenter to supply the
            // hint.
            int emptyMsg = 2131887106;
            if (mPresenter != null) {
                emptyMsg = mPresenter.getEmptyMessageHint();
            }
            // type 5: empty message
            mItemList.add(new FeedItemData<>(5, ResourceUtil.getString(emptyMsg)));
        } else {
            // Example: rows [A, B, loading] plus a new user C give [A, B, loading, C]. The loading
            // row at index 2 is removed and re-added, giving [A, B, C, loading].
            int index = mItemList.indexOf(NEXT_LOADING);
            if (index == -1) {
                mItemList.add(NEXT_LOADING);
            } else {
                mItemList.remove(index);
                mItemList.add(NEXT_LOADING);
            }
            // Equality includes this payload, so flipping it from TRUE to FALSE makes the diff see
            // the loading row as removed and reinserted rather than as changed.
            if (hasMore) {
                NEXT_LOADING.mData = Boolean.TRUE;
            } else {
                NEXT_LOADING.mData = Boolean.FALSE;
            }
        }
    }

    /**
     * Returns null for anything that is not a UserFriend, including null.
     */
    public final FeedItemData createFeedItem(Object data) {
        int displayType = -1;
        if (data instanceof UserFriend) {
            displayType = 1;
        }
        if (-1 == displayType) {
            return null;
        }
        return new FeedItemData<>(displayType, data);
    }

    public void swapItems(List<FeedItemData> newDataList) {
        try {
            // The callback holds mFeedList itself, so the diff must finish before that list is
            // cleared below.
            UserFollowItemDiffCallback callback = new UserFollowItemDiffCallback(mFeedList, newDataList);
            // true asks DiffUtil to detect moves as well as inserts and removals.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback, true);
            mFeedList.clear();
            for (FeedItemData feedItemData : newDataList) {
                // Cloning keeps the snapshot apart from later edits to working rows. A null clone
                // is skipped.
                FeedItemData item = feedItemData.clone();
                if (item != null) {
                    mFeedList.add(item);
                }
            }
            // Events are dispatched after the snapshot is refilled, so getItemCount already
            // reports the new size when the RecyclerView reacts.
            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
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
                    notifyItemRangeChanged(position, count, payload);
                }
            });
        } catch (Exception e) {
            // Any failure while diffing or copying is printed and swallowed; the caller gets no
            // signal.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the adapter, so two rebuilds of the snapshot never interleave.
     */
    synchronized public void notifyFeedListChanged() {
        swapItems(mItemList);
    }

    @Override
    @TargetApi(16)
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            holder.attach();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            holder.detach();
        }
        super.onViewDetachedFromWindow(holder);
    }
}
