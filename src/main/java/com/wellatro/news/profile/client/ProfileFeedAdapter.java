/*
 * Turns a list of IProfileInfo items into typed FeedItemData rows for a RecyclerView, and binds
 * each row to a view holder chosen by its type number. resetList maps each item through
 * createFeedItem and puts a shared divider row after each one, unless the presenter's sub-feed
 * type is "video". It then adds or removes a recommendation card at the top, depending on
 * mbShouldShowRecommendCard. Event handlers update counts or user fields inside existing rows and
 * redraw only when layout is not being computed. setPresenter and bindView must run first.
 */
package com.wellatro.news.profile.client;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.doc.ThumbDocEvent;
import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.profile.ui.FeedItemData;
import com.wellatro.news.profile.viewholder.DividerViewHolder;
import com.wellatro.news.profile.viewholder.EmptyViewHolder;
import com.wellatro.news.profile.viewholder.ProfileCommentViewHolder;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.profile.viewholder.RecommendFollowMoreViewHolder;
import com.wellatro.news.profile.viewholder.jike.ProfileJikeViewHolder;
import com.wellatro.news.profile.viewholder.joke.ProfileJokeViewHolder;
import com.wellatro.news.profile.viewholder.video.ProfileMultiVideoViewHolder;
import com.wellatro.news.profile.viewholder.video.ProfileSingleVideoViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.profile.data.NewProfileComment;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProfileFeedAdapter extends RefreshDiffRecyclerViewAdapter<FeedItemData>
        implements IRefreshAdapter<IProfileInfo> {
    /**
     * One instance is reused for every divider row. Its type 8 maps to DividerViewHolder and to
     * item id 8.
     */
    public final FeedItemData DIVIDER = new FeedItemData(8, false);
    public final Context context;
    public final ActionHelperRelatedData actionHelperRelatedData;
    public ICProfileFeedPresenter mPresenter;
    public RecyclerView mRecyclerView;
    /**
     * Read by createFeedItem and resetList, and stays false until setPresenter runs.
     */
    public boolean isVideoGrid;
    public int page;
    /**
     * Decides, in addRecommendFollowingCard, whether a type 6 row sits at the top.
     */
    public boolean mbShouldShowRecommendCard;

    @Inject
    public ProfileFeedAdapter(
            Context context,
            ActionHelperRelatedData actionHelperRelatedData
    ) {
        this.context = context;
        this.actionHelperRelatedData = actionHelperRelatedData;
        // Hands this adapter to the shared helper object that onBindUserViewHolder passes to every
        // holder.
        actionHelperRelatedData.setRefreshAdapter(this);
    }

    public void setPresenter(ICProfileFeedPresenter presenter) {
        mPresenter = presenter;
        // Caches the presenter's feed type and page id. resetList needs isVideoGrid to be set
        // before it is called.
        this.isVideoGrid = TextUtils.equals(mPresenter.getSubFeedType(), "video");
        this.page = mPresenter.getPageId();
    }

    public int getPageId() {
        return page;
    }

    public void bindView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Type numbers come from createFeedItem, from the DIVIDER row (8) and from the
        // recommendation card (6). Types 2 and 11 share one holder, and any other number gets an
        // empty holder.
        switch (viewType) {
            case 7:
                return new ProfileJikeViewHolder(parent);
            case 3:
                return new ProfileJokeViewHolder(parent);
            case 9:
                return new ProfileSingleVideoViewHolder(parent);
            case 10:
                return new ProfileMultiVideoViewHolder(parent);
            case 2:
            case 11:
                return new ProfileCommentViewHolder(parent);
            case 8:
                return new DividerViewHolder(parent);
            case 6:
                return new RecommendFollowMoreViewHolder(parent);
            default:
                return new EmptyViewHolder(parent);
        }
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedItemData feedItemData = dataList.get(position);
        // Holders that are not BaseItemViewHolderWithExtraData are left unbound.
        if (holder instanceof BaseItemViewHolderWithExtraData) {
            // Comment rows (2, 11) and jike rows (7) are wrapped in a ProfileCommentWrapper
            // through the setter that matches their data class. All other rows pass their data
            // unchanged.
            if (feedItemData.mType == 2) {
                ProfileCommentWrapper profileCommentWrapper = new ProfileCommentWrapper();
                profileCommentWrapper.setProfileComment((ProfileComment) feedItemData.mData);
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(profileCommentWrapper, actionHelperRelatedData);
            } else if (feedItemData.mType == 11) {
                ProfileCommentWrapper profileCommentWrapper = new ProfileCommentWrapper();
                profileCommentWrapper.setNewProfileComment((NewProfileComment) feedItemData.mData);
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(profileCommentWrapper, actionHelperRelatedData);
            } else if (feedItemData.mType == 7) {
                ProfileCommentWrapper profileCommentWrapper = new ProfileCommentWrapper();
                profileCommentWrapper.setJikeCardComment((JikeCard) feedItemData.mData);
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(profileCommentWrapper, actionHelperRelatedData);
            } else {
                ((BaseItemViewHolderWithExtraData) holder).onBindViewHolder(feedItemData.mData, actionHelperRelatedData);
            }
        }
    }

    public void showRecommendFollowingCard(boolean shouldShowRecommendCard) {
        mbShouldShowRecommendCard = shouldShowRecommendCard;
        addRecommendFollowingCard();
        notifyDataSetChanged();
    }

    public final void addRecommendFollowingCard() {
        // A card already at the top is kept when it should show and removed otherwise, so repeated
        // calls never stack two cards.
        if (dataList.size() >= 1 && dataList.get(0).mType == 6) {
            if (mbShouldShowRecommendCard) {
                return;
            }

            dataList.remove(0);
        }

        // Trace: [A, divider] with the flag set becomes [card, A, divider]. A single row of type 5
        // never gets a card, and an empty list stays empty.
        if (dataList.size() == 1) {
            if (dataList.get(0).mType == 5) {
                return;
            } else if (mbShouldShowRecommendCard) {
                FeedItemData feedItem = new FeedItemData(6, new Object());
                dataList.add(0, feedItem);
            }
        } else if (dataList.size() > 1) {
            if (mbShouldShowRecommendCard) {
                FeedItemData feedItem = new FeedItemData(6, new Object());
                dataList.add(0, feedItem);
            }
        }
    }

    public final FeedItemData createFeedItem(Object data) {
        // The first matching instanceof check wins. Anything that is not an IProfileInfo of one of
        // the listed classes keeps type -1 and yields null, which resetList drops.
        int type = -1;
        if (data instanceof IProfileInfo) {
            IProfileInfo item = (IProfileInfo) data;
            if (item instanceof ProfileJikeCard) {
                type = 7;
            } else if (item instanceof ProfileJokeCard) {
                type = 3;
            } else if (item instanceof ProfileVideoLiveCard) {
                // Video rows become type 10 (multi-video holder) in a grid and type 9
                // (single-video holder) otherwise.
                type = isVideoGrid ? 10 : 9;
            } else if (item instanceof ProfileComment) {
                type = 2;
            } else if (item instanceof NewProfileComment) {
                type = 11;
            }
        }

        if (type == -1) {
            return null;
        }

        return new FeedItemData(type, data);
    }

    @Override
    public int getUserItemViewType(int position) {
        return dataList.get(position).mType;
    }

    @Override
    public long getUserItemId(int position) {
        FeedItemData feedItemData = dataList.get(position);
        int itemType = feedItemData.mType;
        // Types 2, 3, 7, 9 and 10 use the hash of their feedId as a stable id. Every other type
        // returns its own type number, so, for example, all dividers share id 8.
        switch (itemType) {
            case 2:
            case 7:
            case 3:
            case 9:
            case 10:
                IProfileInfo item = (IProfileInfo) feedItemData.mData;
                return item.getProfileInfo().feedId.hashCode();
            default:
                return itemType;
        }
    }

    /**
     * 处理评论点赞更新
     */
    public void handleCommentThumbUpUpdate(String cid, boolean isIncrease, int likeCount) {
        ProfileComment comment;
        // A linear scan that updates the first type 2 row whose mCommentUtk equals cid, then
        // stops. The data changes even when the redraw is skipped.
        for (int i = 0; i < dataList.size(); i++) {
            FeedItemData feedItemData = dataList.get(i);
            if (feedItemData.mType == 2) {
                comment = (ProfileComment) feedItemData.mData;
                if (TextUtils.equals(comment.mCommentUtk, cid)) {
                    comment.likeCount = likeCount;
                    boolean isSliding = recycleViewStopScroll();
                    if (isSliding) {
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 处理图文点赞更新
     */
    public void handleDocThumbUpdate(ThumbDocEvent thumbDocEvent) {
        Card card;
        for (int i = 0; i < dataList.size(); i++) {
            FeedItemData feedItemData = dataList.get(i);
            // Rows of types 7, 3 and 9 are cast to Card and matched on id against the event's doc
            // id. The row's up count is then replaced with the event's count.
            if (feedItemData.mType == 7
                    || (feedItemData.mType == 3)
                    || (feedItemData.mType == 9)) {
                card = (Card) feedItemData.mData;
                if (TextUtils.equals(card.id, thumbDocEvent.getDocId())) {
                    card.up = thumbDocEvent.getUpCount();
                    boolean isSliding = recycleViewStopScroll();
                    if (isSliding) {
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    /**
     * 处理评论下一级评论数据更新
     */
    public void handleCommentCountUpdate(String mCommentId, int commentCount) {
        ProfileComment comment;
        for (int i = 0; i < dataList.size(); i++) {
            FeedItemData feedItemData = dataList.get(i);
            if (feedItemData.mType == 2) {
                comment = (ProfileComment) feedItemData.mData;
                // equals is called on comment.id, so that field must be non-null for every type 2
                // row scanned before the match.
                if (comment.id.equals(mCommentId)) {
                    comment.commentCount = commentCount;
                    boolean isSliding = recycleViewStopScroll();
                    if (isSliding) {
                        notifyItemChanged(i);
                    }
                    return;
                }
            }
        }
    }

    public final boolean recycleViewStopScroll() {
        // Stops any fling first. RecyclerView rejects change notifications while it is computing a
        // layout, so callers notify only when this returns true.
        mRecyclerView.stopScroll();
        return !mRecyclerView.isComputingLayout();
    }

    public void notifyItemRemoved(String feedId) {
        // A null or empty id matches nothing and returns early.
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        int position = -1;
        FeedItemData feedItemData;
        IProfileInfo profileInfo;

        // Removes only the first row whose feedId matches, and stops any scroll before notifying.
        for (int i = 0; i < dataList.size(); i++) {
            feedItemData = dataList.get(i);
            if (feedItemData.mData instanceof IProfileInfo) {
                profileInfo = (IProfileInfo) (feedItemData.mData);
                if (TextUtils.equals(feedId, profileInfo.getProfileInfo().feedId)) {
                    position = i;
                    dataList.remove(i);
                    mRecyclerView.stopScroll();
                    notifyItemRemoved(i);
                    break;
                }
            }
        }

        // the divider that followed the removed item has shifted into its position
        if (position != -1 && getItemViewType(position) == 8) {
            // Example: removing A from [A, divider, B, divider] gives [divider, B, divider], and
            // this step then gives [B, divider].
            dataList.remove(position);
            mRecyclerView.stopScroll();
            notifyItemRemoved(position);
        }

        // When the last row is removed, the presenter is asked to show its empty view.
        if (dataList.isEmpty()) {
            mPresenter.showEmptyView();
        }
    }

    /**
     * 用户信息更新，刷新页面，更新数据的用户信息
     */
    public void updateUserInfo() {
        if (dataList.size() < 1) {
            return;
        }

        // Without an active account nothing changes and no redraw happens.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        if (account == null) {
            return;
        }

        Object val;
        for (int i = 0; i < dataList.size(); i++) {
            val =  dataList.get(i).mData;
            if (val instanceof IProfileInfo) {

                // Every row that holds an IProfileInfo with non-null profile info gets the active
                // account's nickname and image, and then the whole list is redrawn.
                UgcInfo profileInfo = ((IProfileInfo) val).getProfileInfo();

                if (profileInfo != null) {
                    profileInfo.nikeName = account.nickname;
                    profileInfo.profile = account.profileImage;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void resetList(List<IProfileInfo> list, boolean needDiff) {
        // Example: three items, one of them of an unlisted class, give two content rows. Each is
        // followed by DIVIDER, so there are four rows outside a video grid.
        List<FeedItemData> newList = new ArrayList<>();
        FeedItemData item;
        if (list != null) {
            for (Object d : list) {
                item = createFeedItem(d);
                if (item != null) {
                    newList.add(item);

                    if (!isVideoGrid) {
                        newList.add(DIVIDER);
                    }
                }
            }
        }
        // Adjusts the card on the new dataList once newList has replaced it through updateData.
        updateData(newList, null);
        addRecommendFollowingCard();
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    public boolean isColdBoot() {
        // Delegates to the presenter. For MyFriendActivitiesFeedPresenter this is the flag set
        // from the follow list.
        return mPresenter.isColdeBoot();
    }

    public ICProfileFeedPresenter getPresenter() {
        return mPresenter;
    }
}
