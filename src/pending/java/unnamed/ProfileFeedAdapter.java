/*
 * Adapts a profile feed of ProfileInfoProvider items to a RecyclerView by wrapping each one in a
 * FeedItemData whose integer type picks the view holder, the stable id and the bind path.
 * resetList() wraps items with wrapAsFeedItem(), adds the shared placeholder after each item
 * outside the video feed, adjusts the header and passes the list to updateData(). The count-update
 * methods find one item by id, change it in place and notify only if isSafeToNotify() allows.
 * setPresenter() and setRecyclerView() must be called before use, since typing, removal and the
 * count updates read them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.client.ICProfileFeedPresenter;
import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.profile.ui.FeedItemData;
import com.wellatro.news.profile.viewholder.ProfileCommentViewHolder;
import com.wellatro.news.profile.viewholder.jike.ProfileJikeViewHolder;
import com.wellatro.news.profile.viewholder.joke.ProfileJokeViewHolder;
import com.wellatro.news.profile.viewholder.video.ProfileMultiVideoViewHolder;
import com.wellatro.news.profile.viewholder.video.ProfileSingleVideoViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileFeedAdapter extends BaseRefreshAdapter<FeedItemData> implements IRefreshAdapter<ProfileInfoProvider> {
    public final Context context;
    public ICProfileFeedPresenter presenter;
    public final AdvertisementDelegate eventBus;
    /**
     * Set by setPresenter(); it decides both the video item type (10 instead of 9) and whether
     * placeholders are inserted.
     */
    public boolean isVideoFeed;
    /**
     * A single type-8 instance inserted after every non-video item; removeFeed() deletes the one
     * that follows a removed item.
     */
    public final FeedItemData placeholderItem = new FeedItemData<>(8, false);
    public boolean hasHeader;
    public int pageId;
    public RecyclerView recyclerView;

    @Inject
    public ProfileFeedAdapter(Context context, AdvertisementDelegate eventBus) {
        this.context = context;
        this.eventBus = eventBus;
        // Registers this adapter with the delegate, which is also passed as the second argument to
        // every bound holder.
        eventBus.attachAdapter(this);
    }

    /**
     * Only type-2 items hold a ProfileComment. The first item whose id matches gets the new count
     * and the scan stops, so later duplicates keep their old count.
     */
    public void updateCommentCount(String id, int count) {
        for (int i = 0; i < dataList.size(); i++) {
            FeedItemData feedItemData = dataList.get(i);
            if (feedItemData.type != 2) {
                continue;
            }

            final ProfileComment profileComment = (ProfileComment) feedItemData.data;
            if (profileComment.id.equals(id)) {
                profileComment.commentCount = count;
                if (isSafeToNotify()) {
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Matches on the comment's utk with TextUtils.equals, so a null utk matches an item whose utk
     * is also null.
     */
    public void updateLikeCount(String utk, boolean up, int count) {
        for (int i = 0; i < dataList.size(); i++) {
            FeedItemData feedItemData = dataList.get(i);
            if (feedItemData.type != 2) {
                continue;
            }

            final ProfileComment profileComment = (ProfileComment) feedItemData.data;
            if (TextUtils.equals(profileComment.mCommentUtk, utk)) {
                profileComment.likeCount = count;
                if (isSafeToNotify()) {
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }

    /**
     * Items of types 7, 3 and 9 are cast to Card; the first whose id equals the option's id gets
     * the option's count as its up value.
     */
    public void updateCardUp(ChannelOption option) {
        for (int i = 0; i < dataList.size(); i++) {
            FeedItemData feedItemData = dataList.get(i);
            if (feedItemData.type != 7
                    && feedItemData.type != 3
                    && feedItemData.type != 9) {
                continue;
            }

            final Card card = (Card) feedItemData.data;
            if (TextUtils.equals(card.id, option.getId())) {
                card.up = option.getCount();
                if (isSafeToNotify()) {
                    notifyItemChanged(i);
                }
                return;
            }
        }
    }


    public boolean isColdBoot() {
        return presenter.isColdeBoot();
    }

    /**
     * Example: in [A, P, B, P], where P is the type-8 placeholder, removing A drops index 0 and
     * then the P that slides into index 0, leaving [B, P]. If the list is empty afterwards, the
     * presenter shows its empty view.
     */
    public void removeFeed(String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }

        int position = -1;
        for (int i = 0; i < dataList.size(); i++) {
            FeedItemData itemData = dataList.get(i);
            Object data = itemData.data;

            if ((data instanceof ProfileInfoProvider)
                    && TextUtils.equals(feedId, ((ProfileInfoProvider) data).getProfileInfo().feedId)) {
                dataList.remove(i);
                position = i;
                recyclerView.stopScroll();
                notifyItemRemoved(i);
                break;
            }
        }

        // position is the index just vacated, so this checks the item that shifted into it.
        if (position != -1 && getItemViewType(position) == 8) {
            dataList.remove(position);
            recyclerView.stopScroll();
            notifyItemRemoved(position);
        }

        if (dataList.isEmpty()) {
            presenter.showEmptyView();
        }
    }

    /**
     * 停止RecyclerView的滚动，并在其未计算布局时才允许通知数据刷新
     */
    public final boolean isSafeToNotify() {
        recyclerView.stopScroll();
        //判断recyclerView是否正在计算布局
        if (recyclerView.isComputingLayout()) {
            // When this returns false, the caller's in-place data change still stands; only the
            // notify call is skipped.
            return false;
        }
        return true;
    }

    public void setPresenter(ICProfileFeedPresenter presenter) {
        this.presenter = presenter;
        // Only the exact sub-feed type "video" turns on the video layout.
        isVideoFeed = TextUtils.equals(presenter.getSubFeedType(), "video");
        pageId = this.presenter.getPageId();
    }

    /**
     * Changes the header and then refreshes the whole list, since the header shifts every position
     * by one.
     */
    public void setHeaderVisible(boolean isVisible) {
        hasHeader = isVisible;
        updateHeaderItem();
        notifyDataSetChanged();
    }

    /**
     * Copies the signed-in account's nickname and profile image into every item's UgcInfo, then
     * redraws everything. Returns early on an empty list or when no account is cached.
     */
    public void refreshUserInfo() {
        if (dataList.size() < 1) {
            return;
        }
        HipuAccount account = DataCacheManager.getInstance().getAccount();
        if (account == null) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            Object feed = dataList.get(i).data;
            if (feed instanceof ProfileInfoProvider) {
                UgcInfo userInfo = ((ProfileInfoProvider) feed).getProfileInfo();
                if (userInfo != null) {
                    userInfo.nikeName = account.nickName;
                    userInfo.profile = account.profileImage;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getUserItemId(int position) {
        FeedItemData item = dataList.get(position);
        switch (item.type) {
            case 3:
            case 10:
            case 2:
            case 9:
            case 7:
                return ((ProfileInfoProvider) item.data).getProfileInfo().feedId.hashCode();
            default:
                return item.type;
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        return dataList.get(position).type;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItemData item = dataList.get(position);
        if (holder instanceof BaseItemViewHolderWithExtraData) {
            if (item.type == 2) {
                CommentWrapper commentWrapper = new CommentWrapper();
                commentWrapper.setProfileComment((ProfileComment) item.data);
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(commentWrapper, eventBus);
            } else if (item.type==11){
                CommentWrapper commentWrapper = new CommentWrapper();
                commentWrapper.setNewProfileComment((NewProfileComment) item.data);
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(commentWrapper, eventBus);
            } else if (item.type == 7) {
                CommentWrapper commentWrapper = new CommentWrapper();
                commentWrapper.setJikeCard((JikeCard) item.data);
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(commentWrapper, eventBus);
            } else {
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(item.data, eventBus);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Types 2 and 11 share ProfileCommentViewHolder, and the bind step tells them apart; any
        // type not listed falls back to SimpleCardViewHolder2.
        switch (viewType) {
            case 8:
                return new PlaceholderItemViewHolder(parent);
            case 2:
                return new ProfileCommentViewHolder(parent);
            case 3:
                return new ProfileJokeViewHolder(parent);
            case 10:
                return new ProfileMultiVideoViewHolder(parent);
            case 9:
                return new ProfileSingleVideoViewHolder(parent);
            case 7:
                return new ProfileJikeViewHolder(parent);
            case 6:
                return new PlaceholderViewHolder2(parent);
            case 11:
                return new ProfileCommentViewHolder(parent);
            default:
                return new SimpleCardViewHolder2(parent);
        }
    }

    @Override
    public void resetList(List<ProfileInfoProvider> feedList, boolean hasMore) {
        List<FeedItemData> list = new ArrayList<>();
        if (feedList != null) {
            for (ProfileInfoProvider source : feedList) {
                FeedItemData item = wrapAsFeedItem(source);
                if (item == null) {
                    continue;
                }

                list.add(item);
                if (!isVideoFeed) {
                    list.add(placeholderItem);
                }
            }
        }

        // This works on the current dataList, before the new list is handed to updateData().
        updateHeaderItem();
        updateData(list, null);
    }

    /**
     * Keeps at most one type-6 header at index 0, and only while hasHeader is set. [6, A, P] with
     * hasHeader false becomes [A, P], and [A] with hasHeader true becomes [6, A]. A lone type-5
     * item or an empty list never gets a header.
     */
    public final void updateHeaderItem() {
        if (dataList.size() >= 1
                && dataList.get(0).type == 6) {
            if (hasHeader) {
                return;
            }

            dataList.remove(0);
        }

        if (dataList.size() == 1) {
            if (dataList.get(0).type == 5) {
                return;
            }
            if (hasHeader) {
                dataList.add(0, new FeedItemData(6, new Object()));
            }
        } else if (dataList.size() > 1) {
            if (hasHeader) {
                dataList.add(0, new FeedItemData(6, new Object()));
            }
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses are checked in a fixed order, so an object matching several branches takes the
     * first. Anything else, including objects that are not ProfileInfoProvider, returns null.
     */
    public final FeedItemData wrapAsFeedItem(Object object) {
        int itemType = -1;
        if (object instanceof ProfileInfoProvider) {
            ProfileInfoProvider item = (ProfileInfoProvider) object;
            if (item instanceof ProfileJikeCard) {
                itemType = 7;
            } else if (item instanceof ProfileJokeCard) {
                itemType = 3;
            } else if (item instanceof ProfileVideoLiveCard) {
                itemType = isVideoFeed ? 10 : 9;
            } else if (item instanceof ProfileComment) {
                itemType = 2;
            } else if (item instanceof NewProfileComment) {
                itemType = 11;
            }
        }

        return itemType == -1 ? null : new FeedItemData<>(itemType, object);
    }

    public int getPageId() {
        return pageId;
    }

    public ICProfileFeedPresenter getPresenter() {
        return presenter;
    }
}
