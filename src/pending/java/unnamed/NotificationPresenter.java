/*
 * Drives the message center list for one tab, whose kind is fixed by tabType. start runs the
 * initial-load use case and falls back to loadMessages when this tab's bucket comes back empty;
 * either path splits the batch with MessageBuckets.fromMessages, saves this tab's messages to
 * CommentRepository and hands the matching feed items to the view. Click handlers cast each
 * message by its numeric type, open the matching screen and log analytics through ActionLogger and
 * ActionTracker. handleAction turns a notification action code plus parameter into navigation, and
 * both notification messages and type-22 messages use it.
 */
package unnamed;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.Channel;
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
import com.wellatro.news.follow.presentation.ui.UserFriendActivity;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.message.presentation.ui.FeedItemData;
import com.wellatro.news.ui.message.presentation.ui.NestedUserActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePageActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NotificationPresenter implements MessagePresenter {
    /**
     * Built with the io and main-thread schedulers and the shared CommentRepository; used by
     * loadMessages and disposed in destroy.
     */
    public final FetchUseCase loadUseCase;
    /**
     * Used only by start for the first load; disposed in destroy along with loadUseCase.
     */
    public final AdDataUseCase initialLoadUseCase;
    /**
     * Compared against one fixed tab name to choose between the main and extra buckets and to pick
     * the tab name sent with analytics events.
     */
    public final String tabType;
    /**
     * Must be an Activity for action 3 and for item clicks; item clicks return early otherwise,
     * while action 3 casts it directly.
     */
    public final Context context;
    @NonNull
    public final MessageView view;

    public NotificationPresenter(@NonNull MessageView view, String tabType, Context context) {
        this.view = view;
        // The presenter is handed to the view before tabType, context and both use cases are
        // assigned, so those fields are still null while setPresenter runs.
        this.view.setPresenter(this);
        this.tabType = tabType;
        this.context = context;
        loadUseCase = new FetchUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), CommentRepository.getInstance());
        initialLoadUseCase = new AdDataUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), CommentRepository.getInstance());
    }

    @Override
    public void onNotificationMessage(BaseMessage message) {
        if (!(message instanceof NotificationMessage)) {
            return;
        }
        final NotificationMessage nMsg = (NotificationMessage) message;
        // The action runs before the click is reported, and the report is still sent when
        // handleAction returns early on an empty parameter.
        handleAction(nMsg.action, nMsg.actionParam);
        // Only actions 2 and 7 carry a document id in actionParam, so every other action reports a
        // null doc id.
        String docId = (nMsg.action == 7 ||
                nMsg.action == 2) ?
                nMsg.actionParam : null;
        reportMessageClick(docId, message.id, message.type);
    }

    /**
     * Codes 1 to 7 are handled and any other code does nothing. Codes 1 to 4 return early on an
     * empty parameter, 5 and 6 ignore the parameter, and 7 uses it unchecked.
     */
    public final void handleAction(int action, String param) {
        switch (action) {
            case 1:
                if (TextUtils.isEmpty(param)) {
                    return;
                }
                boolean webLink = false;
                // The lowercased copy is used only to test the scheme, so an upper-case HTTPS
                // scheme also qualifies; a parameter with any other scheme opens nothing and logs
                // nothing.
                String url = param.toLowerCase();
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    webLink = true;
                }

                if (webLink) {
                    // lower case is only used for the scheme check
                    url = param;
                    // add sid to webview params
                    String sid = DataCacheManager.getInstance().getAccountUid();
                    if (sid != null) {
                        String JSESSIONID = "JSESSIONID=";
                        // A stored uid such as JSESSIONID=abc123 becomes abc123 before use; a uid
                        // without that prefix is appended as it is.
                        if (sid.startsWith(JSESSIONID)) {
                            sid = sid.substring(JSESSIONID.length());
                        }
                        // Uri.Builder adds sid=abc123 as an encoded query parameter after any
                        // existing ones, keeping the rest of the link intact.
                        try {
                            Uri uri = Uri.parse(url);
                            Uri.Builder builder = uri.buildUpon();
                            builder.appendQueryParameter("sid", sid);
                            url = builder.toString();
                        } catch (NullPointerException e) {
                        }
                    }

                    // If no activity handles the intent, the exception is swallowed and the click
                    // event below is still logged.
                    try {
                        Intent intent = new Intent(context, HipuWebViewActivity.class);
                        intent.putExtra("url", url);
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }

                    // log event
                    ActionTracker.logEvent(context, "clickNoticeWebView");
                }
                break;

            case 2:
                if (TextUtils.isEmpty(param)) {
                    return;
                }

                // start news activity
                Intent newsIntent = new Intent(context, NewsActivity.class);
                newsIntent.putExtra("docid", param);
                newsIntent.putExtra("source_type", 0);
                context.startActivity(newsIntent);

                // log event
                ActionTracker.logEvent(context, "clickNoticeOpenDoc");
                break;

            case 3:
                if (TextUtils.isEmpty(param)) {
                    return;
                }

                Channel chl = new Channel();
                chl.name = param;
                // The parameter becomes the name of a new Channel passed to the search launcher;
                // the cast requires the context to be an Activity.
                ChannelNavigator.launchSearch((Activity) context, chl);

                // log event
                ActionTracker.logEvent(context, "clickNoticeOpenChannel");
                break;

            case 4:
                if (TextUtils.isEmpty(param)) {
                    return;
                }

                AdvertisementCard card = new AdvertisementCard();
                card.actionUrl = param;
                String apkName = null;
                try {
                    Uri pUri = Uri.parse(param);
                    String path = pUri.getPath();
                    // The apk name is the last path segment, so a path ending in /files/app.apk
                    // gives app.apk. A URI with no path throws NullPointerException here, which is
                    // caught, and a path ending in a slash gives an empty name; both fall back to
                    // unknown.
                    int index = path.lastIndexOf('/');
                    apkName = path.substring(index + 1);
                } catch (NullPointerException ex) {
                }

                if (TextUtils.isEmpty(apkName)) {
                    apkName = "unknown";
                }

                // The download subject is a string resource followed directly by the apk name,
                // with no separator added.
                String subject = context.getResources().getString(2131886567) +
                        apkName;
                ApkDownloader.download(context, card, subject,
                        apkName, false, -1);

                // log event
                ActionTracker.logEvent(context, "clickNoticeDownloadApk");
                break;

            case 5:
                EditProfilePageActivity.launch(context);
                break;

            case 6:
                HipuAccount account = DataCacheManager.getInstance().getAccount();
                // Only a logged-in account with a user id opens its friend list; otherwise the
                // action does nothing.
                if (account != null && !TextUtils.isEmpty(account.userId)) {
                    UserFriendActivity.launchActivity(context, account.userId, 1);
                }
                break;
            case 7:
                // start news activity
                Intent newsCommentIntent = new Intent(context, NewsActivity.class);
                newsCommentIntent.putExtra("docid", param);
                newsCommentIntent.putExtra("source_type", 0);
                // Same as action 2 but also asks NewsActivity to scroll to the comments; this
                // branch neither checks the parameter nor logs an event.
                newsCommentIntent.putExtra("scroll_to_comment", true);
                context.startActivity(newsCommentIntent);
                break;
        }
    }

    public final List<BaseMessage> getMessages(MessageBuckets buckets) {
        // Only the tab matching that fixed name reads the main bucket; every other tab, including
        // a null tabType, reads the extra bucket.
        if (TextUtils.equals("\u4e92\u52a8", tabType)) {
            return MessageBuckets.getMessagesOf(buckets);
        }
        return MessageBuckets.getExtraMessagesOf(buckets);
    }

    public final List<FeedItemData> getFeedItems(MessageBuckets buckets) {
        if (TextUtils.equals("\u4e92\u52a8", tabType)) {
            return MessageBuckets.getFeedItemsOf(buckets);
        }
        return MessageBuckets.getExtraFeedItemsOf(buckets);
    }

    /**
     * Gives the action label for the three nested types that report through reportMessageAction;
     * any other type gives an empty string.
     */
    public String getMessageActionName(BaseMessage message) {
        int type = message.getMessageType();
        switch (type) {
            case 80:
                return "like";
            case 90:
                return "follow";
            case 110:
                return "ugc_like";
        }
        return "";
    }

    /**
     * Logs event 924 on page 158 with the tab label chosen by isInteractive; nested message types
     * use this instead of reportMessageClick.
     */
    public final void reportMessageAction(int type, String action) {
        new ActionLogger.EventBuilder(924)
                .page(158)
                .tabName(isInteractive() ? "\u4e92\u52a8" : "\u901a\u77e5")
                .addInt("message_type", type)
                .action(action)
                .send();
    }

    /**
     * Logs event 926 on page 158; docId may be null for messages not tied to a document.
     */
    public final void reportMessageClick(String docId, String messageId, int messageType) {
        new ActionLogger.EventBuilder(926)
                .page(158)
                .tabName(isInteractive() ? "\u4e92\u52a8" : "\u901a\u77e5")
                .addString("doc_id", docId)
                .addString("message_id", messageId)
                .addInt("message_type", messageType)
                .send();
    }

    @Override
    public void loadMessages() {
        // The same parsed flag goes to the use case and, through its interactive field, to
        // saveMessages, so fetch and save agree on the tab.
        final InteractiveFlag interactive = InteractiveFlag.parse(tabType);
        loadUseCase.execute(interactive,
                new DefaultDisposableObserver<MessageBatch>() {
                    @Override
                    public void onNext(MessageBatch messages) {
                        MessageBuckets buckets = MessageBuckets.fromMessages(messages.messages);
                        // Only the bucket belonging to this tab is saved; the other bucket's
                        // messages are not kept for this batch.
                        CommentRepository.getInstance().saveMessages(
                                getMessages(buckets), interactive.interactive);
                        if (view != null) {
                            view.setMessageList(getFeedItems(buckets), messages.hasMore);
                            view.messageLoaded();
                        }
                    }
                });
    }


    @Override
    public void destroy() {
        // Both use cases are disposed because start and loadMessages each run their work on a
        // different one.
        loadUseCase.dispose();
        initialLoadUseCase.dispose();
    }

    @Override
    public boolean canShowNotification() {
        // True only while system push notifications are off and enablePush has not stored its
        // flag; once that flag is set this returns false.
        return !YdPushUtil.isNotificationEnabled() && !GlobalPrefs.getInstance().isAlreadyShowAllNotificationInMessageCenter();
    }

    @Override
    public void openProfile(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        String action = "showProfileGuest";
        int method = 913;
        // Viewing one's own uid logs showProfile with method 910 and any other uid logs
        // showProfileGuest with 913; both open the same profile feed.
        if (TextUtils.equals(uid, DataCacheManager.getInstance().getAccount().userId)) {
            action = "showProfile";
            method = 910;
        }
        ActionTracker.logEventWithValue(context, action, 54);
        new ActionLogger.EventBuilder(method).page(54).send();
        ProfileFeedActivityV2.launchActivity(context, uid);
    }

    @Override
    public void openNestedUser(BaseMessage message) {
        NestedUserActivity.lauchActivity(context, message);
        // Nested messages report an action rather than a click, using the label from
        // getMessageActionName.
        reportMessageAction(message.getMessageType(),
                getMessageActionName(message));
    }

    @Override
    public void reportSettingsClick() {
        new ActionLogger.EventBuilder(3244)
                .page(54)
                .send();
    }

    @Override
    public boolean isInteractive() {
        return TextUtils.equals(tabType, "\u4e92\u52a8");
    }

    @Override
    public void enablePush() {
        // Stores the flag that canShowNotification checks, so it returns false afterwards.
        GlobalPrefs.getInstance().setAlreadyShowAllNotification(true);
    }

    @Override
    public void start() {
        final InteractiveFlag interactive = InteractiveFlag.parse(tabType);
        initialLoadUseCase.execute(interactive,
                new DefaultDisposableObserver<MessageBatch>() {
                    @Override
                    public void onNext(MessageBatch messageBatch) {
                        MessageBuckets messageBuckets =
                                MessageBuckets.fromMessages(messageBatch.messages);
                        // An empty bucket for this tab triggers a second fetch through
                        // loadMessages instead of showing an empty list; a non-empty one is saved
                        // and shown the same way loadMessages does.
                        if (getMessages(messageBuckets).isEmpty()) {
                            loadMessages();
                        } else {
                            CommentRepository.getInstance().saveMessages(
                                    getMessages(messageBuckets), interactive.interactive);
                            if (view != null) {
                                view.setMessageList(getFeedItems(messageBuckets), messageBatch.hasMore);
                                view.messageLoaded();
                            }
                        }
                        // The festival block runs after every initial batch, whichever branch ran
                        // above. When the restored remaining count is nonzero, the interactive tab
                        // resets the counts and any other tab advances the festival, then the new
                        // remaining count and current state are posted on the default EventBus.
                        AppConfigManager.getInstance().restoreFestival();
                        if (AppConfigManager.getInstance().getFestivalRemaining() != 0) {
                            if (TextUtils.equals("\u4e92\u52a8",
                                    tabType)) {
                                AppConfigManager.getInstance().resetFestivalCounts();
                            } else {
                                AppConfigManager.getInstance().advanceFestival();
                            }
                            EventBus.getDefault().post(
                                    new StatusEvent2(AppConfigManager.getInstance().getFestivalRemaining(),
                                            AppConfigManager.getInstance().getCurrentFestival().state));
                        }
                    }
                });
    }

    @Override
    public void onGoNotificationClicked() {
        new ActionLogger.EventBuilder(3245)
                .page(54)
                .send();
        view.onGoNotification();
    }

    @Override
    public void onMessageItemClicked(BaseMessage message) {
        // A non-Activity or finishing context stops here, so neither the navigation nor any of the
        // logging below happens.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }

        Activity activity = ((Activity) context);
        if (message.getMessageType() == 8) {
            // Types 8 and 9 open the same web reply page built from the comment id, though 8 is
            // read as FavoriteCommentMessage and 9 as ReplyCommentMessage; no doc id is reported.
            String url = "https://web.example/quora/reply/" +
                    ((FavoriteCommentMessage) message).commentId;
            TopicWebActivity.launch(activity,
                    url);
            reportMessageClick(null, message.id, message.type);

        } else if (message.getMessageType() == 9) {
            String url = "https://web.example/quora/reply/"
                    + ((ReplyCommentMessage) message).commentId;
            TopicWebActivity.launch(activity, url);
            reportMessageClick(null, message.id, message.type);

        } else if (message.getMessageType() == 1) {
            // Types 1, 2 and 7 open the comment detail screen with the comment id and its document
            // id, and report that document id.
            ReplyCommentMessage replyCommentMessage = (ReplyCommentMessage) message;
            CommentDetailActivity.launchActivity(activity,
                    replyCommentMessage.commentId,
                    replyCommentMessage.docid,
                    0);
            reportMessageClick(replyCommentMessage.docid, message.id, message.type);

        } else if (message.getMessageType() == 2) {
            // favoured comment message
            FavoriteCommentMessage cMessage = (FavoriteCommentMessage) message;
            CommentDetailActivity.launchActivity(activity,
                    cMessage.commentId,
                    cMessage.docid,
                    0);

            reportMessageClick(cMessage.docid, message.id, message.type);
        } else if (message.getMessageType() == 7) {
            // comment message
            CommentMessage cMessage = (CommentMessage) message;
            CommentDetailActivity.launchActivity(activity,
                    cMessage.commentId,
                    cMessage.docid,
                    0);

            reportMessageClick(cMessage.docid, message.id, message.type);
        } else if (message.getMessageType() == 80) {
            // The nested like message opens the first entry of info, so info must hold at least
            // one FavoriteCommentMessage.
            NestedMessage nestedMessage = (NestedMessage) message;
            // nested favoured comment message
            FavoriteCommentMessage followCommentMessage = (FavoriteCommentMessage) nestedMessage.info.get(0);
            CommentDetailActivity.launchActivity(activity,
                    followCommentMessage.commentId,
                    followCommentMessage.docid,
                    0);
            reportMessageAction(message.getMessageType(),
                    getMessageActionName(message));
        } else if (message.getMessageType() == 11) {
            // favoured news message
            FavoriteContentMessage fMessage = (FavoriteContentMessage) message;
            // Video favourites open the video screen with the doc id; others open NewsActivity as
            // a news page with the favouriteMessage source.
            if (fMessage.isVideo) {
                new VineIntentBuilder(activity, 5).
                        docId(fMessage.docid).launch(activity);
            } else {
                NewsActivity.launchActivity((Activity) context, fMessage.docid,
                        Card.PageType.News, -1,
                        null, "favouriteMessage");
            }


            reportMessageClick(fMessage.docid, message.id, message.type);
        } else if (message.getMessageType() == 110) {
            // nested favoured content message
            FavoriteContentMessage fMessage = ((NestedFavoriteUgcMessage) message).info.get(0);
            if (fMessage.isVideo) {
                new VineIntentBuilder(activity, 5)
                        .docId(fMessage.docid).launch(activity);
            } else {
                NewsActivity.launchActivity((Activity) context, fMessage.docid,
                        Card.PageType.News, -1,
                        null, "favouriteMessage");
            }


            reportMessageAction(message.getMessageType(),
                    getMessageActionName(message));
        } else if (message.getMessageType() == 13) {
            // Type 13 opens the profile for the message's own utk.
            ProfileFeedActivityV2.launchActivity(context, message.utk);
            reportMessageClick(null, message.id, message.getMessageType());
        } else if (message.getMessageType() == 90) {
            // follow user message
            if (message instanceof NestedMessage) {
                NestedMessage nestedMessage = (NestedMessage) message;
                BaseMessage userMessage = (BaseMessage) nestedMessage.info.get(0);
                // The inner user's utk is preferred, and the outer message's utk is used only when
                // it is empty; a type-90 message that is not a NestedMessage opens nothing but is
                // still reported.
                String utk = userMessage.utk;
                if (TextUtils.isEmpty(utk)) {
                    utk = message.utk;
                }
                ProfileFeedActivityV2.launchActivity(context, utk);
            }
            reportMessageAction(message.getMessageType(),
                    getMessageActionName(message));
        } else if (message.getMessageType() == 21) {
            ShareNoticeMessage shareNoticeMessage = (ShareNoticeMessage) message;

            // Share notices need both an action and a parameter that DeepLinkActionData.toJson can
            // parse; otherwise the method returns before reporting or logging anything.
            if (TextUtils.isEmpty(shareNoticeMessage.mAction)
                    || TextUtils.isEmpty(shareNoticeMessage.mActionParam)) {
                return;
            }
            JSONObject dataJson = DeepLinkActionData.toJson(shareNoticeMessage.mActionParam);

            if (dataJson == null) {
                return;
            } else {
                new ActionChain().action(shareNoticeMessage.mAction).data(null, dataJson).context(context).execute();
            }

            // The reported doc id comes from the docid field of the parsed JSON, or an empty
            // string when that field is absent.
            reportMessageClick(dataJson.optString("docid"), message.id, message.type);
        } else if (message.getMessageType() == 22) {
            DeleteCommentMessage deleteCommentMessage = (DeleteCommentMessage) message;
            // Type 22 reuses the notification action codes of handleAction and reports no click
            // event of its own.
            handleAction(deleteCommentMessage.action, deleteCommentMessage.actionParam);
        }

        // These two events are logged for every message that gets past the early returns,
        // including types that no branch matches.
        new ActionLogger.EventBuilder(3055).send();
        ActionTracker.logEvent(AppContext.get(), "clickMessageItem");
    }

    /**
     * Splits a batch into the main lists read by the interactive tab and the extra lists read by
     * every other tab, each with a message list and a feed-item list kept in step.
     */
    public static class MessageBuckets {
        public final List<FeedItemData> feedItems;
        public final List<BaseMessage> messages;
        public final List<FeedItemData> extraFeedItems;
        public final List<BaseMessage> extraMessages;

        public static List<BaseMessage> getMessagesOf(MessageBuckets messageBuckets) {
            return messageBuckets.messages;
        }

        public static List<BaseMessage> getExtraMessagesOf(MessageBuckets messageBuckets) {
            return messageBuckets.extraMessages;
        }

        public static List<FeedItemData> getFeedItemsOf(MessageBuckets messageBuckets) {
            return messageBuckets.feedItems;
        }

        public static List<FeedItemData> getExtraFeedItemsOf(MessageBuckets messageBuckets) {
            return messageBuckets.extraFeedItems;
        }

        public MessageBuckets() {
            this.feedItems = new ArrayList<>();
            this.messages = new ArrayList<>();
            this.extraFeedItems = new ArrayList<>();
            this.extraMessages = new ArrayList<>();
        }

        /**
         * Messages keep their incoming order, and each accepted message adds one entry to a feed
         * list and one to the matching message list, so paired lists stay the same length; null or
         * empty input gives four empty lists.
         */
        public static MessageBuckets fromMessages(List<BaseMessage> messages) {

            MessageBuckets res = new MessageBuckets();

            List<FeedItemData> uiDataList = res.feedItems;
            List<BaseMessage> dataList = res.messages;
            List<FeedItemData> extraUIDataList = res.extraFeedItems;
            List<BaseMessage> extraDataList = res.extraMessages;

            if (messages == null || messages.isEmpty()) {
                return res;
            }

            for (int i = 0; i < messages.size(); i++) {
                BaseMessage message = messages.get(i);
                // The first FeedItemData argument is a view type chosen by message type: 1 and 9
                // share 5, 2 and 8 share 8, and types not listed here are dropped from both
                // buckets.
                switch (message.getMessageType()) {
                    case 7:
                        uiDataList.add(new FeedItemData(11, message));
                        dataList.add(message);
                        break;
                    case 1:
                    case 9:
                        uiDataList.add(new FeedItemData(5, message));
                        dataList.add(message);
                        break;
                    case 2:
                        uiDataList.add(new FeedItemData(8, message));
                        dataList.add(message);
                        break;
                    case 11:
                        uiDataList.add(new FeedItemData(13, message));
                        dataList.add(message);
                        break;
                    case 13:
                        uiDataList.add(new FeedItemData(6,
                                message));
                        dataList.add(message);
                        break;
                    case 90:
                        uiDataList.add(new FeedItemData(7, message));
                        dataList.add(message);
                        break;
                    case 8:
                        uiDataList.add(new FeedItemData(8, message));
                        dataList.add(message);
                        break;
                    case 21:
                        uiDataList.add(new FeedItemData(14, message));
                        dataList.add(message);
                        break;
                    case 22:
                        uiDataList.add(new FeedItemData(17, message));
                        dataList.add(message);
                        break;
                    case 80:
                        uiDataList.add(new FeedItemData(9,
                                message));
                        dataList.add(message);
                        break;
                    case 110:
                        uiDataList.add(new FeedItemData(16,
                                message));
                        dataList.add(message);
                        break;
                    // Only types 10 and 0 go to the extra bucket.
                    case 10:
                        extraUIDataList.add(new FeedItemData(12,
                                message));
                        extraDataList.add(message);
                        break;
                    case 0:
                        // Type 0 must be a NotificationMessage; action 6 uses view type 6, the
                        // same as type 13, and any other action uses 10.
                        NotificationMessage nMsg = (NotificationMessage) message;
                        if (nMsg.action == 6) {
                            extraUIDataList.add(new FeedItemData(6, message));
                            extraDataList.add(message);
                            break;
                        }

                        extraUIDataList.add(new FeedItemData(10,
                                message));
                        extraDataList.add(message);
                        break;
                }
            }
            return res;
        }
    }

}
