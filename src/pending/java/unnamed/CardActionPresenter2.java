/*
 * Binds to one feed row through updateRelatedData, which resolves the context to its hosting
 * AppCompatActivity and takes the lifecycle owner and page id from whichever of the two known
 * adapter types is in use. Navigation methods then cast that context to an activity and start
 * screens. Menu methods show a one-item action sheet whose selection leads to removeItemWithDocid,
 * openDocFeedback, deleteComment or sendCommentReport. Follow, unfollow and delete requests run as
 * use cases tied to the stored lifecycle owner and announce their state on the default EventBus,
 * and successful removals take the row out of the same adapter.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;

import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.news.follow.domain.FollowTaskProvider;

import com.wellatro.data.DataProviderManager;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.customwidgets.dialogframent.actionsheet.ActionSheetDialogFragment;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.content.DocFeedbackActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.DNRListActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.presentation.IRefreshAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.util.ResourceUtil;

/**
 * Presenter behind card and comment callbacks in feed lists. It opens detail screens, shows
 * per-card menus, runs follow and delete requests and sends user-action reports. Fields stay null
 * or zero until updateRelatedData binds them.
 */
public class CardActionPresenter2<Item> implements IActionHelper<Item> {
    /**
     * Its concrete type decides where the lifecycle owner and page id come from and how a removed
     * row is dropped: a ProfileFeedAdapter removes by id, a NewsAdapter by view.
     */
    public IRefreshAdapter adapter;
    /**
     * After updateRelatedData this is always an AppCompatActivity or null, which is what lets the
     * navigation methods cast it after a null check.
     */
    public Context context;
    public RefreshData card;
    /**
     * Switches the card and comment menus between removal and report, and feeds the is_my_profile
     * and need_delete_card_from_repo extras.
     */
    public boolean isMyProfile;

    /**
     * Read here only by the report builders.
     */
    public String pageTag;
    public String pageName;
    /**
     * Keeps its last value when the adapter is a NewsAdapter whose activity does not implement
     * PageEnumAware; openProfileFeed acts only when it equals 121.
     */
    public int pageEnumId;

    /**
     * Handed to the follow and comment-delete use cases; it stays null until updateRelatedData
     * sees one of the two known adapter types.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * Returns a raw-typed presenter with every field unset, so updateRelatedData must run before
     * any method that needs context or lifecycleOwner.
     */
    public static CardActionPresenter2 create() {
        return new CardActionPresenter2<>();
    }

    @Override
    public void updateRelatedData(ActionHelperRelatedData delegate) {
        this.adapter = delegate.adapter;
        this.context = findActivity(delegate.context);
        this.card = delegate.refreshData;
        this.isMyProfile = delegate.refreshData.isMyProfile;
        if (adapter instanceof ProfileFeedAdapter) {
            lifecycleOwner = ((ProfileFeedAdapter) adapter).getPresenter().getLifecycleOwner();
            pageEnumId = ((ProfileFeedAdapter) adapter).getPageId();
        } else if (adapter instanceof NewsAdapter) {
            lifecycleOwner = ((NewsAdapter) adapter).getPresenter().getLifecycleOwner();
            if (context instanceof PageEnumAware) {
                pageEnumId = ((PageEnumAware) context).getPageEnumId();
            }
        }
    }

    /**
     * Ignores its argument; only a ProfileFeedAdapter can answer true, by reporting a cold boot.
     */
    public boolean canAdapterRefresh(Context context) {
        if (adapter instanceof ProfileFeedAdapter) {
            return ((ProfileFeedAdapter) adapter).isColdBoot();
        }
        return false;
    }

