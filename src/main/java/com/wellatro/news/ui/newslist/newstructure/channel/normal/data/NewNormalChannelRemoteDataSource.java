/*
 * Builds the paged news-list query for a normal channel, sends it through the channel API with the
 * default error handling and retry, and parses each JSON reply into a FetchNewsListResponse. The
 * first-page fetch and the next-page fetch differ only in the start index and size they pass to
 * one private request builder. Two helpers then copy fields from a parsed response onto a Channel
 * and onto a ChannelResponse.ExtraInfo, and return at once when the response is null.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.data;

import com.wellatro.apidatasource.api.channel.ChannelApi;
import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelNewsListApiUtil;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.thor.annotation.UserScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.json.JSONObject;

@UserScope
public class NewNormalChannelRemoteDataSource {

    @Inject
    public NewNormalChannelRemoteDataSource() {

    }

    /**
     * currentCount is the index of the first item to request and pageSize the number of items,
     * e.g. currentCount 30 and pageSize 30 ask for cstart 30 to cend 60.
     */
    public Observable<FetchNewsListResponse> fetchNextPage(NormalChannelRequest request, int currentCount, int pageSize) {
        return _sendRequestToServer(request, currentCount, pageSize);
    }

    public Observable<FetchNewsListResponse> fetchFromServer(NormalChannelRequest request) {
        // The first page always starts at 0 with 30 items, giving cstart 0 and cend 30.
        int pageSize = 30;
        int currentCount = 0;
        return _sendRequestToServer(request, currentCount, pageSize);
    }

    private Observable<FetchNewsListResponse> _sendRequestToServer(final NormalChannelRequest request, int cstart, int pageSize) {
        // cend is cstart plus pageSize, e.g. cstart 0 and pageSize 30 give cend 30.
        int cend = cstart + pageSize;
        String infinite = String.valueOf(true);
        // A channel without an id is requested by its fromId instead.
        String channelId = TextUtils.isEmpty(request.channel.id) ? request.channel.fromId : request.channel.id;
        String groupFromId = request.groupFromId;
        String ranker = request.ranker;
        boolean switchLocation = request.isLocationSwitch;
        String forceDocId = request.forceDocId;
        String cursorDoc = request.lastDocId;
        String lastDocTime = request.lastDocTime;
        String lastDocId = request.lastReadDocId;
        String channelFake = request.channelFake;
        String sourceFrom = request.sourceFrom;


        // A channel-specific apiUrl takes precedence over the generic channel news-list endpoint.
        String url = TextUtils.isEmpty(request.channel.apiUrl) ? "channel/news-list-for-channel" : request.channel.apiUrl;

        QueryMap queryMap = new QueryMap();
        queryMap.putSafety("cstart", cstart)
                .putSafety("cend", cend)
                .putSafety("infinite", infinite)
                .putSafety("refresh", request.refreshType)
                .putSafety("channel_id", channelId)
                .putSafety("group_fromid", groupFromId)
                .putSafety("ranker", ranker)
                .putSafety("switch_local", switchLocation)
                .putSafety("force_docid", forceDocId)
                .putSafety("cursor_doc", cursorDoc)
                .putSafety("last_docid", lastDocId)
                .putSafety("channel_fake", channelFake)
                .putSafety("theme_type", request.themeType)
                .putSafety("sourceFrom", sourceFrom)
                .putSafety("ad_version", "010972")
                .putSafety("eventid", SearchActionTraceUtil.getInstance().getCurEventId())
                .putSafety("searchentry", SearchActionTraceUtil.getInstance().getCurSearchEntry())
                .putSafety("cpv", ResourceManager.getInstance().getCurrentVersion())
                .putSafety("apiv", "036700");
        // The before key is added only when a last-doc time is known, so requests without one omit
        // it.
        if (!android.text.TextUtils.isEmpty(lastDocTime)) {
            queryMap.putSafety("before", lastDocTime);
        }

        // The url has its relative prefix removed if present before the call, and each JSON reply
        // is parsed with a fresh ChannelNewsListJsonParser after error handling and retry are
        // applied.
        return ApiGenerator.createApi(ChannelApi.class)
                .getChannelList(ChannelNewsListApiUtil.removeRelativeUrlPrefixIfExists(url)
                        , queryMap
                        , CommonBusinessModule.getInstance().getClientInfoJsonObject()
                        , ChannelNewsListApiUtil.queryFields
                )
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .map(new Function<JSONObject, FetchNewsListResponse>() {
                    @Override
                    public FetchNewsListResponse apply(JSONObject jsonObject) throws Exception {
                        return new ChannelNewsListJsonParser().parseFromJson(jsonObject);
                    }
                });
    }

    /**
     * Image, header background image and colour, subscribe flag and type are overwritten from the
     * response even when those values are null, while the name is replaced only by a non-empty
     * name that differs from the current one; a null channel is left untouched.
     */
    public void fillExtraChannelInfo(FetchNewsListResponse api, Channel channel) {
        if (api == null) return;
        if (channel != null) {
            channel.image = api.keywordChannelImage;
            channel.wemediaHeaderBgImg = api.wemediaHeaderBgImage;
            channel.wemediaHeaderBgColor = api.wemediaHeaderBgColor;
            channel.disableSubscribe = api.mDisableSubscribe;
            channel.type = api.keywordChannelType;

            String realChannelName = api.keywordChannelName;
            if (!TextUtils.isEmpty(realChannelName) && !TextUtils.equals(channel.name, realChannelName)) {
                channel.name = realChannelName;
            }
        }
    }

    /**
     * Copies the switched location and fromId and stores a ChannelInfo built from the response's
     * owner and theme info plus the given channel; nothing is written when extraInfo is null.
     */
    public void fillExtraResult(FetchNewsListResponse api, Channel channel, ChannelResponse.ExtraInfo extraInfo) {
        if (api == null) return;
        if (extraInfo != null) {
            extraInfo.switchedLocation = api.location;
            extraInfo.switchedFomId = api.fromId;

            FetchNewsListResponse.ChannelInfo.Builder builder = new FetchNewsListResponse.ChannelInfo.Builder();
            builder.channelOwnerInfo(api.mThemeOwerInfo);
            builder.channel(channel);
            builder.channelThemeInfo(api.mChannelThemeInfo);

            extraInfo.channelInfo = builder.build();
        }
    }
}
