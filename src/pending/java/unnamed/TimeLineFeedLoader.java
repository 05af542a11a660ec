/*
 * API task for the user/time-line request that also serves as a list item provider for the cards
 * it parses. beginRefresh sets last_ts and only_num and chooses the mode; onResponse then either
 * parses the result array into cards, along with has_more and ts, or, in update-check mode, reads
 * only update_num. following_count is read in both modes, and offset and page size are fixed at 0.
 */
package unnamed;

import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.wellatro.news.util.TimeUtil;

public class TimeLineFeedLoader extends ApiRequestTask implements ListItemProvider<ProfileInfoProvider> {
    /**
     * Filled by onResponse in response order; getItems returns this list itself.
     */
    public final List<ProfileInfoProvider> cards = new ArrayList<>();

    public long lastTs;
    public int followingCount;
    public boolean hasMore;

    /**
     * Chosen in beginRefresh and decides which onResponse branch runs.
     */
    public boolean updateCheck;

    public int updateNum;
    public long lastRefreshSec;

    public TimeLineFeedLoader(TaskFinishListener l) {
        super(l);
        apiName = "time-line";
        apiRequest = new RequestBuilder("user/time-line");
    }

    public void beginRefresh(long lastTs, boolean updateCheck) {
        this.updateCheck = updateCheck;
        apiRequest.putLong("last_ts", lastTs);
        apiRequest.putBoolean("only_num", updateCheck);
        // Server time in whole seconds; integer division truncates, so 12,345 ms gives 12.
        lastRefreshSec = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis()) / 1000;
    }

    @Override
    public void onResponse(JSONObject responseData) {
        // A null response leaves every field as it was.
        if (responseData == null) {
            return;
        }
        this.followingCount = responseData.optInt("following_count", 0);

        if (!updateCheck) {
            hasMore = responseData.optBoolean("has_more", false);
            // Missing keys default to false and 0, so an absent ts sets lastTs to 0.
            lastTs = responseData.optLong("ts", 0);
            JSONArray jsonArray = responseData.optJSONArray("result");
            if (jsonArray != null) {
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject json = jsonArray.optJSONObject(i);

                    // Entries with an unknown ctype are skipped, and so are those a parser returns
                    // null for; comments use fromJSON, the other three types fromJsonPreBCUnion.
                    String ctype = json.optString("ctype");
                    if ("joke".equals(ctype)) {
                        ProfileJokeCard joke = ProfileJokeCard.fromJsonPreBCUnion(json);
                        if (joke != null) {
                            cards.add(joke);
                        }
                    } else if ("duanneirong".equals(ctype)) {
                        ProfileJikeCard jike = ProfileJikeCard.fromJsonPreBCUnion(json);
                        if (jike != null) {
                            cards.add(jike);
                        }
                    } else if ("video_live".equals(ctype)) {
                        ProfileVideoLiveCard video = ProfileVideoLiveCard.fromJsonPreBCUnion(json);
                        if (video != null) {
                            cards.add(video);
                        }
                    } else if ("comment".equals(ctype)) {
                        ProfileComment comment = ProfileComment.fromJSON(json);
                        if (comment != null) {
                            cards.add(comment);
                        }
                    }
                }
            }
        } else {
            // Update-check mode leaves cards, hasMore and lastTs untouched.
            updateNum = responseData.optInt("update_num", 0);
        }
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    @Override
    public int size() {
        return cards.size();
    }

    public long getLastTs() {
        return lastTs;
    }

    @Override
    public List<ProfileInfoProvider> getItems() {
        return cards;
    }

    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    public int getUpdateNum() {
        return updateNum;
    }

    /**
     * The provider hands back this task itself as its loader.
     */
    @Override
    public ApiRequestTask getLoader() {
        return this;
    }
}