    public boolean isMyProfile() {
        return this.isMyProfile;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an AppCompatActivity appears.
     * Example: a ContextThemeWrapper around an AppCompatActivity is unwrapped once and the
     * activity returned, while an application context or a plain Activity unwraps to a non-wrapper
     * base and gives null.
     */
    public static AppCompatActivity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) (context);
        }
        return null;
    }

    //card click action
    public void openCardNews(@NonNull Card card, boolean isToComment) {
        // Opens the article with needShowAnswer and isInnerNews both false; the report below is
        // sent even when context is null and nothing opens.
        launchNewsActivity(card, card.cType, card.docid, false, false, isToComment);
        new UserActionReporter.Builder(26)
                .withPageTag(pageTag)
                .withPageName(pageName)
                .withPageEnumId(pageEnumId)
                .withItemId(card.id)
                .withChannelId(card.channelId)
                .withChannelFromId(card.channelFromId)
                .withPageId(card.pageId)
                .withCardType(card.cType)
                .send();
    }

    public void openArticle(Card card) {
        if (context == null) return;
        // The cast holds whenever context came from updateRelatedData, since findActivity yields only an
        // AppCompatActivity or null.
        ComicNavigation.openAlbumDetailByDocid((AppCompatActivity) context, card.docid, card.title, false, -1, false);
    }

    public void openDynamicThemeCard(@NonNull JikeCard card, boolean isToComment) {
        if (context == null) return;
        // One-fold cards open the DNR list; any other card goes through openCardNews with
        // isToComment forced to false, so the parameter has no effect here.
        if (card.isOneFold()) {
            DNRListActivity.Companion.launch(context, card);
        } else {
            openCardNews(card, false);
        }
    }

    /**
     * cType is accepted but not read, and card supplies only showGifEmotion.
     */
    public final void launchNewsActivity(@NonNull Card card, String cType, @NonNull String docid, boolean isInnerNews, boolean needShowAnswer, boolean isToComment) {
        if (context == null) {
            return;
        }
        // The cast relies on context having come from findActivity.
        Activity activity = (AppCompatActivity) context;
        Intent intent = new Intent(activity, NewsActivity.class);

        // Example: needShowAnswer true adds an extra_info bundle holding pop_write_comment_window
        // = 1.
        if (needShowAnswer) {
            Bundle bundle = new Bundle();
            bundle.putInt("pop_write_comment_window", 1);
            intent.putExtra("extra_info", bundle);
        }
        intent.putExtra("docid", docid);
        intent.putExtra("showGifEmotion", card.showGifEmotion);
        // only flagged as the own profile when the last flag is not set
        intent.putExtra("is_my_profile", this.isMyProfile && !isToComment);
        // scroll_to_comment is put only when true, so otherwise the extra is absent rather than
        // false.
        if (isInnerNews)
            intent.putExtra("scroll_to_comment", isInnerNews);
        intent.putExtra("source_type", 10001);
        activity.startActivity(intent);
    }

    public void showCardMenu(@NonNull View view, @NonNull Card card) {
        // The finishing check keeps the dialog fragment off an activity that is closing.
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // card must implement ProfileInfoProvider, or this cast throws before any menu
            // appears; feedId and docid are captured for the removal callback.
            String feedId = ((ProfileInfoProvider) card).getProfileInfo().feedId;
            String docid = card.docid;
            // Own profile offers only removal by doc id and feed id; otherwise only the report
            // screen for card.id.
            if (this.isMyProfile) {
                showActionSheet(activity, new String[]{
                        context.getResources().getString(R.string.remove_from_profile_feeds)
                }, new ActionCallback() {
                    @Override
                    public void onSelect(int which) {
                        if (which == 0) {
                            removeItemWithDocid(view, docid, feedId);
                        }
                    }
                });
            } else {
                showActionSheet(activity, new String[]{context.getResources().getString(R.string.report)}, new ActionCallback() {
                    @Override
                    public void onSelect(int which) {
                        if (which == 0) {
                            openDocFeedback(activity, card.id);
                        }
                    }
                });
            }
        }
    }

    public void showCommentMenu(@NonNull View view, @NonNull CommentWrapper wrapper) {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AppCompatActivity activity = (AppCompatActivity) context;
            // Same split as showCardMenu: on the own profile the comment is deleted, elsewhere the
            // report dialog opens.
            if (this.isMyProfile) {
                showActionSheet(activity, new String[]{context.getResources().getString(R.string.remove_from_profile_feeds)}, new ActionCallback() {
                    @Override
                    public void onSelect(int which) {
                        if (which == 0) {
                            deleteComment(wrapper, view);
                        }
                    }
                });
            } else {
                showActionSheet(activity, new String[]{context.getResources().getString(R.string.report)}, new ActionCallback() {
                    @Override
                    public void onSelect(int which) {
                        if (which == 0) {
                            sendCommentReport(wrapper);
                        }
                    }
                });
            }
        }

    }

    public void openCommentDetail(@NonNull CommentWrapper wrapper) {
        if (context == null) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) context;
        // Answer and answer-reply types open a web page keyed by the comment's id, falling back to
        // the wrapper's comment id when no Comment object is attached. Other types open comment
        // detail only when a Comment exists; otherwise nothing happens.
        if ("answer".equals(wrapper.getType()) || "answer_reply".equals(wrapper.getType())) {
            if (wrapper.getComment() != null)
                TopicWebActivity.launch(activity, "https://qa.example/quora/reply/" + wrapper.getComment().id);
            else TopicWebActivity.launch(activity, "https://qa.example/quora/reply/" + wrapper.getCommentId());
        } else if (wrapper.getComment() != null) {
            CommentDetailActivity.launchActivity(activity, wrapper.getComment(), wrapper.getDocInfo(), 2);
        }
    }

    public void openCommentReply(@NonNull CommentWrapper wrapper) {
        if (context == null) return;
        AppCompatActivity activity = (AppCompatActivity) context;
        // Branches are tried in order. Example: a wrapper with reply info, comment and doc info
        // opens detail for comment.id and also passes getCommentId(); without reply info the third
        // form is used, and the last form uses getCommentId() with whatever doc info exists,
        // possibly null.
        if ("answer".equals(wrapper.getType()) || "answer_reply".equals(wrapper.getType())) {
            if (wrapper.getComment() != null)
                TopicWebActivity.launch(activity, "https://qa.example/quora/reply/" + wrapper.getComment().id);
            else TopicWebActivity.launch(activity, "https://qa.example/quora/reply/" + wrapper.getCommentId());
        } else if (wrapper.getReplyInfo() != null && wrapper.getComment() != null && wrapper.getDocInfo() != null) {
            CommentDetailActivity.launchActivity(activity, wrapper.getComment().id, wrapper.getDocInfo(), wrapper.getCommentId(), 2);
        } else if (wrapper.getComment() != null && wrapper.getDocInfo() != null) {
            CommentDetailActivity.launchActivity(activity, wrapper.getComment().id, wrapper.getDocInfo(), 2);
        } else {
            CommentDetailActivity.launchActivity(activity, wrapper.getCommentId(), wrapper.getDocInfo(), 2);
        }

        // The report reads getDocInfo().pageId, so it is sent only when the wrapper has doc info.
        if (wrapper.getDocInfo() != null) {
            new UserActionReporter.Builder(914)
                    .withPageName(pageName)
                    .withPageName(pageTag)
                    .withItemId(wrapper.getDocId())
                    .withPageId(wrapper.getDocInfo().pageId)
                    .withPageEnumId(pageEnumId)
                    .send();
        }
    }

    public void openShortVideo(VideoLiveCard videoLiveCard, String typeId) {
        // typeId is not read. The report goes out before the video screen starts, and the intent
        // carries the card's doc, impression and child channel ids.
        new UserActionReporter.Builder(26).withPageEnumId(pageEnumId).withAction("view_published_shortVideo").withItemId(videoLiveCard.docid).withPageId(videoLiveCard.pageId)
                .withChannelId(videoLiveCard.channelId)
                .withChannelFromId(videoLiveCard.channelFromId).send();
        new VineIntentBuilder(context, 4)
                .withDocId(videoLiveCard.docid)
                .withImpId(videoLiveCard.impId)
                .withChannelChildFromId(videoLiveCard.channelChildFromId)
                .build()
                .start(context);
    }

    public void openProfileFeed(Context mContext, @NonNull String wemediaId) {
        // Nothing happens, neither launch nor report, unless pageEnumId is 121; the launch uses
        // mContext rather than the stored context.
        if (pageEnumId == 121) {
            ProfileFeedActivityV2.launchActivity(mContext, wemediaId);
            HipuAccount userInfo = DataCacheManager.getInstance().getAccount();
            // Report 910 when wemediaId matches the cached account's userId, 913 otherwise,
            // including when no account is cached.
            new UserActionReporter.Builder(userInfo != null && TextUtils.equals(wemediaId, userInfo.userId)
                    ? 910 : 913)
                    .withPageEnumId(pageEnumId)
                    .send();
        }

    }

    public void openVideoLive(VideoLiveCard card, boolean isResumePlay) {
        // isResumePlay is ignored; live cards open like short videos with an empty type id.
        openShortVideo(card, "");
    }

    public void openTopicWeb(String url, String docId) {
        if (context == null) return;
        AppCompatActivity activity = (AppCompatActivity) context;
        // The doc id is joined with "?", so url is expected to carry no query string yet. Example:
        // ".../t" and "42" give ".../t?wellatro_docid=42".
        TopicWebActivity.launch(activity, url + "?wellatro_docid=" + docId);
    }

    public void openAudioAlbum(@NonNull final Card card) {
        if (context == null) return;
        // The element records the card as an audio source with action source 4, and the card's
        // docid and cType pick the album.
        MediaReportElement element = MediaReportElement.newInstance().fromAudioCard(card).actionSrc(4);
        XimaRouterActivity.launchToAlbumDetailPage((AppCompatActivity) context, card.docid, card.cType, card, null, element);
    }

    //user action
    public void followUserOrLogin(String userId) {
        // The account is read only once a context exists. Guests get the guest login, whose
        // success callback follows the user; cancelling makes no follow request.
        if (context != null) {
            HipuAccount account = DataCacheManager.getInstance().getAccount();
            YdLoginCallback callback = new YdLoginCallback() {
                @Override
                public void onLoginSuccess(Intent bundle) {
                    followUser(userId);
                }

                @Override
                public void onLoginCancel() {
                }
            };
            if (account.isGuest()) {
                DataProviderManager.get(AccountManager.class).showGuestLogin(context, callback, -1, NormalLoginPosition.USER_PROFILE);
            } else {
                followUser(userId);
            }
        }
    }

    public final void unfollowUser(final String userId) {
        // The first event is posted before the request starts; onError and onNext each post a
        // second one with different flags.
        EventBus.getDefault().post(new CommentFollowEvent(userId, true, false));

        AutoDisposalUseCase<BaseUserRequest, List<UserFriend>> useCase = FollowTaskProvider.provideDeleteFollowingTask();
        useCase.setLifecycleOwner(lifecycleOwner);
        useCase.execute(new BaseUserRequest(userId), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onError(Throwable e) {
                // A disposal at the end of the lifecycle arrives as this exception and is skipped,
                // so it neither posts an event nor shows an error.
                if (!(e instanceof DisposeDueToReachEndLifecycleEventException)) {
                    EventBus.getDefault().post(new CommentFollowEvent(userId, false, false));
                    FollowErrorHandler.showFollowError(e);
                }
            }

            @Override
            public void onNext(@NonNull List<UserFriend> userFriends) {
                // The fans-count event carries 0 here and 1 in followUser.
                EventBus.getDefault().post(new UpdateFansCountEvent(userId, 0));
                EventBus.getDefault().post(new CommentFollowEvent(userId, false, true));
            }
        });
    }

    public void followUser(final String userId) {
        // Same event ordering as unfollowUser, but errors post only the event and show no message;
        // report 923 is sent as soon as the request is started, before any result.
        EventBus.getDefault().post(new CommentFollowEvent(userId, true, true));
        AutoDisposalUseCase<BaseUserRequest, List<UserFriend>> useCase =
                FollowTaskProvider.provideCreatingFollowerTask();
        useCase.setLifecycleOwner(lifecycleOwner);
        useCase.execute(new BaseUserRequest(userId),
                new DefaultDisposableObserver<List<UserFriend>>() {
                    @Override
                    public void onError(Throwable e) {
                        if (!(e instanceof DisposeDueToReachEndLifecycleEventException)) {
                            EventBus.getDefault().post(new CommentFollowEvent(userId, false, true));
                        }
                    }

                    @Override
                    public void onNext(@NonNull List<UserFriend> userFriend) {
                        EventBus.getDefault().post(new UpdateFansCountEvent(userId, 1));
                        EventBus.getDefault().post(new CommentFollowEvent(userId, false, false));
                    }
                });
        new UserActionReporter.Builder(923)
                .withPageEnumId(pageEnumId)
                .send();
    }

    public void shareCard(Card card) {
        // Uses page enum id 0 rather than pageEnumId, and sends the report before opening the card
        // through CardNavigator with the mapped card type.
        new UserActionReporter.Builder(801).withPageEnumId(0).withSubAction(1033).withItemId(card.id).withPageId(card.pageId).withAction("share").withImpId(card.impId).send();
        CardNavigator.openCard(context, card, CardTypeMapper.cardTypeOf(card));
    }

    public void reportCard(@NonNull Card card) {
        // Only sends the report; the report screen itself is reached through showCardMenu.
        new UserActionReporter.Builder(912)
                .withPageTag(pageTag)
                .withPageName(pageName)
                .withPageEnumId(pageEnumId)
                .withItemId(card.docid)
                .withPageId(card.pageId)
                .send();
    }

    public void likeComment(CommentWrapper wrapper) {
        // wrapper.getDocInfo() must be non-null here and in dislikeComment, as its pageId is read
        // without a check.
        new UserActionReporter.Builder(903)
                .withPageName(pageName)
                .withPageTag(pageTag)
                .withItemId(wrapper.getDocId())
                .withPageId(wrapper.getDocInfo().pageId)
                .withCardType(wrapper.getSourceType())
                .withPageEnumId(pageEnumId)
                .send();
    }

    public void dislikeComment(CommentWrapper wrapper) {
        new UserActionReporter.Builder(902)
                .withItemId(wrapper.getDocId())
                .withPageName(pageName)
                .withPageTag(pageTag)
                .withPageEnumId(pageEnumId)
                .withPageId(wrapper.getDocInfo().pageId)
                .send();
    }

    public void dislikeCard(Card card) {
        // Records the dislike only; no row is removed here.
        new UserActionReporter.Builder(23)
                .withItemId(card.docid)
                .withPageName(pageName)
                .withPageTag(pageTag)
                .withPageEnumId(pageEnumId)
                .withPageId(card.pageId)
                .send();
    }

    public void openKuaishouTheme(BaseVideoLiveCard card){
        if (card.getSingleThemeVineInfo() == null) {
            return;
        }
        Channel channel = new Channel();
        // Both id and fromId take the theme's fromid, and the landing page opens only from an
        // Activity context.
        channel.id = channel.fromId = card.getSingleThemeVineInfo().fromid;
        channel.name = card.getSingleThemeVineInfo().name;
        if (context instanceof Activity) {
            KuaishouThemeLandingPageActivity.launch((Activity)context,  channel);
        }
    }

    public void openXimaTrack(ContentCard itemCard) {
        MediaReportElement element = MediaReportElement.newInstance().fromAudioCard(itemCard).actionSrc(4);
        // findActivity returns an already resolved activity unchanged; the track is started from
        // the card's full JSON content.
        XimaRouterActivity.launchToTrackDirectly(findActivity(context), itemCard.fullJsonContent, element);
    }
    public final void sendCommentReport(final CommentWrapper wrapper) {
        // A wrapper carrying reply info is reported as a reply, otherwise as a comment.
        boolean isReply = wrapper.getReplyInfo() != null;
        ReportDialogs.showReportDialog(context, isReply, wrapper.getCommentId(), wrapper.getDocId());
    }

    public static void showActionSheet(@NonNull AppCompatActivity activity, String[] items, @NonNull final ActionCallback cb) {
        ActionSheetDialogFragment.create(items, new ActionSheetDialogFragment.ActionSheetListener() {
            @Override
            public void onItemSelected(int which, String item) {
                // Only index 0 reaches the callback; every menu here has a single item, so that is
                // the only selectable entry. Cancelling does nothing.
                if (which == 0) {
                    cb.onSelect(which);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show(activity.getSupportFragmentManager(), null);
    }

    public final void deleteComment(final CommentWrapper wrapper, final View view) {
        if (wrapper == null) return;
        // The report goes out before the request, whatever its outcome.
        new UserActionReporter.Builder(915).withPageEnumId(100).send();
        Comment comment = new Comment();
        Card card = wrapper.getCard();
        CardRequest request;

        // Only the id is set on the Comment: the reply id goes in as the reply comment when the
        // wrapper has a reply, otherwise the comment id goes in as the comment.
        if (!wrapper.hasReply()) {
            comment.id = wrapper.getCommentId();
            request = CardRequest.builder()
                    .withComment(comment)
                    .withCard(card)
                    .build();
        } else {
            comment.id = wrapper.getReplyId();
            request = CardRequest.builder()
                    .withReplyComment(comment)
                    .withCard(card)
                    .build();
        }

        // The use case is given the IO and main-thread schedulers, and lifecycleOwner must be set
        // before execute.
        LifecycleUseCase<CardRequest, RefreshParams> useCase = new CardUpdateUseCase4(Schedulers.io(), AndroidSchedulers.mainThread());
        useCase.setLifecycleOwner(lifecycleOwner);

        useCase.execute(request, new DefaultDisposableObserver<RefreshParams>() {
            @Override
            public void onNext(@NonNull RefreshParams o) {
                CustomizedToastUtil.showPrompt(R.string.success_remove, true);
                // A profile feed removes the entry keyed by getCommentId() in both branches above;
                // a news list removes the row of the view that opened the menu.
                if (adapter instanceof ProfileFeedAdapter) {
                    ((ProfileFeedAdapter) adapter).removeFeed(wrapper.getCommentId());
                } else if (adapter instanceof NewsAdapter) {
                    ((NewsAdapter) adapter).removeRow(view);
                }
            }

            @Override
            public void onError(Throwable e) {
                CustomizedToastUtil.showPrompt(R.string.unexpected_error, false);
            }
        });

    }

    public final void removeItemWithDocid(final View view, final String docid, final String id) {
        // Same report as deleteComment, sent before the request.
        new UserActionReporter.Builder(915).withPageEnumId(100).send();

        List<String> ids = new ArrayList<>(1);
        ids.add(id);

        List<String> docIds = new ArrayList<>(1);
        docIds.add(docid);

        // Single-element lists carry the feed id and doc id; the context cast holds because an
        // AppCompatActivity is a LifecycleOwner.
        new CardDeleteUseCase2(((LifecycleOwner) context), Schedulers.io(), AndroidSchedulers.mainThread()).execute(CardDeleteUseCase2.CardDeleteParams.of(ids, docIds), new DisposableObserver<CardDeleteUseCase2.CardDeleteResult>() {
            @Override
            public void onNext(@NonNull CardDeleteUseCase2.CardDeleteResult result) {
                if (result.success) {
                    CustomizedToastUtil.showPrompt(R.string.success_remove, true);
                    // Profile feeds are removed by docid, not by the feed id sent in the request,
                    // and a TextEvent then announces the docid.
                    if (adapter instanceof ProfileFeedAdapter) {
                        ((ProfileFeedAdapter) adapter).removeFeed(docid);
                    } else if (adapter instanceof NewsAdapter) {
                        ((NewsAdapter) adapter).removeRow(view);
                    }
                    EventBus.getDefault().post(new TextEvent(docid));
                } else {
                    String text = result.errorMessage;
                    // An empty or null server message falls back to the remove_failed string.
                    CustomizedToastUtil.showPrompt(TextUtils.isEmpty(text) ? ResourceUtil.getString(R.string.remove_failed)
                            : text, false);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public final void openDocFeedback(Activity activity, final String cardId) {
        Intent intent = new Intent(activity, DocFeedbackActivity.class);
        // The id passed in is card.id, stored under the docid key.
        intent.putExtra("docid", cardId);
        intent.putExtra("need_delete_card_from_repo", isMyProfile);
        activity.startActivity(intent);
        // The slide-up animation must follow startActivity to apply to this transition.
        activity.overridePendingTransition(R.anim.slide_from_bottom_to_top, R.anim.no_animation);
    }

    /**
     * Receives the selected index; showActionSheet only ever passes 0.
     */
    public interface ActionCallback {
        void onSelect(int which);
    }
}
