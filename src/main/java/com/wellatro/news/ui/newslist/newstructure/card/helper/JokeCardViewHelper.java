/*
 * Handles taps on joke cards in a news list: opening the joke detail screen (optionally scrolled
 * to comments), jumping to a keyword tag channel or an author's profile, following an author,
 * thumbing up a joke, and sending the matching report events. updateRelatedData must run before
 * the other calls, because it supplies the context, adapter and refresh data that most methods
 * read without further checks. The follow flow is guarded by a shared atomic flag that is set when
 * a request starts and cleared on every exit path. Follow-state and fan-count changes are posted
 * on the default EventBus so that other views can react.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.follow.domain.FollowTaskProvider;
import com.wellatro.news.follow.domain.utils.FollowingErrorTipsUtil;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newslist.cardWidgets.CardViewReportUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.ThumbUpUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * purpose: acting as helper class providing actions on the click on cards.
 */

public class JokeCardViewHelper implements IActionHelper<JokeCard>, IOpenDocHelper<JokeCard>, IThumpUpHelper<JokeCard>, IAdmireActionHelper<UgcJokeCard> {
    /**
     * Prefix for the comment-like event label, so a value of "joke" yields "jokeLikeComment".
     */
    public String mActionSrc;
    public Context mContext;
    /**
     * Stays 0 unless the context passed to updateRelatedData is a ReportPage.
     */
    public int mPageId;
    public INewsAdapter mAdapter;
    /**
     * True while a follow request is in flight; compareAndSet in _followFriend lets only one
     * request start at a time.
     */
    public final AtomicBoolean mChangingFollowingStatus = new AtomicBoolean(false);

    public RefreshData refreshData;

    public JokeCardViewHelper(String actionSrc) {
        mActionSrc = actionSrc;
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        mContext = relatedData.context;
        mAdapter = (INewsAdapter) relatedData.adapter;
        refreshData = relatedData.refreshData;
        // Only ReportPage contexts supply a page id; for any other context mPageId keeps its
        // earlier value.
        if (mContext instanceof ReportPage) {
            mPageId = ((ReportPage) mContext).getPageEnumId();
        }
    }

    public static JokeCardViewHelper createFrom(String actionSrc) {
        return new JokeCardViewHelper(actionSrc);
    }

    /**
     * Always logs the like event, but sends the detailed comment report only when the context is
     * the app's base activity.
     */
    public void reportThumbUpAmazingComment(JokeCard card) {
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "likeComment", mActionSrc + "LikeComment");
        if (mContext instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportComment(902, mPageId, card, null, null, 0, null, getCardId(card), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        }
    }

    /**
     * Returns the first highlighted comment, or null for a null card or a null or empty list.
     */
    public Comment getAmazingComment(JokeCard card) {
        if (card == null) return null;
        List<Comment> amazing_comments = card.amazing_comments;
        if (amazing_comments == null || amazing_comments.isEmpty()) return null;
        return amazing_comments.get(0);
    }

