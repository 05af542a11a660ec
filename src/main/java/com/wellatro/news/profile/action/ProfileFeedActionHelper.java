/*
 * Turns taps on profile and news feed cards into screen launches, analytics reports, action
 * sheets, deletions and follow changes. updateRelatedData must run first, because it sets the
 * adapter, the context, the my-profile flag, the lifecycle owner and the page id that the other
 * methods read. Navigation methods start activities from the stored context, and report methods
 * tag Report events with mPage and the stored group ids. Deletion and follow methods run use cases
 * bound to a lifecycle. On a result they update the adapter or post EventBus events, so other
 * screens can react.
 */
package com.wellatro.news.profile.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.lifecycleaware.AutoDisposalUseCase;
import com.wellatro.customwidgets.dialogframent.actionsheet.ActionSheetDialogFragment;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.follow.domain.FollowTaskProvider;
import com.wellatro.news.follow.domain.utils.FollowingErrorTipsUtil;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.client.ProfileFeedAdapter;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.data.model.BaseUserRequest;
import com.wellatro.news.profile.event.UGCRemovedEvent;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.content.DocFeedbackActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.domain.card.DeleteUgcUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.DeleteCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.DNRListActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.settings.ProfilePageActivity;
import com.wellatro.news.ui.widgets.dialog.AccuseDialogHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.rxlifecycle.DisposeDueToReachEndLifecycleEventException;
import com.wellatro.thor.presentation.IRefreshAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Action helper for profile feeds.
 *
 * @see IActionHelper
 */
public class ProfileFeedActionHelper<Item> implements IActionHelper<Item> {

    /**
     * Returns a raw-typed instance whose fields stay null, false or 0 until updateRelatedData
     * fills them.
     */
    public static ProfileFeedActionHelper createFrom() {
        return new ProfileFeedActionHelper();
    }

    /**
     * Adapter
     */
    public IRefreshAdapter adapter;
    /**
     * Context
     */
    public Context context;

    /**
     * Refresh Data
     */
    public RefreshData refreshData;

    /**
     * 判断是否是我
     */
    public boolean mIsMyProfile;

    /**
     * Read only by the report builders below, which tag events with whatever group ids a caller
     * has stored here; null until assigned.
     */
    public String mCurrentGroupId;
    public String mCurrentGroupFromId;
    /**
     * Page id tagged on most reports; showUserProfileUI also acts only when it equals 121. Starts
     * at 0 and keeps its last value when updateRelatedData cannot derive a new one.
     */
    public int mPage;

    /**
     * Use cases are bound to this owner so they are disposed with it; it stays as before when the
     * adapter is neither ProfileFeedAdapter nor INewsAdapter.
     */
    public LifecycleOwner lifecycleOwner;

