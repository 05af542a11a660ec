/*
 * Loads the card list for one topic from the news-list-for-topic API and parses the response into
 * cards, a total count and the topic's header info. setTopicId must run before the request is
 * sent, since it adds the topic id and the requested fields to the request built in the
 * constructor. The getters then expose what parseResult stored, and the list is reported as not
 * paged.
 */
package unnamed;

import com.wellatro.news.ui.newslist.data.ComplexCardParseHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeatherCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicNewsListLoader extends ApiRequestTask implements ListItemProvider<Card> {
    public List<Card> cards;
    public int total;
    public ChannelTabInfo topicInfo;

    public TopicNewsListLoader(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);

        request = new RequestBuilder("channel/news-list-for-topic");
        apiName = "news-list-for-topic";
    }

    @Override
    public void parseResult(JSONObject obj) {
        if (obj == null) {
            return;
        }
        // A missing total reads as 0.
        total = obj.optInt("total");
        try {
            // A missing or non-array result throws here and is caught below. cards is then left as
            // it was, but topicInfo is still rebuilt.
            JSONArray result = obj.getJSONArray("result");
            if (result != null) {
                cards = new ArrayList<Card>(result.length() + 5);

                Card card = null;
                for (int i = 0; i < result.length(); i++) {
                    // special handle for weather card
                    JSONObject jo = result.getJSONObject(i);
                    String ctype = jo.optString("ctype");
                    // A weather_push entry is parsed by WeatherCard. If that returns null, the
                    // entry falls through to the general parser.
                    if ("weather_push".equalsIgnoreCase(ctype)) {
                        // create the weather card
                        card = WeatherCard.fromJson(jo);
                        if (card != null) {
                            card.cType = "weather_push";
                            cards.add(card);
                            continue;
                        }
                    }

                    card = ComplexCardParseHelper.createFrom(result.getJSONObject(i));
                    if (card instanceof VideoLiveCard) {
                        ((VideoLiveCard) card).setPlayPosition(1);
                    }
                    if (card != null) {
                        // Every non-null card from the general parser is marked favorite. Weather
                        // cards added above are not.
                        card.isFavorite = true;
                        cards.add(card);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error part-way through keeps the cards already added.
            e.printStackTrace();
        }

        String title = obj.optString("title", null);
        // Missing fields default to a null title and image URL, type jingxuan and timestamp 0.
        String type = obj.optString("type", "jingxuan");
        Long updateTimestamp = obj.optLong("timestamp", 0L);
        String imageUrl = obj.optString("imageurl", null);

        topicInfo = new ChannelTabInfo(title, imageUrl, updateTimestamp, type);
    }

    public ChannelTabInfo getTopicInfo() {
        return topicInfo;
    }

    @Override
    public int getErrorCode() {
        return -1;
    }

    @Override
    public boolean isPaged() {
        return false;
    }

    @Override
    public int getTotalCount() {
        return total;
    }

    @Override
    public ApiRequestTask getLoader() {
        return this;
    }

    public void setTopicId(String topicId) {
        request.addParam("topic_id", topicId);
        // The fields value embeds further &fields= pairs, so one parameter lists title, source,
        // date, image, comment_count, like, url and category.
        request.addParam("fields", "title&fields=source&fields=date&fields=image&fields=comment_count"
                + "&fields=like&fields=url&fields=category");
    }

    @Override
    public List<Card> getCards() {
        return cards;
    }

    @Override
    public int getLoadMode() {
        return 0;
    }
}
