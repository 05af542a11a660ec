/*
 * Drives one message-center tab: it loads messages through two use cases, sorts them into display
 * rows, and turns taps on rows into screen launches plus analytics reports. start fetches new
 * messages and falls back to loadHistory when this tab's share of them is empty. Both paths pass
 * the result through MessageFeedData.fromMessageList, save the tab's messages to the shared
 * MessageRepository and hand the rows to the view. mType fixes the tab, and with it which half of
 * the sorted data is used, which unread counter is cleared and which tab label goes into reports.
 * showCommentDetail and showDetailNotification dispatch on message type or action, and both can
 * end in doAction; destroy disposes both use cases.
 */
package com.wellatro.news.ui.message.presentation.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadManagerUtil;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.BaseMessage;
import com.wellatro.news.data.message.CommentMessage;
import com.wellatro.news.data.message.DeleteCommentMessage;
import com.wellatro.news.data.message.FavoriteCommentMessage;
import com.wellatro.news.data.message.FavoriteContentMessage;
import com.wellatro.news.data.message.NestedFavoriteUgcMessage;
import com.wellatro.news.data.message.NestedMessage;
import com.wellatro.news.data.message.NotificationMessage;
import com.wellatro.news.data.message.ReplyCommentMessage;
import com.wellatro.news.data.message.ShareNoticeMessage;
import com.wellatro.news.deeplink.DeepLinkActionData;
import com.wellatro.news.event.ui.MessageCountUpdateEvent;
import com.wellatro.news.follow.presentation.ui.UserFriendActivity;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.message.data.source.MessageRepository;
import com.wellatro.news.ui.message.domain.interactor.GetHistoryMessageListUseCase;
import com.wellatro.news.ui.message.domain.interactor.GetNewMessageListUseCase;
import com.wellatro.news.ui.message.domain.interactor.Request;
import com.wellatro.news.ui.message.domain.interactor.Response;
import com.wellatro.news.ui.message.presentation.MessageFeedContract;
import com.wellatro.news.ui.message.presentation.ui.FeedItemData;
import com.wellatro.news.ui.message.presentation.ui.NestedUserActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePageActivity;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MessageFeedPresenter implements MessageFeedContract.Presenter {
    /**
     * Used both to start activities and as the report context. showCommentDetail and doAction case
     * 3 also need it to be an Activity; showCommentDetail checks this, doAction casts it directly.
     */
    public final Context mContext;
    /**
     * Tab key. It is compared with the same string isInteractiveTab checks, and any other value,
     * including null, is treated as the notification tab everywhere in this class.
     */
    public final String mType;
    @NonNull
    public final MessageFeedContract.View mFragment;
    public final GetHistoryMessageListUseCase mGetHistoryUseCase;
    public final GetNewMessageListUseCase mGetNewUseCase;

    /**
     * The view receives this presenter before mType and the use cases are assigned. Both use cases
     * are built on the single MessageRepository instance, which is also where loaded lists are
     * saved.
     */
    public MessageFeedPresenter(@NonNull MessageFeedContract.View fragment, String type, Context context) {
        mFragment = fragment;
        fragment.setPresenter(this);
        mType = type;
        mContext = context;
        mGetHistoryUseCase = new GetHistoryMessageListUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), MessageRepository.getInstance());
        mGetNewUseCase = new GetNewMessageListUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                MessageRepository.getInstance());
    }

    @Override
    public void start() {
        // A fresh request is built from mType on each call, so repeated start calls each run their
        // own query.
        Request request = Request.create(mType);
        mGetNewUseCase.execute(request, new DefaultDisposableObserver<Response>() {
            @Override
            public void onNext(Response result) {
                MessageFeedData data = MessageFeedData.fromMessageList(result.mList);
                // Only this tab's half of the sorted data decides the fallback. For example, a
                // result holding only type 0 messages leaves the interactive half empty, so an
                // interactive tab loads history instead.
                if (getBaseMsgList(data).isEmpty()) {
                    loadHistory();//若是新消息为空，就去拉取历史消息
                } else {
                    // The fetched messages are saved and shown only when non-empty. An empty
                    // result leaves all display work to loadHistory's observer.
                    MessageRepository.getInstance().saveMsgList(getBaseMsgList(data), request.type);
                    if (mFragment != null) {
                        mFragment.setMessageList(getFeedDataList(data), result.mbHasMore);
                        mFragment.messageLoaded();
                    }
                }

                // Runs after either branch, so the tips are cleared even when the view is later
                // filled by the history fallback.
                UpdateFlagsUtil.getInstance().clearMessageUpdateTips();
                // The tab-specific clear and the event post are skipped when the counter is
                // already zero, so no redundant count event is sent.
                if (UpdateFlagsUtil.getInstance().getMessageUpdateCount() != 0) {
                    if (TextUtils.equals("互动", mType)) {
                        UpdateFlagsUtil.getInstance().clearInteractiveMsgCount();
                    } else {
                        UpdateFlagsUtil.getInstance().clearNotificationMsgCount();
                    }
                    // The event carries the count and tips read after this tab's counter was
                    // cleared, so listeners get the value left over.
                    EventBus.getDefault().post(new MessageCountUpdateEvent(UpdateFlagsUtil.getInstance().getMessageUpdateCount(),
                            UpdateFlagsUtil.getInstance().getMessageUpdateBean().updateTips));
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Both are disposed, because start may have triggered either use case, or both through the
        // history fallback.
        mGetHistoryUseCase.dispose();
        mGetNewUseCase.dispose();
    }

    @Override
    public boolean isInteractiveTab() {
        return TextUtils.equals(mType, "互动");
    }

    @Override
    public boolean needShowAllowPush() {
        // True only while system notifications are off and the prompt has not been marked as
        // shown. closeAllowPushNotification sets that mark, after which this always returns false.
        return !YdPushUtil.isNotificationsEnabled() && !GlobalConfig.getInstance().getAlreadyShowAllowNotificationInMessageCenter();
    }

    @Override
    public void clickProfile(String utk) {
        // An empty user key returns before any report or launch.
        if(TextUtils.isEmpty(utk)){
            return;
        }
        int reportFrom;
        String reportEventName;
        // The target user is compared with the active account. Your own profile and someone else's
        // profile use different report ids and event names, but open the same profile screen.
        if(TextUtils.equals(utk,GlobalDataCache.getInstance().getActiveAccount().utk)){
            reportFrom = 910;
            reportEventName = "showProfile";
        }else{
            reportFrom = 913;
            reportEventName = "showProfileGuest";
        }
        ReportProxy.logEvent(mContext,reportEventName,54);
        new Report.Builder(reportFrom).page(54).submit();
        ProfileFeedActivityV2.launchActivity(mContext,utk);
    }

    /**
     * Maps the three nested message types to report action ids. Any other type yields an empty
     * string, which is still passed on to reportClickNestedMessages.
     */
    public String getNestedMessageReportActionId(BaseMessage msg){
        String actionId;
        switch (msg.getMessageType()) {
            case 110:
                actionId = "ugc_like";
                break;
            case 90:
                actionId = "follow";
                break;
            case 80:
                actionId = "like";
                break;
            default:
                actionId = "";
        }
        return actionId;
    }

    @Override
    public void showNestedUserList(BaseMessage msg) {
        // The list screen opens first, and the click report is sent afterwards.
        NestedUserActivity.lauchActivity(mContext,msg);
        String actionId = getNestedMessageReportActionId(msg);
        reportClickNestedMessages(msg.getMessageType(),actionId);
    }

    @Override
    public void showCommentDetail(BaseMessage msg) {
        // Without a live Activity nothing is launched or reported, including the generic click
        // report at the end.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        String webUrl;
        Activity activity = (Activity) mContext;

        // Types 8 and 9 open a web page whose address ends in the comment id. Types 1, 2 and 7
        // open the native comment detail screen for the same comment id and its document id. Each
        // branch casts to the class it expects, so a type must always arrive with the matching
        // message class.
        if (msg.getMessageType() == 8) {
            webUrl = "https://atlas.newsapp.example/quora/reply/" + ((FavoriteCommentMessage) msg).commentId;
            TopicWebActivity.launch(activity, webUrl);
            reportClickNormalCard(null,msg.id,msg.type);
        } else if (msg.getMessageType() == 9) {
            webUrl = "https://atlas.newsapp.example/quora/reply/" + ((ReplyCommentMessage) msg).commentId;
            TopicWebActivity.launch(activity, webUrl);
            reportClickNormalCard(null,msg.id,msg.type);
        } else if (msg.getMessageType() == 1) {
            ReplyCommentMessage reply = (ReplyCommentMessage) msg;
            CommentDetailActivity.launchActivity(activity, reply.commentId, reply.docid, 0);
            reportClickNormalCard(reply.docid,msg.id,msg.type);
        } else if (msg.getMessageType() == 2) {
            FavoriteCommentMessage comment = (FavoriteCommentMessage) msg;
            CommentDetailActivity.launchActivity(activity, comment.commentId, comment.docid, 0);
            reportClickNormalCard(comment.docid,msg.id,msg.type);
        } else if (msg.getMessageType() == 7) {
            CommentMessage comment = (CommentMessage) msg;
            CommentDetailActivity.launchActivity(activity, comment.commentId, comment.docid, 0);
            reportClickNormalCard(comment.docid,msg.id,msg.type);
        } else if (msg.getMessageType() == 80 && !((NestedMessage) msg).info.isEmpty()) {
            // Only the first nested entry is opened. The list is assumed to hold
            // FavoriteCommentMessage entries.
            FavoriteCommentMessage comment = (FavoriteCommentMessage) ((NestedMessage)msg).info.get(0);
            CommentDetailActivity.launchActivity(activity, comment.commentId, comment.docid, 0);
            reportClickNestedMessages(msg.getMessageType(),getNestedMessageReportActionId(msg));
        } else if (msg.getMessageType() == 11) {
            FavoriteContentMessage favorite = (FavoriteContentMessage) msg;
            // Video items open the vine player; all other items open the news page with a fixed
            // source tag. The nested type 110 branch below repeats this choice.
            if (favorite.isVideo) {
                new VineNavigator(activity, 5).setActionDocid(favorite.docid).navigate(activity);
            } else {
                NewsActivity.launchActivity((Activity) mContext, favorite.docid, Card.PageType.News, -1, null,"favouriteMessage");
            }
            reportClickNormalCard(favorite.docid,msg.id,msg.type);
        } else if (msg.getMessageType() == 110 && !((NestedMessage) msg).info.isEmpty()) {
            FavoriteContentMessage favorite = ((NestedFavoriteUgcMessage)msg).info.get(0);
            if (favorite.isVideo) {
                new VineNavigator(activity, 5).setActionDocid(favorite.docid).navigate(activity);
            } else {
                NewsActivity.launchActivity((Activity) mContext, favorite.docid, Card.PageType.News, -1, null,"favouriteMessage");
            }
            reportClickNestedMessages(msg.getMessageType(),getNestedMessageReportActionId(msg));
        } else if (msg.getMessageType() == 13) {
            ProfileFeedActivityV2.launchActivity(mContext,msg.utk);
            // This branch reports the numeric message type from getMessageType(), while the other
            // normal-card branches pass msg.type.
            reportClickNormalCard(null,msg.id,msg.getMessageType());
        } else if (msg.getMessageType() == 90) {
            // The nested report below is sent even when the info list is empty and no profile
            // opens.
            if (msg instanceof NestedMessage && !((NestedMessage) msg).info.isEmpty()) {
                NestedMessage<BaseMessage> nestedMessage=(NestedMessage) msg;
                BaseMessage followerMessage=nestedMessage.info.get(0);
                String utk=followerMessage.utk;
                // Falls back to the outer message's user key when the first follower entry has
                // none.
                if(TextUtils.isEmpty(utk)){
                    utk=msg.utk;
                }
                ProfileFeedActivityV2.launchActivity(mContext,utk);
            }
            reportClickNestedMessages(msg.getMessageType(),getNestedMessageReportActionId(msg));
        } else if (msg.getMessageType() == 21) {
            ShareNoticeMessage message = (ShareNoticeMessage) msg;
            // Both early returns in this branch also skip the generic report at the end of the
            // method.
            if (TextUtils.isEmpty(message.mAction) || TextUtils.isEmpty(message.mActionParam)) {
                return;
            }

            JSONObject obj = DeepLinkActionData.convert(message.mActionParam);
            if (obj == null) {
                return;
            }

            // The action name picks the processor, and the parsed parameters become its data. The
            // docid reported next is read from the same object, and is empty if the parameters
            // have no docid.
            new TemplateProcessor().actionProcessor(message.mAction).dataParser(null, obj).updateContext(mContext).processAction();
            reportClickNormalCard(obj.optString("docid"),msg.id,msg.type);
        } else if (msg.getMessageType() == 22) {
            DeleteCommentMessage message = (DeleteCommentMessage) msg;
            // Type 22 uses the same action and parameter dispatch as notification messages.
            doAction(message.action, message.actionParam);
        }

        // Sent for every message that gets past the Activity check and the type 21 early returns,
        // whether or not a branch matched.
        new Report.Builder(3055).submit();
        ReportProxy.logEvent(ContextUtil.getContext(),"clickMessageItem");
    }

    /**
     * Reports a click on a grouped message. The tab label comes from isInteractiveTab, so it
     * follows mType.
     */
    public final void reportClickNestedMessages(int messageType,String actionId){
        new Report.Builder(924)
                .page(158)
                .messageCenterTab(isInteractiveTab()?"互动":"通知")
                .extraParams("message_type",messageType)
                .actionId(actionId)
                .submit();
    }

    /**
     * Reports a click on a single message. docid may be null when the message has no document.
     */
    public final void reportClickNormalCard(String docid,String messageId,int messageType){
        new Report.Builder(926)
                .page(158)
                .messageCenterTab(isInteractiveTab()?"互动":"通知")
                .extraParams("doc_id",docid)
                .extraParams("message_id",messageId)
                .extraParams("message_type",messageType)
                .submit();
    }

    @Override
    public void closeAllowPushNotification() {
        // Only records the flag. needShowAllowPush reads it, so the prompt stays hidden
        // afterwards.
        GlobalConfig.getInstance().setAlreadyShowAllowNotificationInMessageCenter(true);
    }

    @Override
    public void turnOnSystemSettingPage() {
        new Report.Builder(3245).page(54).submit();
        // The report is sent before the view is asked to open the system notification settings.
        mFragment.onGoNotification();
    }

    @Override
    public void showAllowPushNotification() {
        new Report.Builder(3244).page(54).submit();
    }

    @Override
    public void showDetailNotification(BaseMessage msg) {
        // Any other message class is ignored, with no navigation and no report.
        if (!(msg instanceof NotificationMessage)) {
            return;
        }

        NotificationMessage message = (NotificationMessage)msg;
        doAction(message.action, message.actionParam);

        String docid = null;
        // Only actions 7 and 2 take a docid from actionParam, and the report for every other
        // action carries a null docid.
        if (message.action == 7
                || message.action == 2) {
            // 需要上报docid时，docid字段存放在actionParam中
            docid = message.actionParam;
        }
        reportClickNormalCard(docid,msg.id,msg.type);
    }

    /**
     * Dispatches a notification action code with its single string parameter. Codes 1 to 7 each
     * open a screen or start a download, and unknown codes do nothing. Cases that need the
     * parameter return early when it is empty, which also skips their event log.
     */
    public final void doAction(int action, String actionParam) {
        switch (action) {
            case 1: {
                if (TextUtils.isEmpty(actionParam)) {
                    return;
                }

                String url = actionParam;
                // The lower-cased copy is used only for the scheme test, so the launched URL keeps
                // its original case.
                String lowerUrl = actionParam.toLowerCase();
                // Non-http(s) parameters fall through with no launch and no event log.
                if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
                    final String cookie = GlobalDataCache.getInstance().getCookie();
                    if (cookie != null) {
                        String cookieValue = cookie;
                        // The 11-character prefix is stripped, so "JSESSIONID=abc" becomes "abc".
                        // A cookie without the prefix is sent unchanged.
                        if (cookie.startsWith("JSESSIONID=")) {
                            cookieValue = cookie.substring(11);
                        }
                        try {
                            Uri uri = Uri.parse(url);
                            // The session id goes only to the app's own sites, over https.
                            if ("https".equalsIgnoreCase(uri.getScheme()) && uri.getHost() != null
                                    && ("." + uri.getHost().toLowerCase()).endsWith(".newsapp.example")) {
                                // Prefixing a dot before the suffix test means the bare domain and
                                // its subdomains match, but a host that only ends in the same
                                // letters without a dot boundary does not.
                                url = uri.buildUpon().appendQueryParameter("sid", cookieValue).toString();
                            }
                        } catch (NullPointerException ignored) {}
                    }

                    // A failed launch is swallowed, and the event below is still logged.
                    try {
                        final Intent intent = new Intent(mContext, HipuWebViewActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {}

                    ReportProxy.logEvent(mContext, "clickNoticeWebView");
                }
                break;
            }
            // Opens the document given by the parameter with source type 0.
            case 2: {
                if (TextUtils.isEmpty(actionParam)) {
                    return;
                }
                Intent i = new Intent(mContext, NewsActivity.class);
                i.putExtra("docid", actionParam);
                i.putExtra("source_type", 0);
                mContext.startActivity(i);
                ReportProxy.logEvent(mContext, "clickNoticeOpenDoc");
                break;
            }
            case 7: {
                // Same launch as case 2, with an extra flag asking the page to scroll to comments.
                // Unlike case 2 it has no empty-parameter check and logs no event.
                Intent i = new Intent (mContext, NewsActivity.class);
                i.putExtra("docid", actionParam);
                i.putExtra("source_type", 0);
                i.putExtra("scroll_to_comment", true);
                mContext.startActivity(i);
                break;
            }
            case 3: {
                if (TextUtils.isEmpty(actionParam)) {
                    return;
                }
                Channel c = new Channel();
                c.name = actionParam;
                // Casts the context directly, so this action requires an Activity context. The
                // channel is searched by name only.
                ChannelRouter.searchChannel((Activity) mContext, c);
                ReportProxy.logEvent(mContext, "clickNoticeOpenChannel");
                break;
            }
            case 4: {
                if (TextUtils.isEmpty(actionParam)) {
                    return;
                }
                AdvertisementCard card = new AdvertisementCard();
                card.actionUrl = actionParam;

                String name = null;
                try {
                    Uri uri = Uri.parse(actionParam);
                    String path = uri.getPath();
                    // The file name is the last segment of the URL path. For example, path
                    // "/files/app.apk" has its last slash at index 6, so substring(7) gives
                    // "app.apk". A null path throws into the catch below and leaves name null.
                    name = path.substring(path.lastIndexOf('/') + 1);
                } catch (NullPointerException ignored) {}

                // A null name, or an empty one from a path ending in a slash, becomes "unknown".
                if (TextUtils.isEmpty(name)) {
                    name = "unknown";
                }
                // A resource string is placed in front of the file name to form the download's
                // loading text.
                String loadingText = mContext.getResources().getString(2131886574);
                AdDownloadManagerUtil.downloadFile(mContext, card, loadingText + name, name, false, -1);
                ReportProxy.logEvent(mContext, "clickNoticeDownloadApk");
                break;
            }
            case 5: {
                EditProfilePageActivity.launch(mContext);
                break;
            }
            case 6: {
                final HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                // Needs a signed-in account with a user key. Otherwise nothing opens.
                if (account != null && !TextUtils.isEmpty(account.utk)) {
                    UserFriendActivity.launchActivity(mContext, account.utk, 1);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void loadHistory() {
        // Like start, builds its own request from mType. Unlike start, it saves and shows the
        // result even when empty, so it always ends with messageLoaded.
        final Request request = Request.create(mType);
        mGetHistoryUseCase.execute(request, new DefaultDisposableObserver<Response>() {
            @Override
            public void onNext(Response result) {
                MessageFeedData data = MessageFeedData.fromMessageList(result.mList);
                // Only this tab's half of the sorted data is saved, under the request's type.
                MessageRepository.getInstance().saveMsgList(getBaseMsgList(data), request.type);
                if (mFragment != null) {
                    mFragment.setMessageList(getFeedDataList(data), result.mbHasMore);
                    mFragment.messageLoaded();
                }
            }
        });
    }

    public final List<BaseMessage> getBaseMsgList(MessageFeedData data){
        // Picks the raw-message half for this tab. getFeedDataList picks the matching row half,
        // and the two lists line up index by index.
        return TextUtils.equals("互动", mType) ? data.mInteractiveMsgs : data.mNotificationMsgs;
    }

    public final List<FeedItemData> getFeedDataList(MessageFeedData data){
        return TextUtils.equals("互动", mType) ? data.mInteractiveMsgList : data.mNotificationMsgList;
    }

    /**
     * Holds two pairs of lists, one pair per tab. In each pair the row list and the raw-message
     * list grow together, so index i of one matches index i of the other.
     */
    public static class MessageFeedData {
        public final List<FeedItemData> mInteractiveMsgList = new ArrayList<>();
        public final List<BaseMessage> mInteractiveMsgs = new ArrayList<>();
        public final List<FeedItemData> mNotificationMsgList = new ArrayList<>();
        public final List<BaseMessage> mNotificationMsgs = new ArrayList<>();

        /**
         * A null or empty input gives four empty lists. Each message is sorted by its type: types
         * 0 and 10 go to the notification pair, the other listed types go to the interactive pair,
         * and unlisted types are dropped. The first FeedItemData argument is the row kind chosen
         * per type.
         */
        public static MessageFeedData fromMessageList(List<BaseMessage> list) {
            MessageFeedData feedData = new MessageFeedData();
            List<FeedItemData> msgList = feedData.mInteractiveMsgList;
            List<BaseMessage> baseMsgList = feedData.mInteractiveMsgs;
            List<FeedItemData> newsDataList = feedData.mNotificationMsgList;
            List<BaseMessage> newsBaseMsgList = feedData.mNotificationMsgs;
            if (list != null && !list.isEmpty()) {
                for (int i=0; i<list.size(); i++) {
                    BaseMessage msg = list.get(i);
                    switch (msg.getMessageType()) {
                        // Type 0 is cast to NotificationMessage, and its action picks the row
                        // kind. Action 6 gives kind 6, and any other action gives kind 10.
                        case 0:
                            if (((NotificationMessage)msg).action
                                    == 6) {
                                newsDataList.add(new FeedItemData(6, msg));
                                newsBaseMsgList.add(msg);
                            } else {
                                newsDataList.add(new FeedItemData(10, msg));
                                newsBaseMsgList.add(msg);
                            }
                            break;
                        // Case pairs share a row kind. Types 1 and 9 give kind 5, and types 2 and
                        // 8 give kind 8.
                        case 1:
                        case 9:
                            msgList.add(new FeedItemData(5, msg));
                            baseMsgList.add(msg);
                            break;
                        case 2:
                        case 8:
                            msgList.add(new FeedItemData(8, msg));
                            baseMsgList.add(msg);
                            break;
                        case 7:
                            msgList.add(new FeedItemData(11, msg));
                            baseMsgList.add(msg);
                            break;
                        case 11:
                            msgList.add(new FeedItemData(13, msg));
                            baseMsgList.add(msg);
                            break;
                        case 13:
                            msgList.add(new FeedItemData(6, msg));
                            baseMsgList.add(msg);
                            break;
                        case 21:
                            msgList.add(new FeedItemData(14, msg));
                            baseMsgList.add(msg);
                            break;
                        case 80:
                            msgList.add(new FeedItemData(9, msg));
                            baseMsgList.add(msg);
                            break;
                        case 90:
                            msgList.add(new FeedItemData(7, msg));
                            baseMsgList.add(msg);
                            break;
                        case 110:
                            msgList.add(new FeedItemData(16, msg));
                            baseMsgList.add(msg);
                            break;
                        case 22:
                            msgList.add(new FeedItemData(17, msg));
                            baseMsgList.add(msg);
                            break;
                        // Type 10 is the only type besides 0 that lands in the notification pair.
                        case 10:
                            newsDataList.add(new FeedItemData(12, msg));
                            newsBaseMsgList.add(msg);
                            break;
                        // Unlisted types are dropped from both pairs, so they never reach the view
                        // or the repository.
                        default:
                            break;
                    }
                }
            }
            return feedData;
        }
    }
}
