/*
 * RecyclerView adapter for a friend list. setData wraps UserFriend entries into displayItems and
 * adds a trailing progress footer, or an empty-text message when there is nothing to show. refresh
 * then diffs displayItems against items, replaces items with clones, and sends the matching change
 * notifications. The view reads only items, so changes to displayItems appear only after refresh.
 * Follow, login and profile actions from the friend rows are forwarded to the presenter.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.follow.presentation.ui.FeedItemData;
import com.wellatro.news.ui.follow.UserFriend;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.ResourceUtil;

public class FriendAdapter extends RecyclerView.Adapter<BaseCardViewHolder> {
    public final FollowActionHub presenter;
    public final List<FeedItemData> items = new ArrayList<>();
    public final List<FeedItemData> displayItems = new ArrayList<>();
    /**
     * One shared footer instance (type 4) whose value holds the hasMore flag; items receives
     * clones of it, so changing the flag shows only after the next refresh.
     */
    public final FeedItemData footerItem = new FeedItemData<>(4, Boolean.FALSE);
    /**
     * Each action does nothing, or answers false, when the presenter is null.
     */
    public final UserFriendViewHolder.UserFriendListener itemListener = new UserFriendViewHolder.UserFriendListener() {
        @Override
        public void follow(UserFriend userFriend, FollowActionHub.FollowStateListener listener) {
            if (getPresenter(FriendAdapter.this) != null) {
                getPresenter(FriendAdapter.this).follow(userFriend, listener);
            }
        }

        @Override
        public boolean isLoggedIn() {
            return getPresenter(FriendAdapter.this) != null && getPresenter(FriendAdapter.this).isLoggedIn();
        }

        @Override
        public void openProfile(UserFriend userFriend) {
            if (getPresenter(FriendAdapter.this) != null) {
                getPresenter(FriendAdapter.this).openProfile(userFriend);
            }
        }
    };

    public FriendAdapter(FollowActionHub presenter) {
        this.presenter = presenter;
        // Stable ids come from getItemId, which lets RecyclerView keep rows matched across diffs.
        setHasStableIds(true);
    }

    public static FollowActionHub getPresenter(FriendAdapter adapter) {
        return adapter.presenter;
    }

    @Override
    public void onBindViewHolder(BaseCardViewHolder holder, int position) {
        holder.bind(items.get(position).value);
    }

    @Override
    public BaseCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new UserFriendViewHolder(itemListener, parent);
            case 4:
                return new ProgressViewHolder(parent);
            default:
                // Any other type, including the type-5 empty message, is shown as a message row.
                return new MessageViewHolder(parent);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onViewAttachedToWindow(BaseCardViewHolder holder) {
        if (holder instanceof BaseCardViewHolder) {
            ((BaseCardViewHolder) holder).onAttach();
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseCardViewHolder holder) {
        if (holder instanceof BaseCardViewHolder) {
            ((BaseCardViewHolder) holder).onDetach();
        }
        super.onViewDetachedFromWindow(holder);
    }

    public void updateItems(List<FeedItemData> newItems) {
        try {
            // The diff must be computed while items still holds the old list; with move detection
            // on, reordered friends are reported as moves.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new FeedItemDiffCallback(items, newItems), true);
            items.clear();
            for (FeedItemData item : newItems) {
                FeedItemData clone = item.clone();
                // Items whose clone returns null are dropped from the visible list.
                if (clone != null) {
                    items.add(clone);
                }
            }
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
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        FeedItemData item = items.get(position);
        // Friend rows take their id from the hash of mUtk; every other row uses its type, so the
        // footer is always id 4 and the empty message id 5.
        return item.type == 1 ? ((UserFriend) item.value).mUtk.hashCode() : item.type;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public final void updateFooter(boolean hasMore) {
        // With no rows, a single empty-text message is added instead of the footer, using the
        // presenter's text id or the default string when there is no presenter.
        if (displayItems.isEmpty()) {
            displayItems.add(new FeedItemData(5,
                    ResourceUtil.getString(presenter != null ? presenter.getEmptyTextId() : R.string.friends_no_favorite)));
        } else {
            // Removing the footer and adding it again keeps exactly one footer at the end: [A,
            // footer] plus an appended B becomes [A, footer, B] and then [A, B, footer].
            int index = displayItems.indexOf(footerItem);
            if (index == -1) {
                displayItems.add(footerItem);
            } else {
                displayItems.remove(index);
                displayItems.add(footerItem);
            }
            if (hasMore) {
                footerItem.value = Boolean.TRUE;
            } else {
                footerItem.value = Boolean.FALSE;
            }
        }
    }

    public void setData(List<UserFriend> data, boolean hasMore, boolean isFreshContent) {
        // Without fresh content, new rows are appended after the old rows, and updateFooter then
        // moves the footer back to the end.
        if (isFreshContent) {
            displayItems.clear();
        }

        if (null != data) {
            FeedItemData item;
            for (Object d : data) {
                // wrapItem returns null for anything that is not a UserFriend, so such entries are
                // skipped.
                item = wrapItem(d);
                if (item != null) {
                    displayItems.add(item);
                }
            }
        }

        updateFooter(hasMore);
        refresh();
    }

    public final FeedItemData wrapItem(Object userFriend) {
        int type = -1;
        if (userFriend instanceof UserFriend) {
            type = 1;
        }
        if (type == -1) {
            return null;
        } else {
            return new FeedItemData(type, userFriend);
        }
    }

    /**
     * Only this method is synchronized; updateItems is public and can still run unguarded through
     * a direct call.
     */
    public synchronized void refresh() {
        updateItems(displayItems);
    }
}
