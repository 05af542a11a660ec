/*
 * Presenter behind the we-media feed cards: a view holder supplies its view through setView, the
 * list context through updateRelatedData and the bound item through setData, and each action then
 * works on that item. Follow and unfollow resolve a Channel from the item, check
 * GroupDataManager's user channels, change the follow state, report each step to an
 * OnItemUIChangeListener, and then submit a Report. Other actions open the detail page, the
 * picture slider, a profile, the we-media plaza or the followed list from the item view's context,
 * and log a Report. updateRelatedData must run before the follow, plaza, dislike and row-removal
 * actions, because they read refreshData or adapter. A main-thread EventBus handler copies thumb
 * state into a matching WeiboCelebrityCard and asks the view to redraw.
 */
package com.wellatro.news.ui.yidianhao.feed.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.doc.ThumbDocEvent;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.AddAttentionCard;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.ui.newslist.data.WeiboCelebrityCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.ui.yidianhao.feed.WellatroHaoFeedContract;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaHeader;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaJokeCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaNews;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaPictureGalleryCard;
import com.wellatro.news.ui.yidianhao.feed.data.WeMeidaVideoCard;
import com.wellatro.news.ui.yidianhao.recommend.RecommendWeMediaConstants;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeMediaCardPresenter<GenericCard extends Card> implements WeMediaCardContract.Presenter
        , IActionHelper<GenericCard> {

    /**
     * Page code used in reports: 88 when the list's channel id is "-994", otherwise 17. It stays 0
     * until updateRelatedData runs.
     */
    public int mPageId;

    public WeMediaCardContract.View mView;
    /**
     * Bound item; its runtime type (AddAttentionCard, WeMediaHeader, Channel or another Card)
     * picks the branch in the actions below.
     */
    public Object mData;
    public RefreshData refreshData;
    /**
     * May stay null; showDetailContent notifies it only when it is set.
     */
    public WellatroHaoFeedContract.Presenter mListPresenter;
    public INewsAdapter adapter;
    /**
     * Copied from the bound item by setData only when it is a Card. Non-Card data leaves both ids
     * unchanged, so the previous card's values remain.
     */
    public String mCardImpid;
    public String mCardId;

    public void setView(WeMediaCardContract.View view) {
        mView = view;
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        // refreshData and its channel must be non-null here, since the channel id is read
        // directly.
        adapter = (INewsAdapter) relatedData.adapter;
        refreshData = relatedData.refreshData;
        // The constant comes first, so a null channel id simply yields page 17.
        if ("-994".equals(refreshData.channel.id)) {
            mPageId = 88;
        } else {
            mPageId = 17;
        }
    }

    @Override
    public void setData(Object data) {
        mData = data;
        if (mData instanceof Card) {
            mCardImpid = ((Card) mData).impId;
            mCardId = ((Card) mData).id;
        }
    }

    @Override
    public void bookWellatroHao(final int adapterPos, final OnItemUIChangeListener listener) {
        // Only AddAttentionCard, WeMediaHeader and Channel items carry a channel. Any other item
        // falls through to the null exit, which reports not pending and not followed.
        Channel channel = null;
        if (mData instanceof AddAttentionCard) {
            AddAttentionCard addAttentionCard = (AddAttentionCard) mData;
            channel = addAttentionCard.getWeMediaChannel();
        } else if (mData instanceof WeMediaHeader) {
            channel = ((IWeMediaInfo) mData).getWeMediaChannel();
        } else if (mData instanceof Channel) {
            channel = (Channel) mData;
        }
        if (channel == null) {
            if (listener != null)
                listener.onBookStatusChanged(null, false, false);
            return;
        }

        // Prefers fromId and falls back to id: fromId "" with id "c1" gives "c1". When both are
        // empty, the listener gets a null id.
        final String finaleId = TextUtils.isEmpty(channel.fromId) ? channel.id : channel.fromId;
        if (TextUtils.isEmpty(finaleId)) {
            if (listener != null)
                listener.onBookStatusChanged(null, false, false);
            return;
        }
        final Channel userChannel = GroupDataManager.getInstance().getUserChannel(finaleId);
        // The channel is already among the user's channels, so the listener hears that it is
        // followed and no request is sent.
        if (userChannel != null) {
            if (listener != null) {
                listener.onBookStatusChanged(finaleId, false, true);
            }
        } else {
            if (listener != null) {
                // Flags a pending request before the asynchronous createChannel. Its callback
                // later clears the flag and marks the channel followed only when code is 0.
                listener.onBookStatusChanged(finaleId, true, false);
            }
            // The group's current channel count (0 when the list is null) is passed to
            // createChannel together with the "wemediaFeed" tag.
            List<Channel> groupChannels = GroupDataManager.getInstance().getGroupChannelList(refreshData.groupFromId);
            GroupDataManager.getInstance().createChannel(refreshData.groupFromId, channel, "wemediaFeed",
                    groupChannels != null ? groupChannels.size() : 0, new GroupDataManager.OnChannelBookListener() {
                        @Override
                        public void onChannelBookResult(int code, Channel createdChannel) {
                            if (listener == null)
                                return;
                            listener.onBookStatusChanged(finaleId, false, code == 0);
                        }
                    });
            // 118 is the default card code. The cast in the last branch only ever meets a
            // WeMediaHeader, because any other type has already returned with a null channel.
            int cardType = 118;
            if (mData instanceof AddAttentionCard) {
                cardType = 6515;
            } else if (mData instanceof Channel) {
                cardType = 710;
            } else if (((WeMediaHeader) mData).showBookButtuon()) {
                cardType = 709;
            }
            // Logged right after the request is sent, not after its result. channelId falls back
            // to fromId when id is empty, the reverse order of finaleId.
            new Report.Builder(301)
                    .page(mPageId)
                    .card(cardType)
                    .channelFromId(channel.fromId)
                    .channelName(channel.name)
                    .channelId(TextUtils.isEmpty(channel.id) ? channel.fromId : channel.id)
                    .actionId(String.valueOf(adapterPos))
                    .extraParams("focus", GroupDataManager.getInstance().hasFollowedWemedia() ? "True" : "False")
                    .submit();
        }
    }

    /**
     * Mirrors bookWellatroHao, but the third flag is true on the early exits. A failed delete (code
     * != 0) reports the channel as still followed.
     */
    @Override
    public void unBookWellatroHao(final int adapterPos, final OnItemUIChangeListener listener) {
        Channel channel = null;
        if (mData instanceof AddAttentionCard) {
            AddAttentionCard addAttentionCard = (AddAttentionCard) mData;
            channel = addAttentionCard.getWeMediaChannel();
        } else if (mData instanceof WeMediaHeader) {
            channel = ((IWeMediaInfo) mData).getWeMediaChannel();
        } else if (mData instanceof Channel) {
            channel = (Channel) mData;
        }
        if (channel == null) {
            if (listener != null) listener.onBookStatusChanged(null, false, true);
            return;
        }

        String finalId = TextUtils.isEmpty(channel.fromId) ? channel.id : channel.fromId;
        if (TextUtils.isEmpty(finalId)) {
            if (listener != null)
                listener.onBookStatusChanged(null, false, true);
            return;
        }
        final Channel userChannel = GroupDataManager.getInstance().getUserChannel(finalId);
        // Not followed, so there is nothing to delete, and the listener hears that the channel is
        // not followed.
        if (userChannel == null) {
            if (listener != null) listener.onBookStatusChanged(finalId, false, false);
        } else {
            // Marks the removal as pending while the channel still counts as followed.
            // deleteChannel's callback then clears the pending flag.
            if (listener != null) listener.onBookStatusChanged(finalId, true, true);
            GroupDataManager.getInstance().getGroupChannelList(refreshData.groupFromId);
            final String finaleId = finalId;
            GroupDataManager.getInstance().deleteChannel(userChannel, new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int code) {
                    if (listener == null)
                        return;
                    listener.onBookStatusChanged(finaleId, false, code != 0);
                }
            });
            // Same card-type choice as bookWellatroHao. The final cast meets only WeMediaHeader.
            int cardType = 118;
            if (mData instanceof AddAttentionCard) {
                cardType = 6515;
            } else if (mData instanceof Channel) {
                cardType = 710;
            } else if (((WeMediaHeader) mData).showBookButtuon()) {
                cardType = 709;
            }
            // Action 304 logs the unfollow; every other field matches the follow report.
            new Report.Builder(304)
                    .page(mPageId)
                    .card(cardType)
                    .channelFromId(channel.fromId)
                    .channelName(channel.name)
                    .channelId(TextUtils.isEmpty(channel.id) ? channel.fromId : channel.id)
                    .actionId(String.valueOf(adapterPos))
                    .extraParams("focus", GroupDataManager.getInstance().hasFollowedWemedia() ? "True" : "False")
                    .submit();
        }
    }

    @Override
    public void showMoreWellatroHao() {
        // Returns quietly when no item view is attached, since the launch needs its context.
        View itemView = getItemView();
        if (itemView == null)
            return;
        RecommendWeMediaConstants.launchWeMediaPlaze(itemView.getContext());
        // Uses the fixed page 88 and card 63 whatever mPageId holds. Group ids come from
        // CommonBusinessModule and channel ids from refreshData.
        new Report.Builder(501)
                .page(88)
                .card(63)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .channelFromId(refreshData.channel.fromId)
                .channelId(refreshData.channel.id)
                .submit();
    }

    @Override
    public void showMyFollowed() {

        View itemView = getItemView();
        if (itemView == null)
            return;
        // Requires the item view's context to be an Activity for this cast.
        Activity context = (Activity) itemView.getContext();
        // Inside the home activity, the follow list is shown either by switching to the Follow
        // bottom tab, when that is the third tab, or by launching MyFollowedActivity for the
        // current account. Anywhere else, the home activity is launched on the we-media group.
        if (context instanceof NavibarHomeActivity) {
            if (BottomTabDataProvider.getInstance().thirdTabIsFollow()) {
                ((NavibarHomeActivity) context).switchToBottomTabWith(BottomTabType.FOLLOW);
            } else {
                MyFollowedActivity.launchActivity(context, AccountUtils.getCurrentAccountUtk(), false, false);
            }
        } else {
            NavibarHomeActivity.launchWellaTroHaoGroup((Activity) itemView.getContext());
        }
        new Report.Builder(801)
                .page(88)
                .card(708)
                .submit();
    }

    @Override
    public void showWellatroHaoProfile(int adapterPos) {
        // Unlike the follow actions, AddAttentionCard is not handled here, so that item opens no
        // profile.
        Channel channel = null;
        if (mData instanceof WeMediaHeader) {
            channel = ((IWeMediaInfo) mData).getWeMediaChannel();
        } else if (mData instanceof Channel) {
            channel = (Channel) mData;
        }
        if (channel == null) {
            return;
        }
        View itemView = getItemView();
        if (itemView == null)
            return;
        SearchActionTraceUtil.getInstance().createPendingEventId();
        SearchActionTraceUtil.getInstance().setCurSearchEntry("wemedia_feed");
        ProfileFeedActivityV2.launchActivity(itemView.getContext(), channel.fromId);
        // A Channel item gives 710. Otherwise the item is a WeMediaHeader, and it gives 709 when
        // its book button shows.
        int cardType = 118;
        if (mData instanceof Channel) {
            cardType = 710;
        } else if (((WeMediaHeader) mData).showBookButtuon()) {
            cardType = 709;
        } else if (mData instanceof WeiboCelebrityCard) {
            cardType = 98;
        }
        new Report.Builder(300)
                .channelId(channel.id)
                .channelFromId(channel.fromId)
                .page(mPageId)
                .channelName(channel.name)
                .card(cardType)
                .actionId(String.valueOf(adapterPos))
                .submit();
    }

    public void showDetailContent() {
        if (!(mData instanceof Card))
            return;
        Card card = (Card) mData;
        View itemView = getItemView();
        if (itemView == null) return;

        // Records the doc as read for refresh before leaving the list.
        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);

        // Defaults to a News page with displayType -1. Video maps to 21 and a picture gallery to
        // 51, while joke and celebrity cards carry their own displayType. For example, a
        // WeMeidaVideoCard opens as Video with 21.
        Card.PageType pagetype = Card.PageType.News;
        int displaytype = -1;
        if (card instanceof WeMediaNews) {
            displaytype = -1;
        } else if (card instanceof WeMeidaVideoCard) {
            pagetype = Card.PageType.Video;
            displaytype = 21;
        } else if (card instanceof WeMediaPictureGalleryCard) {
            pagetype = Card.PageType.PictureGallery;
            displaytype = 51;
        } else if (card instanceof WeMediaJokeCard) {
            pagetype = Card.PageType.Joke;
            displaytype = ((WeMediaJokeCard) card).displayType;
        } else if (card instanceof WeiboCelebrityCard) {
            displaytype = ((WeiboCelebrityCard) card).displayType;
        }

        Intent intent = new Intent(itemView.getContext(), NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("source_type", 32);
        intent.putExtra("pageType", pagetype);
        intent.putExtra("displayType", displaytype);
        intent.putExtra("scroll_to_comment", false);
        itemView.getContext().startActivity(intent);
        int cardType = 0;
        if (((WeMediaHeader) card).showBookButtuon()) {
            cardType = 709;
        } else if (card instanceof WeiboCelebrityCard) {
            cardType = 98;
        }

        new Report.Builder(26)
                .docId(card.id)
                .channelFromId(card.channelFromId)
                .channelId(card.channelId)
                .groupFromId(card.groupFromId)
                .groupId(card.groupId)
                .page(88)
                .card(cardType)
                .submit();

        // After the report, tells the list presenter, when one is set, that the user moved to
        // another page.
        if (mListPresenter != null)
            mListPresenter.leftForOtherPage();
    }

    /**
     * Looks up by fromId only, without the id fallback used in bookWellatroHao and unBookWellatroHao.
     * The result is a single update with the in-progress flag false.
     */
    @Override
    public void checkBookStatus(final OnItemUIChangeListener listener) {
        Channel channel = null;
        if (mData instanceof AddAttentionCard) {
            AddAttentionCard addAttentionCard = (AddAttentionCard) mData;
            channel = addAttentionCard.getWeMediaChannel();
        } else if (mData instanceof WeMediaHeader) {
            channel = ((IWeMediaInfo) mData).getWeMediaChannel();
        } else if (mData instanceof Channel) {
            channel = (Channel) mData;
        }
        if (channel == null) {
            if (listener != null)
                listener.onBookStatusChanged(null, false, false);
            return;
        }
        // The lookup uses fromId as it stands, even when it is null or empty.
        String finalId = channel.fromId;
        Channel userChannel = GroupDataManager.getInstance().getUserChannel(finalId);
        if (listener != null)
            listener.onBookStatusChanged(finalId, false, userChannel != null);
    }

    public void showBigPic() {
        if (!(mData instanceof Card))
            return;
        Card card = (Card) mData;
        View itemView = getItemView();
        if (itemView == null)
            return;
        SlideViewActivity.launchActivity(itemView.getContext(), card.image, card, 0, 0, 17);
        // WeMediaHeader items add their channel ids to the report, and their getWeMediaChannel
        // must return non-null. Other cards log only the doc id.
        if (mData instanceof WeMediaHeader) {
            new Report.Builder(3121)
                    .page(88)
                    .card(41)
                    .docId(card.id)
                    .channelFromId(((IWeMediaInfo) card).getWeMediaChannel().fromId)
                    .channelId(((IWeMediaInfo) card).getWeMediaChannel().id)
                    .submit();
        } else {
            new Report.Builder(3121)
                    .page(88)
                    .card(41)
                    .docId(card.id)
                    .submit();
        }

    }

    public void dislikeDoc(BadFeedbackReason callBackData) {
        if (!(mData instanceof Card)) {
            return;
        }
        View view = getItemView();
        if (view == null) {
            return;
        }
        Card card = (Card) mData;
        // Needs the adapter set by updateRelatedData. The use case is bound to the adapter
        // presenter's lifecycle owner and is given the io and main-thread schedulers.
        DislikeDocUseCase useCase = new DislikeDocUseCase(adapter.getPresenter().getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        // When reasons were chosen, the request carries their fromIds and the selected reasons.
        // Otherwise it carries only the plain dislike reason. Both requests go to a
        // DefaultDisposableObserver.
        if (callBackData.isReasonGiven()) {
            DislikeDocUseCase.Request request = DislikeDocUseCase.Request.newBuilder()
                    .card(card)
                    .channelId(card.channelId)
                    .channelFromId(callBackData.getFromIds())
                    .finalReason(callBackData.getSelectedReasons())
                    .dataType(refreshData.sourceType)
                    .build();
            useCase.execute(request, new DefaultDisposableObserver());
        } else {
            DislikeDocUseCase.Request request = DislikeDocUseCase.Request.newBuilder()
                    .card(card)
                    .channelId(card.channelId)
                    .dataType(refreshData.sourceType)
                    .dislikeReason(callBackData.getDlkreason())
                    .build();
            useCase.execute(request, new DefaultDisposableObserver());
        }
        // Any playing video is hidden and released once the request is sent, without waiting for
        // its result.
        VideoManager.getInstance().hideAndReleaseVideoView();
    }

    /**
     * Delegates to the adapter, so updateRelatedData must have run first.
     */
    public void removeRow(View view) {
        adapter.removeRow(view);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThumbDocEvent event) {
        if (event == null) {
            return;
        }
        // Removes the sticky event on receipt, before the doc-id check. A presenter whose card
        // does not match therefore still consumes the event, and subscribers that register later
        // do not receive it.
        EventBus.getDefault().removeStickyEvent(event);
        // Only a WeiboCelebrityCard whose id equals the event's doc id takes the new up and down
        // flags and counts. The view then redraws.
        if (mData instanceof WeiboCelebrityCard
                && TextUtils.equals(event.getDocId(), ((Card) mData).id)) {
            ((Card) mData).isUp = event.isThumbUp();
            ((Card) mData).up = event.getUpCount();

            ((Card) mData).isDown = event.isThumbDown();
            ((Card) mData).down = event.getDownCount();

            mView.updateThumbUI();
        }
    }

    /**
     * mView may be the item view itself or a ViewHolder. Any other type gives null, and callers
     * then return without acting.
     */
    @Nullable
    public final View getItemView() {
        if (mView instanceof View) {
            return ((View) mView);
        } else if (mView instanceof RecyclerView.ViewHolder) {
            return ((RecyclerView.ViewHolder) mView).itemView;
        }
        return null;
    }

}
