/*
 * Turns taps and dislikes on a theme special-topic card into navigation and reporting. The card is
 * stored with setThemeSpecialTopicCard before the launch methods run. launchChannelOrVideo reads
 * the card's display info and, based on actionType, opens a simple channel page, a vine player, a
 * search page or an immersive video, then may write a log. Several methods read the inherited
 * refreshData and context for intent extras and report fields. doDislike uses the adapter set
 * through setThemeSpecialHorizontalScrollAdapter and removes the disliked item from the card's
 * video list once the dislike request answers.
 */
package com.wellatro.news.ui.newthememode.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.event.channel.SearchResultPageEvent;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.Animate.ShareTransitionManager;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.SearchResultKuaishouCard;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DislikeDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.widgets.ThemeChannel.SimpleThemeHeadInfo;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ThemeSpecialTopicActionHelper extends BaseCardViewActionHelper<ThemeSpecialTopicCard> {
    /**
     * Adapter for the horizontal list. When a dislike succeeds, doDislike changes the video list
     * and refreshes only if this is set.
     */
    public ThemeSpecialHorizontalScrollAdapter mThemeSpecialHorizontalScrollAdapter;
    /**
     * The card whose display info, content lists and theme info drive the launches. Several
     * methods return early when it or its display info is null, while others read it directly, so
     * it must be set first.
     */
    public ThemeSpecialTopicCard mThemeSpecialTopicCard;

    /**
     * Factory with no arguments. The card and the adapter are attached afterwards through the
     * setters.
     */
    public static ThemeSpecialTopicActionHelper createFrom() {
        return new ThemeSpecialTopicActionHelper();
    }

    public void setThemeSpecialTopicCard(ThemeSpecialTopicCard themeSpecialTopicCard) {
        mThemeSpecialTopicCard = themeSpecialTopicCard;
    }

    public void setThemeSpecialHorizontalScrollAdapter(ThemeSpecialHorizontalScrollAdapter themeSpecialHorizontalScrollAdapter) {
        this.mThemeSpecialHorizontalScrollAdapter = themeSpecialHorizontalScrollAdapter;
    }

    /**
     * Entry point for a tap on an item inside the card. It returns without reporting when the card
     * or its display info is missing; otherwise it reports the click first. The two subtypes
     * checked next open a news detail page for the tapped card's id and return before any
     * actionType handling or final log.
     */
    public void launchChannelOrVideo(Context context, @NonNull Card card, ImageView imageView, int position, int logId) {
        if (mThemeSpecialTopicCard == null || mThemeSpecialTopicCard.mDisplayInfo == null) {
            return;
        }
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, mThemeSpecialTopicCard, card);
        if ("world_cup_headline".equals(mThemeSpecialTopicCard.cardSubType)) {
            // 世界杯Header新榜单页面，点击跳转卡片详情
            Report.Builder builder = new Report.Builder(2502)
                    .page(17)
                    .card(819)
                    .docId(card.id);
            builder.submit();

            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("docid", card.id);
            context.startActivity(intent);
            return;
        }

        if ("world_cup_joke".equals(mThemeSpecialTopicCard.cardSubType)) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("docid", card.id);
            context.startActivity(intent);
            return;
        }

        CardDisplayInfo cardDisplayInfo = mThemeSpecialTopicCard.mDisplayInfo;
        String actionType = cardDisplayInfo.actionType;
        String action = cardDisplayInfo.action;
        String name = cardDisplayInfo.targetName;
        // Only a channel action with a non-empty action and name, or an immersion,
        // full_screen_immersive or tab action, gets past this check. For example, "channel" with
        // an empty name returns here, while "tab" passes even when action and name are empty.
        if ((!"channel".equalsIgnoreCase(actionType) || TextUtils.isEmpty(action) || TextUtils.isEmpty(name))
                && !"immersion".equalsIgnoreCase(actionType) && !"full_screen_immersive".equalsIgnoreCase(actionType)
                && !"tab".equalsIgnoreCase(actionType)) {
            return;
        }
        if ("channel".equalsIgnoreCase(actionType)) {
            launchSimpleChannel(context, action, name);
        } else {
            // full_screen_immersive needs both contentList and followerList; if either is null it
            // falls through to the immersive video launch, the same as immersion.
            if ("full_screen_immersive".equalsIgnoreCase(actionType)
                    && null != mThemeSpecialTopicCard.contentList && null != mThemeSpecialTopicCard.followerList) {
                launchVineForSearch(context, position, card);
            } else if ("tab".equalsIgnoreCase(actionType)) {
                launchSearchPage(action, name);
            } else {
                launchImmerseVideo(context, card, imageView, position);
            }
        }

        // Reached only after one of the launches above. A logId of 0 skips the log, and the early
        // returns never get here.
        if (logId != 0) {
            reportLog(logId, card);
        }
    }
    /**
     * On the search result page, this posts an event carrying action and name instead of starting
     * an activity, and sends an extra report for one card subclass. Any other Activity context
     * opens a channel search built from the name only, and other contexts do nothing. It reads the
     * inherited context, not a parameter.
     */
    public final void launchSearchPage(String action, String name) {
        if (context instanceof SearchResultPageActivity) {
            EventBus.getDefault().post(new SearchResultPageEvent(action, name));
            if (getThemeSpecialTopicCard() instanceof SearchResultKuaishouCard) {
                new Report.Builder(801)
                        .card(210)
                        .word(getThemeSpecialTopicCard().mDisplayInfo.targetName)
                        .actionId("microvideo")
                        .submit();
            }
        } else if (context instanceof Activity) {
            Channel channel = new Channel();
            channel.name = name;
            ChannelRouter.searchChannel((Activity)context, channel);
        }
    }

    /**
     * Reports the tap, then opens the channel whose id is the display info action. It prefers the
     * user's existing channel from GroupDataManager.
     */
    public void launchChannelPage(Activity activity) {
        if (mThemeSpecialTopicCard == null || mThemeSpecialTopicCard.mDisplayInfo == null) {
            return;
        }

        Report.Builder builder = new Report.Builder(209);
        builder.page(3001)
                .card(812);
        builder.submit();

        String action = mThemeSpecialTopicCard.mDisplayInfo.action;
        Channel channel = GroupDataManager.getInstance().getUserChannel(action);
        // Fallback when the user has no channel with this id: both id and fromId take the action,
        // and the name is a fixed string.
        if (channel == null) {
            channel = new Channel();
            channel.id = action;
            channel.fromId = action;
            channel.name = "段子";
            channel.unshareFlag = false;
        }

        ChannelRouter.launchNormalChannel(activity, channel, "");
    }

    /**
     * Stores the forced doc ids and the channel id in CacheUtil before the launch, so these values
     * are in place when the channel opens. The activity starts only when the card and its display
     * info exist. The head info gets doc and read counts only when themeInfo is present. The
     * context is cast to Activity.
     */
    public final void launchSimpleChannel(Context context, String action, String name) {
        CacheUtil.setForceDocId(getForceDocIds());
        CacheUtil.setForceDocIdInChannelId(action);
        Channel channel = new Channel();
        channel.id = action;
        channel.fromId = action;
        channel.name = name;

        if (mThemeSpecialTopicCard != null && mThemeSpecialTopicCard.mDisplayInfo != null) {
            SimpleThemeHeadInfo headInfo = new SimpleThemeHeadInfo();
            if (mThemeSpecialTopicCard.themeInfo != null) {
                headInfo.setDocCount(mThemeSpecialTopicCard.themeInfo.themeDocCount)
                        .setReadCount(mThemeSpecialTopicCard.themeInfo.themeReadCount);
            }
            headInfo.setTargetDisplayFlag(mThemeSpecialTopicCard.mDisplayInfo.targetDisplayFlag)
                    .setTargetNameImg(mThemeSpecialTopicCard.mDisplayInfo.targetNameImg);
            SimpleThemeChannelActivity.launch((Activity)context, channel, headInfo);
        }
    }

    /**
     * Joins the content list's ids into a comma-separated string and skips null or empty ids. A
     * null card or list gives "". Display type 81 limits the loop to the first item. Example: ids
     * "a", "", "b" give "a,b"; with display type 81 only "a".
     */
    public final String getForceDocIds() {
        StringBuilder forceDocIds = new StringBuilder();
        if (mThemeSpecialTopicCard != null && mThemeSpecialTopicCard.contentList != null) {
            int length = mThemeSpecialTopicCard.contentList.size();
            boolean startAdd = true;
            if (mThemeSpecialTopicCard.displayType == 81) {
                length = 1;
            }
            for (int i=0; i < length; i++) {
                String id = mThemeSpecialTopicCard.contentList.get(i).id;
                if (!TextUtils.isEmpty(id)) {
                    // startAdd stays true until the first id is written, so a comma goes before
                    // each later id and never at the start.
                    if (startAdd) {
                        forceDocIds.append(id);
                        startAdd = false;
                    } else {
                        forceDocIds.append(',').append(id);
                    }
                }
            }
        }

        return forceDocIds.toString();
    }

    /**
     * The title prefers themeInfo.themeName and falls back to the display info targetName when
     * that is empty. The channel id prefers a non-empty themeInfo.themeFromId over the display
     * info action. The intent carries both content lists, the position and fields from the current
     * refresh.
     */
    public final void launchImmerseVideo(Context context, Card card, ImageView imageView, int position) {
        String title = mThemeSpecialTopicCard.themeInfo != null ? mThemeSpecialTopicCard.themeInfo.themeName : "";
        if (TextUtils.isEmpty(title) && mThemeSpecialTopicCard.mDisplayInfo != null) {
            title = mThemeSpecialTopicCard.mDisplayInfo.targetName;
        }

        String channelId = mThemeSpecialTopicCard.mDisplayInfo != null ?
                mThemeSpecialTopicCard.mDisplayInfo.action : "";
        if (null != mThemeSpecialTopicCard.themeInfo && !TextUtils.isEmpty(mThemeSpecialTopicCard.themeInfo.themeFromId)) {
            channelId = mThemeSpecialTopicCard.themeInfo.themeFromId;
        }

        Intent intent = VideoImmerseActivity.createIntent(this.context, mThemeSpecialTopicCard.contentList,
                mThemeSpecialTopicCard.followerList, position, title, channelId, 2);
        intent.putExtra("card", card);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("fromhot", _isFromHot());
        intent.putExtra("source_type", refreshData.sourceType);
        intent.putExtra("channelid", refreshData.channel != null ? refreshData.channel.id : "");
        intent.putExtra("keywords", refreshData.keyword);
        intent.putExtra("wordId", refreshData.keywordId);
        intent.putExtra("video_live", true);
        // Without themeInfo, disable_op falls back to 3.
        intent.putExtra("disable_op", mThemeSpecialTopicCard.themeInfo == null ? 3 : mThemeSpecialTopicCard.themeInfo.disableSubscribe);
        // super_special stays true when there is no image view or ShareTransitionManager does not
        // attach it. Only then is a custom pending transition applied; otherwise no override is
        // made.
        boolean super_special = true;
        if (null != imageView) {
            super_special = !ShareTransitionManager.getInstance().putImageView(intent, imageView);
        }
        if (super_special) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(2130772094, 2130772107);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Reports the click, then opens the vine player with the card's content list as both cover and
     * full list, starting at the tapped card's id and impression id. The position parameter is not
     * read.
     */
    public void launchVineForSearch(Context context, int position, Card card) {
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, mThemeSpecialTopicCard, card);

        new VineNavigator(context, 1)
                .setPlayCardId(card.id)
                .setPlayCardImpId(card.impId)
                .setChannelFromId(card.cardChannelFromId)
                .setCoverList(mThemeSpecialTopicCard.contentList)
                .setFullList(mThemeSpecialTopicCard.contentList)
                .setActionSrc(4)
                .fromVideo()
                .navigate(context);
    }

    /**
     * Works like launchVineForSearch, but the player gets only the given card, wrapped in a
     * one-element list, and the source is marked as related news. A null card returns before
     * anything is reported.
     */
    public void launchVineUsingRelatedNewsV2Source(Context context, int position,
                                                   Card card) {
        if (card == null) {
            return;
        }
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, mThemeSpecialTopicCard, card);

        ArrayList<Card> list = new ArrayList<>();
        list.add(card);

        new VineNavigator(context, 1)
                .setPlayCardId(card.id)
                .setPlayCardImpId(card.impId)
                .setChannelFromId(card.cardChannelFromId)
                .setCoverList(list)
                .setFullList(list)
                .setActionSrc(4)
                .fromRelatedNewsV2()
                .navigate(context);
    }

    /**
     * 主题号左右滑动不和上下滚动共用
     */
    public void doDislike(final int position, @NonNull BadFeedbackReason callBackData) {
        // Returns at once when the inherited list adapter is missing, because both the use case's
        // lifecycle owner and the final refresh come from its presenter.
        if (adapter == null) {
            return;
        }
        // The card is read from mVideoList before the request, so position must be a valid index
        // into that list.
        Card currentCard = mThemeSpecialTopicCard.mVideoList.get(position);
        AutoDisposalUseCase<DislikeDocUseCase.Request, CardResponse> mDislikeDocUC = new DislikeDocUseCase(adapter.getPresenter().getLifecycleOwner(),
                Schedulers.io(), AndroidSchedulers.mainThread());
        // Video playback is stopped and released before the dislike request is sent.
        VideoManager.getInstance().hideAndReleaseVideoView();
        DefaultDisposableObserver<CardResponse>  mDislikeDocOB = new DefaultDisposableObserver<CardResponse>() {
            @Override
            public void onNext(@NonNull CardResponse response) {
                if (mThemeSpecialHorizontalScrollAdapter != null) {
                    mThemeSpecialTopicCard.mVideoList.remove(position);
                    if (mThemeSpecialHorizontalScrollAdapter.getItemCount() == 2) {// 只有一个视频直接删除
                        adapter.getPresenter().updateData();
                    } else {
                        mThemeSpecialHorizontalScrollAdapter.updateData(position);
                    }
                }
            }
        };

        // When the feedback carries no from ids and the card is a ContentCard, its WeMediaFromId
        // fills them in before the request is built.
        if(com.wellatro.thor.util.TextUtils.isEmpty(callBackData.getFromIds()) && currentCard instanceof ContentCard){
            callBackData.setFromIds(((ContentCard) currentCard).WeMediaFromId);
        }
        // With a reason given, the request sends the from ids and the selected reasons; otherwise
        // it sends only the dislike reason. Both requests ask for the card to be deleted from the
        // repository, and both read the channel id from refreshData.
        if(callBackData.isReasonGiven()){
            mDislikeDocUC.execute(DislikeDocUseCase.Request.newBuilder()
                    .card(currentCard)
                    .channelId(refreshData.channel.id)
                    .channelFromId(callBackData.getFromIds())
                    .finalReason(callBackData.getSelectedReasons())
                    .dataType(refreshData.sourceType)
                    .needDeleteCardFromRepo(true)
                    .build(), mDislikeDocOB);
        }else{
            mDislikeDocUC.execute(DislikeDocUseCase.Request.newBuilder()
                    .card(currentCard)
                    .channelId(refreshData.channel.id)
                    .dataType(refreshData.sourceType)
                    .dislikeReason(callBackData.getDlkreason())
                    .needDeleteCardFromRepo(true)
                    .build(), mDislikeDocOB);
        }
    }


    /**
     * Static. It needs a non-null context and a ThemeSpecialTopicCard with themeInfo, and
     * otherwise returns silently. The channel takes themeFromId as both id and fromId, and
     * themeName as its name. The landing page starts and the report is sent only for an Activity
     * context.
     */
    public static void launchKuaishouThemeLandingPage(Context context, Card card) {
        if (null == context || !(card instanceof ThemeSpecialTopicCard)) {
            return;
        }
        ThemeSpecialTopicCard themeSpecialTopicCard = (ThemeSpecialTopicCard) card;
        if (themeSpecialTopicCard.themeInfo != null) {
            Channel channel = new Channel();
            channel.fromId = channel.id = themeSpecialTopicCard.themeInfo.themeFromId;
            channel.name = themeSpecialTopicCard.themeInfo.themeName;
            if (context instanceof Activity) {
                KuaishouThemeLandingPageActivity.launch((Activity) context, channel);
                new Report.Builder(2502)
                        .page(140)
                        .card(1049)
                        .docId(card.id)
                        .impressionId(card.impId)
                        .channelFromId(card.channelFromId)
                        .channelName(channel.name)
                        .cardSubtype(card.cardSubType)
                        .submit();
            }
        }
    }

    /**
     * Builds a report whose id is actionType and adds the impression id and subtype of the stored
     * card. Channel fields are added only when themeInfo exists, and the doc id only for action
     * 2502 with a non-null card. Example: reportLog(2502, null) sends no doc id.
     */
    public void reportLog(int actionType, Card card) {
        Report.Builder builder = new Report.Builder(actionType)
                .page(17)
                .impressionId(mThemeSpecialTopicCard.impId)
                .card(1049)
                .cardSubtype(mThemeSpecialTopicCard.cardSubType);
        if (null != mThemeSpecialTopicCard.themeInfo) {
            builder.channelFromId(mThemeSpecialTopicCard.themeInfo.themeFromId)
                    .channelName(mThemeSpecialTopicCard.themeInfo.themeName);
        }
        if (actionType == 2502 && null != card) {
            builder.docId(card.id);
        }
        builder.submit();
    }

    public ThemeSpecialTopicCard getThemeSpecialTopicCard() {
        return mThemeSpecialTopicCard;
    }

    /**
     * Read when building the immersive video intent, where it becomes the fromhot extra.
     */
    public boolean _isFromHot() {
        return refreshData.isFromHot;
    }

}
