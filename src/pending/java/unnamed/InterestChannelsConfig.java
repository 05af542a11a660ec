/*
 * Request task for the "config/misc" endpoint that turns the response's interest_channels_theme
 * array into Channel objects, collected in channels and read back through getChannels.
 */
package unnamed;

import com.wellatro.news.data.Channel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestChannelsConfig extends ApiRequestTask {
    /**
     * parseResponse appends without clearing, so parsing twice keeps the first channels and adds the
     * new ones.
     */
    public final List<Channel> channels = new ArrayList<>();

    public InterestChannelsConfig(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("config/misc");
        apiName = "misc";
    }

    @Override
    public void parseResponse(JSONObject result) {

        try {
            // A missing or non-array key makes getJSONArray throw; the exception is only printed,
            // so channels stays as it was.
            JSONArray interestsJson = result.getJSONArray("interest_channels_theme");
            for (int i = 0; i < interestsJson.length(); ++i) {
                JSONObject json = interestsJson.optJSONObject(i);
                // Entries that are not objects, and those Channel.fromJSON turns into null, are
                // skipped.
                if (json != null) {
                    Channel channel = Channel.fromJSON(json);
                    if (channel != null)
                        channels.add(channel);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<Channel> getChannels() {
        // Returns the live list itself, so callers see later appends.
        return channels;
    }
}
