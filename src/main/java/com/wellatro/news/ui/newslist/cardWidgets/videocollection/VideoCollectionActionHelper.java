/*
 * Handles user actions on the items of a horizontally scrolling video collection card: opening the
 * video player at a tapped item and sending dislike feedback. The view holder passes in the
 * current card and its horizontal adapter through the two setters on each bind, and both actions
 * read that shared state, so they work only after a bind. launchVine finds the tapped item through
 * the adapter, while doDislike finds it through the card's video list. Once the dislike request
 * emits, doDislike removes the item and refreshes either the horizontal list or the whole feed.
 */
package com.wellatro.news.ui.newslist.cardWidgets.videocollection;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.thor.util.TextUtils;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoCollectionActionHelper
        extends BaseCardViewActionHelper<VideoCollectionCard> {
    /**
     * Adapter of the horizontal list for the bound card; launchVine returns early while it is
     * null, and the dislike callback skips its list update without it.
     */
    public ThemeSpecialHorizontalScrollAdapter mThemeSpecialHorizontalScrollAdapter;
    /**
     * Collection card bound most recently; its contentList becomes both player lists and its
     * mVideoList is indexed directly by doDislike.
     */
    public VideoCollectionCard mThemeSpecialTopicCard;

    public static VideoCollectionActionHelper createFrom() {
        return new VideoCollectionActionHelper();
    }

    public void setThemeSpecialTopicCard(VideoCollectionCard card) {
        mThemeSpecialTopicCard = card;
    }

    public void setThemeSpecialHorizontalScrollAdapter(ThemeSpecialHorizontalScrollAdapter authorScrollAdapter) {
        mThemeSpecialHorizontalScrollAdapter = authorScrollAdapter;
    }

    /**
     * Looks up the item at the adapter position, reports the click against the refresh's unique
     * id, then opens the player at that item with the whole collection as its cover and full list.
     * Any exception thrown while building or starting the navigation is printed and swallowed.
     */
    public void launchVine(Context context, int position) {
        if (mThemeSpecialHorizontalScrollAdapter == null) {
            return;
        }
        ThemeItemData themeItemData = mThemeSpecialHorizontalScrollAdapter.getItem(position);
        if (themeItemData == null) {
            return;
        }

        Card data = themeItemData.data;

        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId
                , mThemeSpecialTopicCard, data);


        try {
            new VineNavigator(context,
                    1)
                    .setPlayCardId(data.id)
                    .setPlayCardImpId(data.impId)
                    .setChannelFromId(data.cardChannelFromId)//渠道返回的cfrom信息回传
                    .setCoverList(mThemeSpecialTopicCard.contentList)
                    .setFullList(mThemeSpecialTopicCard.contentList)
                    .setActionSrc(4)
                    .fromRelatedNewsV2()
                    .navigate(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dislikes the video at position and drops it locally once the request emits. The playing
     * video view is hidden and released before the request starts. position indexes mVideoList
     * directly, so it must be in range, and the cast needs that entry to be a VideoLiveCard.
     */
    public void doDislike(final int position, @NonNull BadFeedbackReason callBackData) {
        if (adapter == null) {
            return;
        }
        ContentCard data = (VideoLiveCard) mThemeSpecialTopicCard.mVideoList.get(position);

        AutoDisposalUseCase<DislikeDocUseCase.Request, CardResponse> dislikeUseCase =
                new DislikeDocUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        VideoManager.getInstance().hideAndReleaseVideoView();
        // Runs after the use case emits, removing the entry at the captured position. If the
        // horizontal adapter then reports exactly two items, the presenter reloads the whole feed;
        // otherwise only that position is refreshed in the horizontal list.
        DefaultDisposableObserver observer = new DefaultDisposableObserver<CardResponse>() {
            @Override
            public void onNext(CardResponse cardResponse) {
                if (mThemeSpecialHorizontalScrollAdapter != null) {
                    mThemeSpecialTopicCard.mVideoList.remove(position);
                    if (mThemeSpecialHorizontalScrollAdapter.getItemCount() == 2) {
                        adapter.getPresenter().updateData();
                    } else {
                        mThemeSpecialHorizontalScrollAdapter.updateData(position);
                    }
                }
            }
        };
        // Feedback without source ids borrows the card's WeMediaFromId, so the request below still
        // carries one.
        if (TextUtils.isEmpty(callBackData.getFromIds()) && data instanceof ContentCard) {
            callBackData.setFromIds(data.WeMediaFromId);
        }

        // With a chosen reason, the source ids and selected reasons are sent; without one, only
        // the reason from getDlkreason is sent. Both requests ask for the card to be deleted from
        // the repository.
        if (callBackData.isReasonGiven()) {
            dislikeUseCase.execute(DislikeDocUseCase.Request.newBuilder()
                    .card(data)
                    .channelId(refreshData.channel.id)
                    .channelFromId(callBackData.getFromIds())
                    .finalReason(callBackData.getSelectedReasons())
                    .dataType(refreshData.sourceType)
                    .needDeleteCardFromRepo(true)
                    .build(), observer);
        } else {
            dislikeUseCase.execute(DislikeDocUseCase.Request.newBuilder()
                    .card(data)
                    .channelId(refreshData.channel.id)
                    .dataType(refreshData.sourceType)
                    .dislikeReason(callBackData.getDlkreason())
                    .needDeleteCardFromRepo(true)
                    .build(), observer);
        }
    }
}
