/*
 * Static helpers that turn a Channel, or push parameters, into Intents and activity launches, and
 * that subscribe the user to a channel through ChannelApi. Most launch paths build a ChannelData
 * or KeywordData whose groupId and groupFromId are read from the shared CommonModule singleton
 * fields fromSource and channelId, so those fields decide which group a page reports.
 * launchChannel, launchHotChannel and launchChannelWithSource pick a page by channel kind. A
 * channel with no id and no fromId goes to the keyword page, fromId t19189 goes to the Xima page
 * and, in launchChannel only, t2214612 goes to the Migu page. The two subscribe methods send the
 * same single-channel create request and, when the parsed result holds channels, select the
 * channel in ChannelManager2 and notify GroupChannelManager.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wellatro.apidatasource.api.channel.request.CreateChannelRequest;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channelpage.KeywordPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushMiguChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushNewsListPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.SingleNormalChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.SingleStockChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.TestChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.VerticalPageActivity;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguNormalChannelActivity;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaFmActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChannelNavigator {

    public static Intent getPushChannelIntent(Context context, String fromId, String name, PushMeta pushMeta) {
        Intent intent;
        // TextUtils.isEmpty runs first, so a null fromId never reaches startsWith and instead
        // takes the channel-page branch.
        if (!TextUtils.isEmpty(fromId) && fromId.startsWith("m")) {
            // WeMedia Channel 跳转主页
            intent = new Intent(context, ProfileFeedActivityV2.class);
            intent.putExtra("source_type", 35);
            ProfileFeedActivityV2.encapsulateDataIntoLaunchIntent(intent, fromId);
        } else {
            // Both shared CommonModule fields are seeded with g181 only when both are null; if
            // just one of them is null, it stays null and is passed into the ChannelData below.
            if (CommonModule.getInstance().fromSource == null && CommonModule.getInstance().channelId == null) {
                CommonModule.getInstance().channelId = "g181";
                CommonModule.getInstance().fromSource = "g181";
            }
            //咪咕推送跳转到咪咕的频道页面
            if (TextUtils.equals("t2214612", fromId)) {
                intent = new Intent(context, PushMiguChannelPageActivity.class);
            } else {
                intent = new Intent(context, PushChannelPageActivity.class);
            }
            // The channel is built from the push parameters alone, with fromId also used as id, so
            // the page sees the same string in both fields.
            Channel channel = new Channel();
            channel.fromId = fromId;
            channel.id = fromId;
            channel.name = name;
            // The page reads the channel, the push meta and the current CommonModule group fields
            // from the "channel_data" extra.
            intent.putExtra(
                    "channel_data",
                    ChannelData.newBuilder()
                            .channel(channel)
                            .pushMeta(pushMeta)
                            .groupId(CommonModule.getInstance().fromSource)
                            .groupFromId(CommonModule.getInstance().channelId)
                            .sourceType(26)
                            .build());
        }
        return intent;
    }

    /**
     * Wraps the push parameters in a PushNewsListData under "push_news_list_data" and opens the
     * push news list page; nothing is validated here.
     */
    public static Intent getPushNewsListIntent(Context context, String fromId, String name, PushMeta pushMeta) {
        PushNewsListData data = new PushNewsListData(fromId, name, pushMeta);
        Intent intent = new Intent(context, PushNewsListPageActivity.class);
        intent.putExtra("push_news_list_data", data);
        intent.putExtra("source_type", 11);
        return intent;
    }

    public static void subscribeChannel(String groupFromId, String channelId) {
        // An empty or null channelId makes the whole call a no-op.
        if (CharSequenceUtils.isEmpty(channelId)) {
            return;
        }

        // 频道已在该组靠前的位置，只需选中它
        if (!CharSequenceUtils.isEmpty(groupFromId) &&
                GroupChannelManager.getInstance().findChannel(channelId, groupFromId) != null &&
                GroupChannelManager.getInstance().getChannelPosition(groupFromId, channelId) < 3) {
            ChannelManager2.getInstance().setChannelName(groupFromId, channelId);
            ChannelManager2.getInstance().refreshChannel(groupFromId);
            return;
        }

        // The request's group id is the cached group's id when groupFromId maps to a cached group;
        // otherwise, including when groupFromId is empty, it falls back to
        // CommonModule.fromSource.
        String fromId = null;
        if (!CharSequenceUtils.isEmpty(groupFromId)) {
            Group group = DataCacheManager.getInstance().getUserDataCache().getGroupById(groupFromId);
            if (group != null) {
                fromId = group.id;
            }
        }
        if (CharSequenceUtils.isEmpty(fromId)) {
            fromId = CommonModule.getInstance().fromSource;
        }

        // The request carries this one channel id in a single-element array.
        String[] channelId0 = new String[]{channelId};
        CreateChannelRequest request = CreateChannelRequest.newBuilder()
                .type(1)
                .position(0)
                .flags(0)
                .channelIds(channelId0)
                .callFrom("channel_news_list")
                .groupId(fromId)
                .build();

        // Subscribing starts the request at once; results are delivered on the main thread, and
        // failures go through the shared error handlers with their default retry before the parser
        // maps the response to a ChannelListResult.
        Observable<ChannelListResult> observable = ServiceCache.getService(ChannelApi.class)
                .createChannelLegacy(request)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(ChannelBatchParser.createParser());
        observable.subscribe(new Observer<ChannelListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChannelListResult channelListResult) {
                // A null or empty channel list leaves local state untouched. Otherwise the channel
                // is selected in groupFromId, or in g181 when groupFromId is empty, and channel
                // listeners are notified.
                List<Channel> channels = channelListResult.channels;
                if (channels != null && !channels.isEmpty()) {
                    ChannelManager2.getInstance().setChannelName(CharSequenceUtils.isEmpty(groupFromId) ? "g181" : groupFromId, channelId);
                    GroupChannelManager.getInstance().notifyChannelsChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns true only when it has started a screen. URL channels open the web view, WeMedia
     * channels not coming from keyword search open the profile feed, and any other channel opens
     * the keyword page only while CommonModule.channelId equals Group.FROMID_VIDEO. Otherwise it
     * returns false so the caller can choose a page.
     */
    public static boolean openChannel(Activity activity, Channel channel, boolean fromPush, String source) {
        if (!CharSequenceUtils.isEmpty(channel.url)) {
            String url = channel.url;
            // Appends header=2 with the right separator: "a.html" becomes "a.html?header=2", and
            // "a.html?x=1" becomes "a.html?x=1&header=2".
            if (url.contains("?")) {
                url += "&header=2";
            } else {
                url += "?header=2";
            }
            final HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(activity);
            // fromPush is forwarded as the from-external flag and source as the deep message.
            intentBuilder.setUrl(url).setToolbarType("transparent").setFromExternal(fromPush).setDeepMessage(source);
            HipuWebViewActivity.launch(intentBuilder);
            return true;
        } else if (Channel.isWeMediaChannel(channel) && !channel.isOnKeywordSearch) {
            ProfileFeedActivityV2.launchActivity(activity, channel.fromId);
            return true;
        } else {
            if (Group.FROMID_VIDEO.equals(CommonModule.getInstance().channelId)) {
                launchKeywordPage(activity, channel.name, channel, "", "", "token");
                return true;
            }
        }

        return false;
    }

    public static void launchAdList(Activity activity) {
        TestChannelPageActivity.launchAdList(activity);
    }

    public static void launchFmList(Activity activity) {
        TestChannelPageActivity.launchFmList(activity);
    }

    /**
     * The keyword and channel id are taken from the channel object; the group fields come from
     * CommonModule, and sourceType is fixed at 4.
     */
    public static void launchKeywordPage(Activity activity, String name, Channel channel, String fromSource, String action, String token) {
        KeywordPageActivity.launch(activity, KeywordData.newBuilder()
                .keyword(channel.name)
                .channelId(channel.id)
                .token(token)
                .fromSource(fromSource)
                .action(action)
                .groupId(CommonModule.getInstance().fromSource)
                .groupFromId(CommonModule.getInstance().channelId)
                .sourceType(4)
                .build());
    }

    public static void launchOppoList(Activity activity) {
        TestChannelPageActivity.launchOppoList(activity);
    }

    public static void launchNewsList(Activity activity) {
        TestChannelPageActivity.launchNewsList(activity);
    }

    public static void launchXimaChannel(Activity activity, Channel channel, String action, String sourceFrom) {
        // An empty action becomes "searchResultView" only when launched from
        // SearchResultPageActivity; a non-empty action is passed through unchanged. The Migu and
        // normal-channel launchers repeat this rule.
        String mAction = action;
        if (CharSequenceUtils.isEmpty(action)) {
            if (activity instanceof SearchResultPageActivity) {
                mAction = "searchResultView";
            }
        }
        XimaFmActivity.launchChannelActivity(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonModule.getInstance().fromSource)
                .groupFromId(CommonModule.getInstance().channelId)
                .actionSource(mAction)
                .sourceType(1)
                .sourceFrom(sourceFrom)
                .build());
    }

    /**
     * Unlike the other channel launchers, this one sets no action source and forwards the caller's
     * bookable flag.
     */
    public static void launchStockChannel(Activity activity, Channel channel, boolean bookable) {
        SingleStockChannelPageActivity.launch(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonModule.getInstance().fromSource)
                .groupFromId(CommonModule.getInstance().channelId)
                .sourceType(29)
                .bookable(bookable)
                .build());
    }

    public static void launchMiguChannel(Activity activity, Channel channel, String action, String sourceFrom) {
        String mAction = action;
        if (CharSequenceUtils.isEmpty(action)) {
            if (activity instanceof SearchResultPageActivity) {
                mAction = "searchResultView";
            }
        }
        MiguNormalChannelActivity.launchChannelActivity(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonModule.getInstance().fromSource)
                .groupFromId(CommonModule.getInstance().channelId)
                .actionSource(mAction)
                .sourceType(1)
                .sourceFrom(sourceFrom)
                .build());
    }

    public static void launchChannel(Activity activity, Channel channel, String action) {
        // A null channel is ignored. The empty check runs first, so a channel with neither id nor
        // fromId never reaches the fromId comparisons and always lands on the keyword page.
        if (channel == null) return;
        if (isEmptyChannel(channel)) {
            launchKeywordPage(activity, channel.name, channel, "", action, "token");
        } else if (isAdChannel(channel)) {
            launchXimaChannel(activity, channel, action, "Tab");
        } else if (isMiguChannel(channel)) {
            launchMiguChannel(activity, channel, action, "Tab");
        } else {
            String mAction = action;
            if (CharSequenceUtils.isEmpty(action)) {
                if (activity instanceof SearchResultPageActivity) {
                    mAction = "searchResultView";
                }
            }
            // Any channel that matches none of the special cases opens the normal channel page
            // with sourceType 1.
            SingleNormalChannelPageActivity.launchNormalChannelActivity(activity, ChannelData.newBuilder()
                    .channel(channel)
                    .groupId(CommonModule.getInstance().fromSource)
                    .groupFromId(CommonModule.getInstance().channelId)
                    .actionSource(mAction)
                    .sourceType(1)
                    .build());
        }
    }

    public static boolean isAdChannel(Channel channel) {
        return CharSequenceUtils.contentEquals(channel.fromId, "t19189");
    }

    public static boolean isMiguChannel(Channel channel) {
        return CharSequenceUtils.contentEquals(channel.fromId, "t2214612");
    }

    public static void handleEmptyChannel(Activity activity, Channel channel) {
    }

    /**
     * A channel counts as empty only when both id and fromId are empty; a single non-empty id is
     * enough to route it to a real channel page.
     */
    public static boolean isEmptyChannel(Channel channel) {
        return CharSequenceUtils.isEmpty(channel.id) && CharSequenceUtils.isEmpty(channel.fromId);
    }

    /**
     * Like launchChannel but with no Migu branch and no action. The normal page is flagged with
     * isFromHot and gets no action source.
     */
    public static void launchHotChannel(Activity activity, Channel channel) {
        if (channel == null) return;
        if (isEmptyChannel(channel)) {
            launchKeywordPage(activity, channel.name, channel, "", "", "token");
        } else if (isAdChannel(channel)) {
            launchXimaChannel(activity, channel, "", "Tab");
        } else {
            SingleNormalChannelPageActivity.launchNormalChannelActivity(activity, ChannelData.newBuilder()
                    .channel(channel)
                    .groupId(CommonModule.getInstance().fromSource)
                    .groupFromId(CommonModule.getInstance().channelId)
                    .isFromHot(true)
                    .sourceType(1)
                    .build());
        }
    }

    public static void openGroupOrChannel(Activity activity, Channel channel) {
        // channel.id is first looked up as a group. If a group matches, the home screen opens on
        // that group with channel.fromId selected; otherwise it falls back to launchChannel with
        // an empty action.
        Group group = GroupChannelManager.getInstance().findGroup(channel.id);
        if (group != null) {
            NavibarHomeActivity.launchToGroup(activity, group.fromId, channel.fromId, false);
        } else {
            launchChannel(activity, channel, "");
        }
    }

    /**
     * Unlike subscribeChannel, this returns as soon as any group is found, either the cached group
     * for groupFromId or one located by channel id through GroupFinder. It never checks the
     * channel's position.
     */
    public static void subscribeChannelIfMissing(String groupFromId, String channelId) {
        if (CharSequenceUtils.isEmpty(channelId)) {
            return;
        }

        Group group = null;
        if (!CharSequenceUtils.isEmpty(groupFromId)) {
            group = DataCacheManager.getInstance().getUserDataCache().getGroupById(groupFromId);
        }

        if (group == null) {
            group = GroupFinder.findGroupByChannelId(channelId);
        }

        if (group != null) {//包含了不做处理
            return;
        }

        // The request group here is always CommonModule.fromSource, even when groupFromId was
        // given.
        String fromId = CommonModule.getInstance().fromSource;

        String[] channelId0 = new String[]{channelId};
        CreateChannelRequest request = CreateChannelRequest.newBuilder()
                .type(1)
                .position(0)
                .flags(0)
                .channelIds(channelId0)
                .callFrom("channel_news_list")
                .groupId(fromId)
                .build();

        Observable<ChannelListResult> observable = ServiceCache.getService(ChannelApi.class)
                .createChannelLegacy(request)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(ChannelBatchParser.createParser());
        observable.subscribe(new Observer<ChannelListResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ChannelListResult channelListResult) {
                List<Channel> channels = channelListResult.channels;
                if (channels != null && !channels.isEmpty()) {
                    ChannelManager2.getInstance().setChannelName(CharSequenceUtils.isEmpty(groupFromId) ? "g181" : groupFromId, channelId);
                    GroupChannelManager.getInstance().notifyChannelsChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only groupFromId is taken from CommonModule; no groupId is set, and fromId, action and
     * sourceFrom are forwarded as given.
     */
    public static void launchVerticalPage(Activity activity, String fromId, String action, String sourceFrom) {
        VerticalPageActivity.launch(activity, VerticalData.newBuilder()
                .fromId(fromId)
                .action(action)
                .sourceFrom(sourceFrom)
                .groupFromId(CommonModule.getInstance().channelId)
                .build());
    }

    public static void launchSearch(Activity context, Channel channel) {
        // openChannel gets the first chance, with fromPush false and an empty source. Only when it
        // returns false does the search result page open, with type 4 for a channel that has no
        // ids and type 1 otherwise.
        if (openChannel(context, channel, false, "")) {
            return;
        } else {
            if (CharSequenceUtils.isEmpty(channel.fromId) && CharSequenceUtils.isEmpty(channel.id)) {
                SearchResultPageActivity.launchForSearch(context, channel, 4, channel.name);
            } else {
                SearchResultPageActivity.launchForSearch(context, channel, 1, channel.name);
            }
        }
    }

    public static void launchWeMediaChannel(Activity activity, Channel channel) {
        // Channels that are not WeMedia channels are ignored, and no other page is opened.
        if (Channel.isWeMediaChannel(channel)) {
            ProfileFeedActivityV2.launchActivity(activity, channel.fromId);
        }
    }

    public static void launchChannelWithSource(Activity activity, Channel channel, String action, String sourceFrom) {
        // Like launchChannel but with no Migu branch. sourceFrom reaches the Xima and normal
        // channel pages, while the keyword page never receives it.
        if (channel == null) return;
        if (isEmptyChannel(channel)) {
            ChannelNavigator.launchKeywordPage(activity, channel.name, channel, "", action, "token");
        } else if (isAdChannel(channel)) {
            launchXimaChannel(activity, channel, action, sourceFrom);
        } else {
            String mAction = action;
            if (CharSequenceUtils.isEmpty(action)) {
                if (activity instanceof SearchResultPageActivity) {
                    mAction = "searchResultView";
                }
            }
            SingleNormalChannelPageActivity.launchNormalChannelActivity(activity, ChannelData.newBuilder()
                    .channel(channel)
                    .groupId(CommonModule.getInstance().fromSource)
                    .groupFromId(CommonModule.getInstance().channelId)
                    .actionSource(mAction)
                    .sourceType(1)
                    .sourceFrom(sourceFrom)
                    .build());
        }
    }
}
