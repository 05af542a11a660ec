/*
 * Routes the user from a Channel to the page that shows it and builds the launch intents for
 * pushed topics and channels. The launch methods choose a page from the channel's ids. A channel
 * with no id and no fromId goes to the keyword page, two fixed fromIds go to the FM or Migu page,
 * and the rest go to the single normal channel page. Each launch reads the current group id and
 * fromId from CommonBusinessModule, so the opened page knows its group. preBookChannel and
 * gotoHomeChannel send a create-channel request; when the server returns created channels, they
 * set the jump target in ChannelEnterManager and reload groups from the server.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.request.CreateChannelRequest;
import com.wellatro.apidatasource.api.channel.response.CreateChannelResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.CreateChannelJsonParser;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguNormalChannelActivity;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaFmActivity;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChannelRouter {
    public static void launchWeMedia(Activity activity, Channel channel) {
        // Non we-media channels are ignored, and nothing is launched for them.
        if (Channel.isWeMediaChannel(channel)) {
            ProfileFeedActivityV2.launchActivity(activity, channel.fromId);
        }
    }

    public static void searchChannel(Activity activity, Channel channel) {
        // A true result means interceptSearch already opened a page, so no search is started; here
        // it is called as an in-app launch with an empty deep message.
        if (interceptSearch(activity, channel, false, "")) return;

        // A channel with neither fromId nor id is searched as a bare keyword with type 4; one with
        // either id uses type 1.
        if (TextUtils.isEmpty(channel.fromId) && TextUtils.isEmpty(channel.id)) {
            SearchResultPageActivity.launchForSearch(activity, channel, 4, channel.name);
        } else {
            SearchResultPageActivity.launchForSearch(activity, channel, 1, channel.name);
        }
    }

    /**
     * Returns true when it opened a page in place of search. A channel url opens a web view. A
     * we-media channel not in keyword search opens its profile. Inside the video group, a keyword
     * page opens. The checks run in this order, so a url wins even for a we-media channel.
     */
    public static boolean interceptSearch(Activity activity, Channel channel, boolean fromExternal, String deepMessage) {
        if (!TextUtils.isEmpty(channel.url)) {
            String actionUrl;
            // Adds header=2 as the first or an extra query parameter: "a/b" becomes
            // "a/b?header=2", and "a/b?x=1" becomes "a/b?x=1&header=2".
            if (channel.url.contains("?")) {
                actionUrl = channel.url + "&header=2";
            } else {
                actionUrl = channel.url + "?header=2";
            }
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(activity)
                    .url(actionUrl)
                    .toolbarType("transparent")
                    .fromExternal(fromExternal)
                    .deepMessage(deepMessage));
        } else if (Channel.isWeMediaChannel(channel) && !channel.isOnKeywordSearch) {
            ProfileFeedActivityV2.launchActivity(activity, channel.fromId);

        } else if (Group.FROMID_VIDEO.equals(CommonBusinessModule.getInstance().currentGroupFromId)) {
            // In the video group the keyword page opens with an empty cType and source action and
            // with keyword type "token".
            launchKeywordChannel(activity, channel.name, channel, "", "", "token");
        } else {
            return false;
        }
        return true;
    }

    /**
     * The keyword and channel id come from the channel itself; the page gets the current group ids
     * and source type 4.
     */
    public static void launchKeywordChannel(Activity activity, String name, Channel channel, String cType, String sourceAction, String keywordType) {
        KeywordPageActivity.launch(activity,
                KeywordData.newBuilder()
                        .keyword(channel.name)
                        .channelId(channel.id)
                        .keywordType(keywordType)
                        .cType(cType)
                        .actionSource(sourceAction)
                        .groupId(CommonBusinessModule.getInstance().currentGroupId)
                        .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                        .sourceType(4)
                        .build());
    }

    public static void launchNormalChannelWithSourceFrom(Activity activity, Channel channel, String sourceAction, String from) {
        if (channel == null) {
            return;
        }
        // The keyword check runs first: a channel with no ids can't match the fixed FM or Migu
        // fromIds anyway.
        if (shouldLaunchKeyword(channel)) {
            launchKeywordChannel(activity, channel.name, channel, "", sourceAction, "token");
            return;
        }
        if (shouldLaunchFmChannel(channel)) {
            launchFmChannelPageActivity(activity, channel, sourceAction, from);
            return;
        }


        // Launches from the search result page that pass no source action are tagged
        // "searchResultView", so reports keep their origin.
        if (TextUtils.isEmpty(sourceAction) && activity instanceof SearchResultPageActivity) {
            sourceAction = "searchResultView";
        }
        // Unlike launchNormalChannel, there is no Migu check here, so a Migu channel opens the
        // normal page, and the caller's from value is passed on.
        SingleNormalChannelPageActivity.launchNormalChannelActivity(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .actionSource(sourceAction)
                .sourceType(1)
                .sourceFrom(from)
                .build());

    }

    /**
     * Order of routing: the keyword page for a channel with no ids, then the FM page, then the
     * Migu page (both with from "Tab"), and otherwise the normal channel page with source type 1.
     */
    public static void launchNormalChannel(Activity activity, Channel channel, String sourceAction) {
        if (channel == null) {
            return;
        }
        if (shouldLaunchKeyword(channel)) {
            launchKeywordChannel(activity, channel.name, channel, "", sourceAction, "token");
            return;
        }
        if (shouldLaunchFmChannel(channel)) {
            launchFmChannelPageActivity(activity, channel, sourceAction, "Tab");
            return;
        }
        if (shouldLaunchMiguChannel(channel)) {
            launchMiguChannelPageActivity(activity, channel, sourceAction, "Tab");
            return;
        }

        if (TextUtils.isEmpty(sourceAction) && activity instanceof SearchResultPageActivity) {
            sourceAction = "searchResultView";
        }
        SingleNormalChannelPageActivity.launchNormalChannelActivity(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .actionSource(sourceAction)
                .sourceType(1)
                .build());
    }

    /**
     * Used from the hot list. It sends no source action and marks the data isFromHot. It has no
     * Migu branch and no search-page tagging.
     */
    public static void launchNormalChannelFromHot(Activity activity, Channel channel) {
        if (channel == null) {
            return;
        }
        if (shouldLaunchKeyword(channel)) {
            launchKeywordChannel(activity, channel.name, channel, "", "", "token");
            return;
        }
        if (shouldLaunchFmChannel(channel)) {
            launchFmChannelPageActivity(activity, channel, "", "Tab");
            return;
        }
        SingleNormalChannelPageActivity.launchNormalChannelActivity(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .isFromHot(true)
                .sourceType(1)
                .build());
    }

    public static void launchFmChannelPageActivity(Activity activity, Channel channel, String sourceAction, String from) {
        // The same search-page tagging as for normal channels, because this method is also called
        // directly.
        if (TextUtils.isEmpty(sourceAction) && activity instanceof SearchResultPageActivity) {
            sourceAction = "searchResultView";
        }
        XimaFmActivity.launchChannelActivity(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .actionSource(sourceAction)
                .sourceType(1)
                .sourceFrom(from)
                .build());
    }

    public static void launchMiguChannelPageActivity(Activity activity, Channel channel, String sourceAction, String from) {
        if (TextUtils.isEmpty(sourceAction) && activity instanceof SearchResultPageActivity) {
            sourceAction = "searchResultView";
        }
        MiguNormalChannelActivity.launchChannelActivity(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .actionSource(sourceAction)
                .sourceType(1)
                .sourceFrom(from)
                .build());
    }

    public static boolean shouldLaunchFmChannel(Channel channel) {
        // The FM page is chosen only by an exact match on this fixed fromId.
        return TextUtils.equals(channel.fromId, "t19189");
    }

    public static boolean shouldLaunchMiguChannel(Channel channel) {
        // The Migu page is chosen only by an exact match on this fromId;
        // generateLaunchIntentForPushChannel checks the same value.
        return TextUtils.equals(channel.fromId, "t2214612");
    }

    public static void launchNormalChannelInGroup(Activity activity, Channel channel) {
        // The group is looked up by channel id, and the home page is then opened on that group's
        // fromId and the channel's fromId.
        Group group = GroupDataManager.getInstance().findGroupByChannel(channel.id);
        if (group != null) {
            NavibarHomeActivity.launchToGroup(activity, group.fromId, channel.fromId, false);
        } else {
            // If no group holds the channel, it opens as a standalone page with an empty source
            // action.
            launchNormalChannel(activity, channel, "");
        }
    }

    public static void launchVerticalChannel(Activity activity, String verticalTemplate, String verticalId, String verticalName) {
        VerticalPageActivity.launch(activity, VerticalData.newBuilder()
                .verticalTemplate(verticalTemplate)
                .verticalId(verticalId)
                .verticalName(verticalName)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .build());
    }

    public static void launchCircleChannel(Activity activity, Channel channel) {
    }

    public static void launchStockChannel(Activity activity, Channel channel, boolean isSearchResultChannel) {
        // Stock channels use source type 29 and can be booked only when opened as a search result.
        SingleStockChannelPageActivity.launch(activity, ChannelData.newBuilder()
                .channel(channel)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .sourceType(29)
                .bookable(isSearchResultChannel)
                .build());
    }

    public static boolean shouldLaunchKeyword(Channel channel) {
        // True only when both id and fromId are empty; this marks a channel that is just a
        // keyword.
        return TextUtils.isEmpty(channel.id) && TextUtils.isEmpty(channel.fromId);
    }

    public static void launchTestNewsList(Activity activity) {
        TestChannelPageActivity.launchNewsList(activity);
    }

    public static void launchAdTestList(Activity activity) {
        TestChannelPageActivity.launchAdList(activity);
    }

    public static void launchOppoTestList(Activity activity) {
        TestChannelPageActivity.launchOppoList(activity);
    }

    public static void launchFmTestList(Activity activity) {
        TestChannelPageActivity.launchFmList(activity);
    }

    /**
     * Get the launch intent of push news list activity.
     *
     * @param context     The source context used to create the intent.
     * @param fromId      The topic id.
     * @param channelName The display name of push channel.
     * @param pushMeta    The push meta info {@link PushMeta}.
     * @return {@link Intent}
     */
    public static Intent generateLaunchIntentForPushTopic(Context context, String fromId, String channelName, PushMeta pushMeta) {
        PushNewsListData pushNewsListData = new PushNewsListData(fromId, channelName, pushMeta);
        Intent launchIntent = new Intent(context, PushNewsListPageActivity.class);
        launchIntent.putExtra("push_news_list_data", pushNewsListData);
        // Source type 11 marks a push-topic open, and the list data travels under
        // "push_news_list_data".
        launchIntent.putExtra("source_type", 11);
        return launchIntent;
    }

    /**
     * Get the launch intent of the pushed channel page, or of the profile page for we-media ids.
     *
     * @param context     The source context used to create the intent.
     * @param fromId      The channel id.
     * @param channelName The display name of push channel.
     * @param pushMeta    The push meta info {@link PushMeta}.
     * @return {@link Intent}
     */
    public static Intent generateLaunchIntentForPushChannel(Context context, String fromId, String channelName, PushMeta pushMeta) {
        Intent launchIntent;
        // Ids starting with "m" are treated as we-media and open the profile feed with source type
        // 35; for example, "m123" goes there, while "t123" goes to a channel page.
        if (!android.text.TextUtils.isEmpty(fromId) && fromId.startsWith("m")) {
            launchIntent = new Intent(context, ProfileFeedActivityV2.class);
            launchIntent.putExtra("source_type", 35);
            ProfileFeedActivityV2.encapsulateDataIntoLaunchIntent(launchIntent, fromId);
        } else {
            // Both current group ids are set to "g181" only when both are null. This writes shared
            // state on CommonBusinessModule, which later launches also read.
            if (CommonBusinessModule.getInstance().currentGroupId == null && CommonBusinessModule.getInstance().currentGroupFromId == null) {
                CommonBusinessModule.getInstance().currentGroupFromId = "g181";
                CommonBusinessModule.getInstance().currentGroupId = "g181";
            }
            // The fixed Migu fromId gets its own push page; any other fromId uses the generic push
            // channel page.
            if (android.text.TextUtils.equals("t2214612", fromId)) {
                launchIntent = new Intent(context, PushMiguChannelPageActivity.class);
            } else {
                launchIntent = new Intent(context, PushChannelPageActivity.class);
            }

            // The pushed channel only has its fromId and name, so both id and fromId are set to
            // the pushed fromId.
            Channel channel = new Channel();
            channel.fromId = fromId;
            channel.id = fromId;
            channel.name = channelName;
            // The page reads this under "channel_data", marked with source type 26 and carrying
            // the push meta.
            launchIntent.putExtra("channel_data", ChannelData.newBuilder()
                    .channel(channel)
                    .pushMeta(pushMeta)
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .sourceType(26)
                    .build());
        }
        return launchIntent;
    }


    /**
     * Books the channel on the server when it doesn't belong to any group yet.
     *
     * @param groupFromId  fromId of the group. {@link Group#fromId}
     * @param channelFromId fromId of the topic channel {@link Channel#fromId}
     */
    public static void preBookChannel(final String groupFromId, final String channelFromId) {
        // Without a channel fromId there is nothing to book.
        if (TextUtils.isEmpty(channelFromId)) {
            return;
        }

        // The group is found by groupFromId in the user data, or else by the group that already
        // holds the channel. Any group found means the channel is already booked, and no request
        // is sent.
        Group group = null;
        if (!TextUtils.isEmpty(groupFromId)) {
            group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(groupFromId);
        }

        if (group == null) {
            group = ChannelDataManager.findBelongedGroup(channelFromId);
        }
        if (group != null) {
            return;
        }

        // The request always uses the current group id, not the group named by groupFromId.
        String currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
        // The request books the single channel with book position 1, create status 0 and insert
        // index 0, under the "channel_news_list" position.
        CreateChannelRequest request = CreateChannelRequest.newBuilder()
                .mBookPosition(1)
                .mCreateStatus(0)
                .mInsertAt(0)
                .mChannelIds(new String[]{channelFromId})
                .position("channel_news_list")
                .mGroupId(currentGroupId)
                .buildChannel();
        // The steps run in order: error handling with the default retry, then the main-thread
        // schedulers, then parsing into CreateChannelResponse. Errors and completion are ignored,
        // and the Disposable is not kept.
        ApiGenerator.createApi(ChannelApi.class)
                .createChannel(request)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .map(CreateChannelJsonParser.parser())
                .subscribe(new Observer<CreateChannelResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CreateChannelResponse createChannelResponse) {
                        List<Channel> channels = createChannelResponse.created_channels;
                        // Only a non-empty created_channels list counts as success. The jump
                        // target falls back to group "g181" when groupFromId is empty, and then
                        // the groups are reloaded so the new channel shows up.
                        if (channels != null && !channels.isEmpty()) {

                            ChannelEnterManager.getInstance().setJumpToChannel(TextUtils.isEmpty(groupFromId) ? "g181" : groupFromId, channelFromId);
                            GroupDataManager.getInstance().updateGroupsFromServer();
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
     * Jumps to the channel on the home page if it is already among the first channels of the group, otherwise books it
     * on the server like preBookChannel.
     */
    public static void gotoHomeChannel(final String groupFromId, final String channelFromid) {

        // An empty channel fromId ends the call before any lookup or request.
        if (TextUtils.isEmpty(channelFromid)) {
            return;
        }
        // If the user's group already holds the channel, a position below 3 (0, 1 or 2) only sets
        // the jump target and resets that group's channel selection. Position 3 or later, or a
        // channel not in the group, falls through to booking.
        if (!TextUtils.isEmpty(groupFromId) && GroupDataManager.getInstance().getUserChannel(channelFromid, groupFromId) != null) {
            int p = GroupDataManager.getInstance().getChannelPosition(groupFromId, channelFromid);
            if (p < 3) {
                ChannelEnterManager.getInstance().setJumpToChannel(groupFromId, channelFromid);
                ChannelEnterManager.getInstance().resetChannel(groupFromId);
                return;
            }
        }
        // The request's group id comes from the user data for groupFromId, or from the current
        // group id when that lookup finds no group or groupFromId is empty.
        String groupId = null;
        if (!TextUtils.isEmpty(groupFromId)) {
            Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(groupFromId);
            if (group != null) {
                groupId = group.id;
            }
        }

        if (TextUtils.isEmpty(groupId)) {
            groupId = CommonBusinessModule.getInstance().currentGroupId;
        }
        // The request is built the same way as in preBookChannel, except for how the group id is
        // chosen.
        CreateChannelRequest request = CreateChannelRequest.newBuilder()
                .mBookPosition(1)
                .mCreateStatus(0)
                .mInsertAt(0)
                .mChannelIds(new String[]{channelFromid})
                .position("channel_news_list")
                .mGroupId(groupId)
                .buildChannel();
        ApiGenerator.createApi(ChannelApi.class)
                .createChannel(request)
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .map(CreateChannelJsonParser.parser())
                .subscribe(new Observer<CreateChannelResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CreateChannelResponse createChannelResponse) {
                        List<Channel> channels = createChannelResponse.created_channels;
                        // Success is handled as in preBookChannel: a non-empty created list sets
                        // the jump target, with "g181" when groupFromId is empty, and then reloads
                        // groups.
                        if (channels != null && !channels.isEmpty()) {

                            ChannelEnterManager.getInstance().setJumpToChannel(TextUtils.isEmpty(groupFromId) ? "g181" : groupFromId, channelFromid);
                            GroupDataManager.getInstance().updateGroupsFromServer();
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
}