    /**
     * Launch the keyword channel.
     *
     * @param card     Card for getting card type.
     * @param keywords Keyword of the tag.
     */
    public void launchToTag(JokeCard card, String keywords) {
        if (card == null) return;
        Channel channel = new Channel();
        channel.name = keywords;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity instanceof HipuBaseAppCompatActivity) {
                // The cast assumes that this activity type is also a ReportPage; otherwise it
                // throws ClassCastException.
                YdReportHelper.reportTagClick(keywords,
                        ((ReportPage) activity).getPageEnumId(), getCardId(card));
            }
            // Changes the card object itself, so after one tag tap the card keeps "tagged_joke"
            // for every later use.
            if ("joke".equals(card.cType)) {
                card.cType = "tagged_joke";
            }
            ChannelRouter.launchKeywordChannel(activity, channel.name, channel, card.cType, "", "tag");
        }
        ContentValues values = new ContentValues();
        values.put("logmeta", card.log_meta);
        if (!TextUtils.isEmpty(card.impId)) {
            values.put("impid", card.impId);
        }
        values.put("itemid", card.id);
        values.put("tag", keywords);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickJokeTag");
    }

    @Override
    public void launchSource(UgcJokeCard card, IUiCallback uiCallback) {
        if (card == null) return;
        // Assumes mAuthorInfo is non-null; only an empty author token ends the call early.
        if (TextUtils.isEmpty(card.mAuthorInfo.utk)) return;
        // 跳入自己的个人主页上报：page: 17;
        // 跳入他人首页上报：page: 17;
        String reportEvent = "showProfileGuest";//他人主页
        int reportClick = 913;
        // Tapping one's own avatar uses "showProfile" and 910, while any other author uses
        // "showProfileGuest" and 913.
        if (TextUtils.equals(card.mAuthorInfo.utk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
            reportEvent = "showProfile";
            reportClick = 910;
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), reportEvent, 17);
        // Reads the channel and group from refreshData, so this throws if updateRelatedData has
        // not supplied it.
        new Report.Builder(reportClick).page(17)
                .channelId(refreshData.channel.id)
                .channelFromId(refreshData.channel.fromId)
                .groupId(refreshData.groupId)
                .groupFromId(refreshData.groupFromId)
                .docId(card.id)
                .submit();
        ProfileFeedActivityV2.launchActivity(mContext, card.mAuthorInfo.utk);
    }

    @Override
    public void requestStatus(UgcJokeCard card, final IUiCallback uiCallback) {
        // Returns early for a null card, an empty author token, no active account, or an author
        // who is the current user; any exception in these checks, such as a null author info, also
        // ends the call silently.
        if (card == null) return;
        try {
            if (TextUtils.isEmpty(card.mAuthorInfo.utk)) return;
            if (GlobalDataCache.getInstance().getActiveAccount() == null) return;
            if (card.mAuthorInfo.utk.equals(GlobalDataCache.getInstance().getActiveAccount().utk)) {
                return;
            }
        } catch (Exception e) {
            return;
        }
        final String utk = card.mAuthorInfo.utk;
        // On success the result carries the follow state; on error the UI and listeners are told
        // the author is not followed.
        FollowTaskProvider.provideGetFollowingStateTask().execute(
                new BaseUserRequest(card.mAuthorInfo.utk),
                new DefaultDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean item) {
                        if (uiCallback != null) {
                            uiCallback.onStatus(item, false);
                        }
                        EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, item));
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (uiCallback != null) {
                            uiCallback.onStatus(false, false);
                        }
                        EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, false));
                    }
                });
    }

    /**
     * Follows the card's author. A call made while another follow is in flight does nothing, and
     * every path out of the request clears the flag again.
     */
    public final void _followFriend(final JokeCard card) {
        if (card == null) return;
        if (mChangingFollowingStatus.compareAndSet(false, true)) {
            final UgcJokeCard ugcJokeCard;
            try {
                // A card that is not a UgcJokeCard fails this cast; the exception is caught and
                // the flag is reset.
                ugcJokeCard = ((UgcJokeCard) card);
                if (TextUtils.isEmpty(ugcJokeCard.mAuthorInfo.utk)) {
                    mChangingFollowingStatus.set(false);
                    return;
                }
            } catch (Exception e) {
                mChangingFollowingStatus.set(false);
                return;
            }
            FollowTaskProvider.provideCreatingFollowerTask()
                    .execute(new BaseUserRequest(ugcJokeCard.mAuthorInfo.utk),
                            new DefaultDisposableObserver<List<UserFriend>>() {
                                @Override
                                public void onNext(List<UserFriend> item) {
                                    // On success, posts a fan-count event followed by a
                                    // follow-state event with true as the third argument, and only
                                    // then releases the flag.
                                    EventBus.getDefault().post(new UpdateFansCountEvent(ugcJokeCard.mAuthorInfo.utk, 0));
                                    EventBus.getDefault().post(new UpdateFollowStateEvent(ugcJokeCard.mAuthorInfo.utk, false, true));
                                    mChangingFollowingStatus.set(false);
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // On error, posts false as the follow state, clears the flag
                                    // and shows an error tip built from the throwable.
                                    EventBus.getDefault().post(new UpdateFollowStateEvent(ugcJokeCard.mAuthorInfo.utk, false, false));
                                    mChangingFollowingStatus.set(false);
                                    FollowingErrorTipsUtil.showErrorTips(t);
                                }
                            });
            // Posted right after the request is started, and the only post here with true as the
            // second argument; the callbacks always pass false there.
            EventBus.getDefault().post(new UpdateFollowStateEvent(ugcJokeCard.mAuthorInfo.utk, true, false));
            new Report.Builder(917)
                    .page(17)
                    .card(getCardId(card))
                    .impressionId(ugcJokeCard.impId)
                    .submit();
        }
    }

    @Override
    public void admire(final UgcJokeCard card, IUiCallback uiCallback) {
        HipuAccount mAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (mAccount.isGuestAccount()) {
            ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(this.mContext, new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent data) {
                    _followFriend(card);
                }

                @Override
                public void onLoginCancel() {
                    // Cancelling the login clears the follow flag and starts no request.
                    JokeCardViewHelper.this.mChangingFollowingStatus.set(false);
                }
            }, -1, NormalLoginPosition.USER_PROFILE);
        } else {
            _followFriend(card);
        }
    }

    @Override
    public void dislike(UgcJokeCard card, IUiCallback uiCallback) {

    }

    /**
     * Prefers the presenter's lifecycle owner; with no presenter the context must itself be a
     * LifecycleOwner, or the cast throws. mAdapter must already be set.
     */
    public final LifecycleOwner getLifecycleOwner() {
        return mAdapter.getPresenter() == null ? ((LifecycleOwner) mContext) : mAdapter.getPresenter().getLifecycleOwner();
    }

    @Override
    public void openDoc(JokeCard card) {
        if (card == null) {
            return;
        }

        // Marks the document as read for its card type before the detail screen opens.
        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);
        Intent intent = new Intent(mContext, NewsActivity.class);
        intent.putExtra("newsData", card);
        // With no refresh data yet, the source type falls back to 0 and no push meta is attached.
        intent.putExtra("source_type", refreshData == null ? 0 : refreshData.sourceType);
        intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.Joke);
        intent.putExtra("scroll_to_comment", false);
        PushMeta pushMeta = refreshData == null ? null : refreshData.pushMeta;
        // Push meta is passed only when it exists and YdPushUtil classes it as a theme push.
        if (pushMeta != null && YdPushUtil.isThemePush(pushMeta)) {
            intent.putExtra("push_meta", pushMeta);
        }
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) mContext;
        activity.startActivity(intent);
        // Passing 0 for both animations turns off the activity transition.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Same as openDoc, but requests scrolling to the comments, reads refreshData without a null
     * check, and never passes push meta.
     */
    public void openDocFromComment(JokeCard card) {
        if (card == null) {
            return;
        }

        UserConfig.getInstance().setReadDocIdForRefresh(card.cType, card.id);
        Intent intent = new Intent(mContext, NewsActivity.class);
        intent.putExtra("newsData", card);
        intent.putExtra("source_type", this.refreshData.sourceType);
        intent.putExtra("pageType", com.wellatro.news.data.card.Card.PageType.Joke);
        intent.putExtra("scroll_to_comment", true);
        Activity activity = (Activity) mContext;
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void reportOpenDoc(JokeCard card) {
        if (card == null) return;
        reportOfflineOpenDoc(card);
        reportRealTimeOpenDoc(card);
    }

    public final void reportOfflineOpenDoc(JokeCard card) {//需要离线上报
        YdReportHelper.reportSimpleActionWithCardData(3058, null, card);
        // Needs refreshData for the source type and keyword; with null refresh data this throws
        // after the first report is sent.
        CardViewReportUtils.reportClick(mContext, card, mAdapter, refreshData.sourceType, refreshData.keyword);
    }

    public final void reportRealTimeOpenDoc(JokeCard card) {//需要实时上报
        CardClickReporter.getInstance().reportClickEvent(refreshData.uniqueId, card);
    }

    public void reportOpenDocFromComment(JokeCard card) {
        // Group info is copied onto the card first, so the comment report that follows carries the
        // current group.
        insertGroupInfoToCard(card);
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(card.impId)) {
            values.put("impid", card.impId);
        }
        values.put("itemid", card.id);
        String logMetaToKen = card.log_meta;
        if (logMetaToKen != null) {
            values.put("logmeta", logMetaToKen);
        }
        // Skips the report when the activity is finishing; the cast to ReportPage assumes the base
        // activity implements it.
        if (mContext instanceof HipuBaseAppCompatActivity && !((Activity) mContext).isFinishing()) {
            YdReportHelper.reportComment(904, ((ReportPage) mContext).getPageEnumId(), card, null, null, 0, null, getCardId(card), CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        }
    }

    /**
     * Copies the group info of the current refresh into the card.
     *
     * @param card
     */
    public final void insertGroupInfoToCard(JokeCard card) {
        // Overwrites whatever group the card held with the current refresh's group; refreshData
        // must be non-null.
        card.groupId = refreshData.groupId;
        card.groupFromId = refreshData.groupFromId;
    }

    public final int getCardId(JokeCard card) {
        // Display type 13 maps to card id 90 and every other type to 41; for example, display type
        // 0 gives 41.
        return card.displayType == 13 ? 90
                : 41;
    }

    public void reportShareDoc(JokeCard card) {
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(card.impId)) {
            values.put("impid", card.impId);
        }
        values.put("itemid", card.id);
        values.put("logmeta", card.log_meta);
        // Sends only the "jokeShare" event name to ReportProxy.
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "jokeShare");
    }

    @Override
    public boolean thumbUpDoc(JokeCard card) {
        if (card == null || card.isDown) {
            return false;
        }
        insertGroupInfoToCard(card);
        card.thumbUp();
        AutoDisposalUseCase<CardRequest, CardResponse> aduc =
                new ThumbUpUseCase(getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread());
        aduc.execute(CardRequest.create(card, refreshData.sourceType, refreshData.channel.id),
                new DefaultDisposableObserver<CardResponse>() {
                });
        return true;
    }

    @Override
    public void reportThumbUpDoc(JokeCard card) {
        // A card already marked up sends the cancel reports; any other card sends the thumb-up
        // reports, with channel and group from refreshData.
        if (card.isUp) {
            YdReportHelper.reportSimpleActionWithCardData(3080, null, card, mPageId, getCardId(card));
            ReportProxy.reportThumbUpDocCancel(mContext);
        } else {
            YdReportHelper.reportThumbUpDoc(mPageId, refreshData.groupId, refreshData.groupFromId, card.id, refreshData.channel.id,
                    card.log_meta, card.impId, refreshData.channel.fromId, card.cType, getCardId(card), card);
            ReportProxy.reportThumbUpDoc(mContext);
        }
    }
}
