/*
 * Combines a standard channel news-list parse with the reply's talk_info object into one
 * TalkFeedApiResponse.
 */
package com.wellatro.news.api.newslist;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.apidatasource.api.channel.response.TalkFeedApiResponse;
import com.wellatro.news.ui.newslist.data.TalkInfo;

import org.json.JSONObject;

public class TalkFeedApiJsonParser {
    public TalkFeedApiResponse parseFromJson(JSONObject jsonObject) {
        ChannelNewsListJsonParser parser = new ChannelNewsListJsonParser();
        FetchNewsListResponse fetchNewsListResponse = parser.parseFromJson(jsonObject);

        JSONObject talkInfoJsonObject = jsonObject.optJSONObject("talk_info");
        // optJSONObject gives null when talk_info is absent, and that null is passed straight to
        // TalkInfo.fromJson.
        TalkInfo talkInfo = TalkInfo.fromJson(talkInfoJsonObject);
        return new TalkFeedApiResponse(fetchNewsListResponse, talkInfo);
    }
}