    @Override
    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        // refreshData must be non-null, since its my-profile flag is read right after it is
        // stored.
        adapter = relatedData.adapter;
        // The context is unwrapped to its AppCompatActivity, or null if none is found; that is why
        // the navigation methods check for null before casting.
        context = getActivity(relatedData.context);
        refreshData = relatedData.refreshData;
        mIsMyProfile = refreshData.isMyProfile;
        if (adapter instanceof ProfileFeedAdapter) {
            lifecycleOwner = ((ProfileFeedAdapter) adapter).getPresenter().getLifecycleOwner();
            mPage = ((ProfileFeedAdapter) adapter).getPageId();
        } else if (adapter instanceof INewsAdapter) {
            lifecycleOwner = ((INewsAdapter) adapter).getPresenter().getLifecycleOwner();
            // For news adapters the page id comes from the activity only when it is a ReportPage;
            // otherwise mPage keeps its previous value.
            if (context instanceof ReportPage) {
                mPage = ((ReportPage) context).getPageEnumId();
            }
        }
    }


    /**
     * Opens my own profile page.
     *
     * @param profileUserIcon
     * @param userInfo
     */
    public void showMyProfileUI(@NonNull final ImageView profileUserIcon, @NonNull final ProfileUserItem userInfo) {
        Context activity = profileUserIcon.getContext();
        // The cached active account is dereferenced without a null check. Only its introduction is
        // overwritten, and this happens even when no activity is found below.
        HipuAccount mAccount = GlobalDataCache.getInstance().getActiveAccount();
        mAccount.introduction = userInfo.getIntro(); // just introduction
        Activity a = getActivity(activity);
        if (a == null) {
            return;
        }
        Intent intent = new Intent(a, ProfilePageActivity.class);
        intent.putExtra("hideExtraOption", true);
        a.startActivity(intent);
        new Report.Builder(916).page(mPage).submit();
    }

    public void showUserProfileUI(Context context, @NonNull String utk) {
        // Navigation and the report happen only on page 121; on any other page the call does
        // nothing.
        if (mPage == 121) {
            ProfileFeedActivityV2.launchActivity(context, utk);
            HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
            // Report 910 when the utk matches the active account's utk, 913 otherwise; a null
            // account also gives 913.
            new Report.Builder(null != account && TextUtils.equals(utk, account.utk) ? 910 : 913).page(mPage).submit();
        }

    }

    public void showSingleVine(VideoLiveCard card, boolean managerCard) {
        // Opens the vine list with an empty theme name, so a single card plays through the same
        // path as the list.
        showVineList(card, "");
    }

    public void launchKuaishouThemeLandingPage(BaseVideoLiveCard card) {
        // Launches only when the card has single-theme vine info and the context is an Activity.
        // The channel's id and fromId both take the theme's fromid.
        if (card.getSingleThemeVineInfo() != null) {
            Channel channel = new Channel();
            channel.fromId = channel.id = (card.getSingleThemeVineInfo().fromid);
            channel.name = (card.getSingleThemeVineInfo().name);
            if (context instanceof Activity) {
                KuaishouThemeLandingPageActivity.launch((Activity) context, channel);
            }
        }
    }

    public void showVineList(VideoLiveCard card, String themeName) {
        // Report 26 is submitted before navigation, so it is sent even if the vine screen fails to
        // open.
        Report.Builder builder = new Report.Builder(26)
                .page(mPage)
                .actionId("view_published_shortVideo")
                .docId(card.docid)
                .pageId(card.pageId)
                .channelId(card.channelId)
                .channelFromId(card.channelFromId);
        builder.submit();
        // The card's channelChildFromId is passed as the profile utk, and the card's doc id and
        // impression id select the first item to play.
        new VineNavigator(context, 4)
                .setPlayCardId(card.docid)
                .setPlayCardImpId(card.impId)
                .setProfileUtk(card.channelChildFromId)
                .fromProfile()
                .navigate(context);
    }

    public void reportThumbUpComment(ProfileCommentWrapper comment) {
        // Sent only when the wrapper has doc info, whose pageId it reads, like the click report 914.
        if (comment.getDocInfo() != null) {
            new Report.Builder(902)
                    .docId(comment.getDocId())
                    .groupFromId(mCurrentGroupFromId)
                    .groupId(mCurrentGroupId)
                    .page(mPage)
                    .pageId(comment.getDocInfo().pageId)
                    .submit();
        }
    }

    /**
     * Report thumb-up
     *
     * @param card
     */
    public void reportThumbUpDoc(Card card) {
        // Report 23 reads the card's doc id and page id directly, so the card must be non-null.
        new Report.Builder(23).docId(card.docid).groupFromId(mCurrentGroupFromId).groupId(mCurrentGroupId).page(mPage).pageId(card.pageId).submit();
    }

    /**
     * Show comment detail
     *
     * @param comment
     */
    public void showCommentUI(@NonNull ProfileCommentWrapper comment) {
        // Null when updateRelatedData found no AppCompatActivity; returning here keeps the cast
        // below from failing on a null context.
        if (context == null) {
            return;
        }

        AppCompatActivity a = (AppCompatActivity) context;
        // Answer and answer_reply comments open a web page keyed by the wrapped comment's id, or
        // by the wrapper's comment id when no comment is wrapped.
        if ("answer".equals(comment.getCommentType()) || "answer_reply".equals(comment.getCommentType())) {
            if (comment.getComment() != null) {
                TopicWebActivity.launch(a, "https://answers.example/quora/reply/" + comment.getComment().id);
            } else {
                TopicWebActivity.launch(a, "https://answers.example/quora/reply/" + comment.getCommentId());
            }

        } else {
            // Three cases: with replyTo, comment and doc info, the wrapped comment id is sent
            // together with the wrapper's comment id. With a comment and doc info only, the
            // comment id and doc are sent. Otherwise the wrapper's comment id goes with doc info
            // that may be null.
            if (comment.getReplyTo() != null && comment.getComment() != null && comment.getDocInfo() != null) {
                CommentDetailActivity.launchActivity(a, comment.getComment().id, comment.getDocInfo(),
                        comment.getCommentId(), 2);
            } else if (comment.getComment() != null && comment.getDocInfo() != null) {
                CommentDetailActivity.launchActivity(a, comment.getComment().id, comment.getDocInfo(), 2);
            } else {
                CommentDetailActivity.launchActivity(a, comment.getCommentId(), comment.getDocInfo(), 2);
            }
        }

        // Sent after navigation for every comment type, including the answer web page, when the
        // wrapper has doc info, whose pageId it reads.
        if (comment.getDocInfo() != null) {
            new Report.Builder(914)
                    .groupFromId(mCurrentGroupFromId)
                    .groupId(mCurrentGroupId)
                    .docId(comment.getDocId())
                    .pageId(comment.getDocInfo().pageId)
                    .page(mPage)
                    .submit();
        }
    }

    /**
     * Show comment and reply detail UI
     *
     * @param comment
     */
    public void showReplyCommentUI(@NonNull ProfileCommentWrapper comment) {
        if (context == null) {
            return;
        }

        AppCompatActivity a = (AppCompatActivity) context;
        // Answer types route the same way as in showCommentUI. Unlike that method, no report is
        // sent here, because reportShowReplyComment reports separately.
        if ("answer".equals(comment.getCommentType()) || "answer_reply".equals(comment.getCommentType())) {
            if (comment.getComment() != null) {
                TopicWebActivity.launch(a, "https://answers.example/quora/reply/" + comment.getComment().id);
            } else {
                TopicWebActivity.launch(a, "https://answers.example/quora/reply/" + comment.getCommentId());
            }
        } else {
            // A non-answer wrapper without a comment opens nothing; otherwise the whole comment
            // object is passed rather than its id.
            if (comment.getComment() != null) {
                CommentDetailActivity.launchActivity(a, comment.getComment(), comment.getDocInfo(), 2);
            }
        }
    }

    public void reportShowReplyComment(final ProfileCommentWrapper comment) {
        // Sent only when the wrapper has doc info, whose pageId it reads, like the click report 914.
        if (comment.getDocInfo() != null) {
            new Report.Builder(903)
                    .groupFromId(mCurrentGroupFromId)
                    .groupId(mCurrentGroupId)
                    .docId(comment.getDocId())
                    .pageId(comment.getDocInfo().pageId)
                    .cType(comment.getCtype())
                    .page(mPage).submit();
        }
    }

    public void showAlbumUI(@NonNull Card card) {
        if(context == null){
            return;
        }

        // The media report element is filled from the card and given action source 4 before it is
        // handed to the album screen.
        MediaReportElement mediaReportElement = MediaReportElement.newInstance()
                .fromAudioCard(card)
                .actionSrc(4);
        XimaRouterActivity.launchToAlbumDetailPage(((AppCompatActivity) context),
                card.docid,
                card.cType,
                card,
                null,
                mediaReportElement);
    }

    public void showComic(Card card) {
        if (context == null) {
            return;
        }
        // Opens comic detail using the card's doc id and title, with fixed arguments false, -1 and
        // false.
        ComicRouter.toDetail(((AppCompatActivity) context), card.docid, card.title, false, -1, false);
    }

    /**
     * Show News Page, ready to receive comment when necessary.
     * Whether this is my own profile is decided here from mIsMyProfile.
     *
     * @param card
     * @param ctype
     * @param docId
     * @param scrollToComment
     * @param launchCommentWindow
     * @param isCommentArticleEntrance
     */
    public final void showNewsUI(@NonNull Card card, String ctype, @NonNull String docId, boolean scrollToComment,
                            boolean launchCommentWindow, boolean isCommentArticleEntrance) {
        // Bails out when updateRelatedData left no activity, before the cast below.
        if (context == null) {
            return;
        }

        AppCompatActivity a = (AppCompatActivity) context;
        Intent intent = new Intent(a, NewsActivity.class);

        if (launchCommentWindow) {
            Bundle extraBundle = new Bundle();
            // The comment-window flag travels inside a nested bundle under extra_info, not as a
            // top-level extra.
            extraBundle.putInt("pop_write_comment_window", 1);
            intent.putExtra("extra_info", extraBundle);
        }
        intent.putExtra("docid", docId);
        intent.putExtra("showGifEmotion", card.showGifEmotion);
        // True only on one's own profile when not entered from a comment's article link; for
        // example, own profile with isCommentArticleEntrance true gives false.
        intent.putExtra("is_my_profile", mIsMyProfile && !isCommentArticleEntrance);
        // The scroll extra is added only when true, so the receiver otherwise finds the key
        // absent.
        if (scrollToComment) {
            intent.putExtra("scroll_to_comment", scrollToComment);
        }
        intent.putExtra("source_type", 10001);
        a.startActivity(intent);
    }

    /**
     * Show News or List
     *
     * @param card
     */
    public void showNewsOrList(@NonNull JikeCard card, boolean isCommentArticleEntrance) {
        if (context == null) {
            return;
        }

        // One-fold cards open the list screen and return, skipping the news page and its report
        // 26; other cards go through showNewsUI, which submits it.
        if (card.isOneFold()) {
            DNRListActivity.Companion.launch(context, card);
            return;
        }
        showNewsUI(card, isCommentArticleEntrance);
    }


    public void showNewsUI(@NonNull Card card, boolean isCommentArticleEntrance) {
        // The report uses card.id as its docId, while navigation uses card.docid.
        showNewsUI(card, card.cType, card.docid, false, false, isCommentArticleEntrance);
        new Report.Builder(26)
                .groupId(mCurrentGroupId)
                .groupFromId(mCurrentGroupFromId).page(mPage)
                .docId(card.id)
                .channelId(card.channelId)
                .channelFromId(card.channelFromId)
                .pageId(card.pageId)
                .cType(card.cType)
                .submit();
    }

    /**
     * Show News Comments
     */
    public void reportShowNewsCommentUI(@NonNull Card card) {
        new Report.Builder(912)
                .groupId(mCurrentGroupId)
                .groupFromId(mCurrentGroupFromId)
                .page(mPage)
                .docId(card.docid)
                .pageId(card.pageId)
                .submit();
    }

    public void reportClickShareCardInFeeds(Card card) {
        // Uses fixed page 0 and card 1033 rather than mPage, then also forwards the share click
        // through UserActionUtil with the card's PB type.
        new Report.Builder(801)
                .page(0)
                .card(1033)
                .docId(card.id).pageId(card.pageId)
                .actionId("share")
                .impressionId(card.impId)
                .submit();
        UserActionUtil.reportClickShareInFeeds(context, card, ReportPbUtil.fromCardToPBCardType(card));
    }

    /**
     * Show topic page
     *
     * @param url
     * @param docId
     */
    public void showTopicUI(String url, String docId) {
        if (context == null) {
            return;
        }
        // The doc id is appended after a literal '?', so the url is expected to carry no query
        // string of its own.
        TopicWebActivity.launch((AppCompatActivity) context, url + "?wellatro_docid=" + docId);
    }

    public void showProfileCommentMoreDialog(@NonNull final View currentView, @NonNull final ProfileCommentWrapper comment) {
        // The sheet is shown only for a live AppCompatActivity; a finishing or non-AppCompat
        // context shows nothing.
        if (context instanceof AppCompatActivity && !((Activity) context).isFinishing()) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            // Own profile offers a single remove option; other profiles offer a single accuse
            // option. Either way, the selected index is always 0.
            if (mIsMyProfile) {
                showActionSheet(activity, new String[]{context.getResources().getString(2131886538)},
                        new ActionSheetOptionListener() {
                            @Override
                            public void selectOption(int which) {
                                switch (which) {
                                    case 0:
                                        removeComment(comment, currentView);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            } else {


                showActionSheet(activity, new String[]{context.getResources().getString(2131886476)},
                        new ActionSheetOptionListener() {
                            @Override
                            public void selectOption(int which) {
                                switch (which) {
                                    case 0:
                                        accuseComment(comment);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }
        }
    }


    public final void removeComment(final ProfileCommentWrapper item, final View view) {

        // A null wrapper returns before any report is sent or request is made.
        if (item == null) {
            return;
        }

        // Report 915 is sent with fixed page 100 before the request, so it counts attempts, not
        // successes.
        new Report.Builder(915).page(100).submit();

        CommentRequest deleteRequest;
        Comment data = new Comment();
        Card card = item.getProfileCommentAsCard();
        // A top-level comment is deleted by its comment id under comment(); a reply is deleted by
        // its reply id under reply(). Both requests carry the wrapper as a card.
        if (!item.isReply()) {
            data.id = item.getCommentId();
            deleteRequest = CommentRequest.newBuilder().comment(data).card(card).build();
        } else {
            data.id = item.getReplyId();
            deleteRequest = CommentRequest.newBuilder().reply(data).card(card).build();
        }

        AutoDisposalUseCase<CommentRequest, CommentResponse> aduc =
                new DeleteCommentUseCase(Schedulers.io(), AndroidSchedulers.mainThread());
        // Binding to lifecycleOwner ties the request to that lifecycle, so it is disposed with it.
        aduc.setLifecycleOwner(lifecycleOwner);
        aduc.execute(deleteRequest, new DefaultDisposableObserver<CommentResponse>() {
            @Override
            public void onNext(CommentResponse commentResponse) {
                CustomizedToastUtil.showPrompt(2131886548, true);
                // On success, a profile adapter removes the row by the wrapper's comment id, and a
                // news adapter removes the row holding the clicked view.
                if (adapter instanceof ProfileFeedAdapter) {
                    ((ProfileFeedAdapter) adapter).notifyItemRemoved(item.getCommentId());
                } else if (adapter instanceof INewsAdapter) {
                    ((INewsAdapter)adapter).removeRow(view);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure only shows the error prompt; the row stays in the adapter.
                CustomizedToastUtil.showPrompt(2131886587, false);
            }
        });

    }

    public final void accuseComment(ProfileCommentWrapper comment) {
        // The comment counts as a reply when it has a replyTo target; the accuse dialog is keyed
        // by the comment id and doc id.
        boolean isReply = comment.getReplyTo() != null;
        AccuseDialogHelper.showCommentDialog(context, isReply, comment.getCommentId(), comment.getDocId());
    }

    /**
     * Show Audio
     */
    public void showAudio(ContentCard contentCard) {
        MediaReportElement mediaReportElement = MediaReportElement.newInstance()
                .fromAudioCard(contentCard)
                .actionSrc(4);
        // Passes the card's full JSON content to the track player along with a media report
        // element with action source 4.
        XimaRouterActivity.launchToTrackDirectly(getActivity(context),
                contentCard.fullJsonContent,
                mediaReportElement);
    }

    public void showProfileCardDialog(@NonNull final View currentView, @NonNull final Card card) {
        if (context instanceof AppCompatActivity && !((Activity) context).isFinishing()) {
            final AppCompatActivity activity = (AppCompatActivity) context;
            // The card must implement IProfileInfo, or this cast throws before any sheet is shown.
            final String feedId = ((IProfileInfo) card).getProfileInfo().feedId;
            final String docId = card.docid;
            if (mIsMyProfile) {
                showActionSheet(activity, new String[]{context.getResources().getString(2131886538)},
                        new ActionSheetOptionListener() {
                            @Override
                            public void selectOption(int which) {
                                switch (which) {
                                    case 0:
                                        // Passes the doc id as removeItem's feedId argument and
                                        // the feed id as its ugcId argument.
                                        removeItem(currentView, docId, feedId);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            } else {
                showActionSheet(activity, new String[]{context.getResources().getString(2131886476)},
                        new ActionSheetOptionListener() {
                            @Override
                            public void selectOption(int which) {
                                switch (which) {
                                    case 0:
                                        // The feedback screen receives card.id, not card.docid.
                                        showArticleFeedbackUI(activity, card.id);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
            }

        }

    }

    /**
     * Only position 0 reaches the listener; other positions and cancel do nothing. The fragment is
     * shown with no tag through the activity's support fragment manager.
     */
    public static void showActionSheet(@NonNull AppCompatActivity activity, String[] items, @NonNull final ActionSheetOptionListener optionListener) {
        ActionSheetDialogFragment actionSheetDialogFragment = ActionSheetDialogFragment.create(items, new ActionSheetDialogFragment.OnActionClickListener() {
            @Override
            public void onActionClick(int position, String action) {
                if (position == 0) {
                    optionListener.selectOption(position);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        actionSheetDialogFragment.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Callback for the chosen action-sheet option; showActionSheet only ever calls it with 0.
     */
    public interface ActionSheetOptionListener {
        void selectOption(int which);
    }

    public final void removeItem(final View currentView, final String feedId, String ugcId) {
        // Report 915 with page 100 is sent before the request, as in removeComment.
        new Report.Builder(915).page(100).submit();
        // The use case takes lists, so the single ids are wrapped in one-element lists.
        List<String> ugcIds = new ArrayList<>(1);
        ugcIds.add(ugcId);
        List<String> feedIds = new ArrayList<>(1);
        feedIds.add(feedId);
        // Bound to the context cast as a LifecycleOwner rather than the lifecycleOwner field. This
        // works for the AppCompatActivity stored by updateRelatedData, which implements it.
        new DeleteUgcUseCase((LifecycleOwner) context, Schedulers.io(), AndroidSchedulers.mainThread()).execute(DeleteUgcUseCase.Request.create(ugcIds, feedIds), new DisposableObserver<DeleteUgcUseCase.Response>() {

            // Errors show nothing, so a failed request leaves the row and shows no prompt.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(DeleteUgcUseCase.Response response) {
                // Success is read from the response flag, not from onError. On success the row is
                // removed by feedId or by view, and UGCRemovedEvent tells other subscribers the
                // item is gone.
                if (response.mbIsSuccessful) {
                    CustomizedToastUtil.showPrompt(2131886548, true);
                    if (adapter instanceof ProfileFeedAdapter) {
                        ((ProfileFeedAdapter) adapter).notifyItemRemoved(feedId);
                    } else if (adapter instanceof INewsAdapter) {
                        ((INewsAdapter) adapter).removeRow(currentView);
                    }
                    EventBus.getDefault().post(new UGCRemovedEvent(feedId));
                } else {
                    String errorMsg = response.mErrorMsg;
                    // Falls back to a resource string when the server message is null or empty.
                    CustomizedToastUtil.showPrompt(TextUtils.isEmpty(errorMsg) ? ResourceUtil.getString(2131886547) : errorMsg, false);
                }
            }
        });

    }

    public final void showArticleFeedbackUI(Activity a, String docId) {
        Intent intent = new Intent(a, DocFeedbackActivity.class);
        intent.putExtra("docid", docId);
        // The feedback screen is told to delete the card from the repository only on one's own
        // profile.
        intent.putExtra("need_delete_card_from_repo", mIsMyProfile);
        a.startActivity(intent);
        // Enter and exit animations are overridden right after the launch, so they apply to this
        // transition.
        a.overridePendingTransition(2130772099, 2130772059);
    }

    public static AppCompatActivity getActivity(Context context) {
        if (context == null) {
            return null;
        }

        // Walks the wrapper chain through getBaseContext until an AppCompatActivity appears. For
        // example, a ContextThemeWrapper around an AppCompatActivity yields the activity on the
        // second pass. A plain Activity or a non-wrapper base ends the loop and returns null.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Follow a user; guests are asked to log in first.
     *
     * @param cardUtk
     */
    public void followFriend(final String cardUtk) {
        if (null == context) {
            return;
        }
        // The active account is dereferenced without a null check, so one must exist.
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        OnLoginStateListener onLoginListener = new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent data) {
                _followFriend(cardUtk);
            }

            @Override
            public void onLoginCancel() {

            }
        };
        // Guests go to light login and are followed only in onLoginSuccess; cancelling follows no
        // one. Request code -1 is used.
        if (account.isGuestAccount()) {
            ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(
                    context,
                    onLoginListener,
                    -1,
                    NormalLoginPosition.USER_PROFILE);
            return;
        }

        _followFriend(cardUtk);
    }


    /**
     * Follow Action
     */
    public final void _followFriend(final String utk) {
        // Posts a follow-state event with (true, false) before the request starts. After that it
        // posts (false, true) on success or (false, false) on failure, so subscribers can track
        // the request.
        EventBus.getDefault().post(new UpdateFollowStateEvent(utk, true, false));

        AutoDisposalUseCase aduc = FollowTaskProvider.provideCreatingFollowerTask();
        aduc.setLifecycleOwner(lifecycleOwner);
        aduc.execute(new BaseUserRequest(utk), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> result) {
                // A fans-count event with 0 for this utk comes before the final follow state;
                // unfollow sends 1 instead.
                EventBus.getDefault().post(new UpdateFansCountEvent(utk, 0));
                EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, true));
            }

            @Override
            public void onError(Throwable e) {
                // Disposal because the lifecycle ended posts no state event and no error tip.
                if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                EventBus.getDefault().post(new UpdateFollowStateEvent(utk, false, false));
                FollowingErrorTipsUtil.showErrorTips(e);
            }
        });
    }


    public void unFollowFriend(final String cardUtk) {

        // Posts a follow-state event with (true, true) before the request, then (false, false) on
        // success or (false, true) on failure. No login check is made here, unlike followFriend.
        EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, true, true));

        AutoDisposalUseCase aduc = FollowTaskProvider.provideDeleteFollowingTask();
        aduc.setLifecycleOwner(lifecycleOwner);
        aduc.execute(new BaseUserRequest(cardUtk), new DefaultDisposableObserver<List<UserFriend>>() {
            @Override
            public void onNext(List<UserFriend> result) {
                EventBus.getDefault().post(new UpdateFansCountEvent(cardUtk, 1));
                EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, false, false));
            }

            @Override
            public void onError(Throwable e) {
                // Disposal because the lifecycle ended is ignored, as in _followFriend; other
                // failures restore the state without showing a tip.
                if (e instanceof DisposeDueToReachEndLifecycleEventException) {
                    return;
                }
                EventBus.getDefault().post(new UpdateFollowStateEvent(cardUtk, false, true));
            }
        });

        // Report 923 is submitted right after the request starts, whatever its outcome.
        new Report.Builder(923)
                .page(mPage)
                .submit();

    }

    public boolean isColdBoot(Context context) {
        // Only a ProfileFeedAdapter knows about cold boot; any other adapter gives false.
        if (adapter instanceof ProfileFeedAdapter) {
            return ((ProfileFeedAdapter) adapter).isColdBoot();
        }
        return false;
    }

    public boolean isMyProfile() {
        return mIsMyProfile;
    }
}
