/*
 * Turns one news-list JSON response into a NewsListResult. The channel parser reads the list
 * itself, the optional talk_info object becomes the channel's TalkInfo, and the two are paired in
 * the result.
 */
package unnamed;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.api.newslist.ChannelNewsListJsonParser;
import com.wellatro.news.ui.newslist.data.TalkInfo;

import org.json.JSONObject;

public class NewsListResultParser {
    public NewsListResult parse(JSONObject data) {
        FetchNewsListResponse fetchNewsResponse = new ChannelNewsListJsonParser().parseFromJson(data);
        // When "talk_info" is absent, optJSONObject returns null and fromJson receives null.
        TalkInfo channelTalkInfo = TalkInfo.fromJson(data.optJSONObject("talk_info"));
        return new NewsListResult(fetchNewsResponse, channelTalkInfo);
    }
}
