/*
 * Builds a secure POST request for a profile's news list, sends a gzipped client-info body, and
 * turns the JSON response into cards. configure sets the profile, tab and range parameters and
 * registers the default field list before the request goes out. parseResponse reads the offset and
 * refresh count and keeps each parsed card that is neither an empty list card nor reported deleted
 * by the data cache. It then records whether any card survived, and the getters expose that state.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileNewsListRequest extends ApiRequestTask implements ListItemProvider<Card> {
    /**
     * Room for 20 field names; each configure adds 11, so configure can run only once per request.
     */
    public final String[] fieldsArray = new String[20];
    public final List<Card> cards = new ArrayList<>();
    public int fieldCount;
    public boolean hasResults;
    public int offset;
    public int refreshCount;

    public ProfileNewsListRequest(TaskFinishListener taskFinishListener) {
        super(taskFinishListener);
        this.apiRequest = new RequestBuilder("channel/news-list-for-profile");
        this.apiRequest.setMethod("POST");
        this.apiRequest.setSecure(true);
        this.silent = true;
        this.apiName = "news-list-for-profile";
    }

    @Override
    public void parseResponse(JSONObject jsonObject) {
        // -1 when the response carries no offset; refresh_count defaults to 0.
        this.offset = jsonObject.optInt("offset", -1);
        this.refreshCount = jsonObject.optInt("refresh_count");
        JSONArray resultArray = jsonObject.optJSONArray("result");
        if (resultArray != null) {
            for (int i = 0; i < resultArray.length(); i++) {
                JSONObject itemObject = resultArray.optJSONObject(i);
                if (itemObject != null) {
                    Card parse = CardParser.parse(itemObject);
                    // empty list cards are dropped
                    if (parse != null && parse instanceof ComplexListCard && ((ComplexListCard) parse).size() < 1) {
                        parse = null;
                    }
                    if (parse != null && DataCacheManager.getInstance().isCardNotDeleted(parse)) {
                        this.cards.add(parse);
                    }
                }
            }
        }
        // A response whose items were all filtered out reads as having no cards.
        this.hasResults = !this.cards.isEmpty();
    }

    @Override
    public boolean hasCards() {
        return this.hasResults;
    }

    /**
     * A pending category builds scene-specific client info and is then cleared, so only this
     * request uses it; otherwise the default client info string is sent. getBytes uses the
     * platform default charset.
     */
    @Override
    public int writeRequestBody(OutputStream outputStream) {
        String body;
        if (!TextUtils.isEmpty(AudioPlaybackState.getCategory())) {
            body = AccountManager.getInstance().buildClientInfoForScene(AudioPlaybackState.getCategory());
            AudioPlaybackState.setCategory(null);
        } else {
            body = AccountManager.getInstance().getClientInfoString();
        }
        return writeGzip(outputStream, body.getBytes());
    }

    @Override
    public List<Card> getCards() {
        return this.cards;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }

    @Override
    public int getRefreshType() {
        return 0;
    }

    @Override
    public int getRefreshCount() {
        return this.refreshCount;
    }

    /**
     * start and end are sent as cstart and cend.
     */
    public void configure(int start, int end, String profileId, String tab) {
        this.apiRequest.addParam("profile_id", profileId);
        this.apiRequest.addParam("tab", tab);
        this.apiRequest.addParam("cstart", start);
        this.apiRequest.addParam("cend", end);
        addDefaultFields();
    }

    @Override
    public ApiRequestTask getLoader() {
        return this;
    }

    public final void addDefaultFields() {
        addField("docid");
        addField("date");
        addField("image");
        addField("image_urls");
        addField("like");
        addField("source");
        addField("title");
        addField("url");
        addField("comment_count");
        addField("up");
        addField("down");
    }

    // all collected fields go into one "fields" value, joined as repeated "&fields=" parameters
    public final void addField(String field) {
        String[] fields = this.fieldsArray;
        int count = this.fieldCount;
        fields[count] = field;
        this.fieldCount = count + 1;
        // The value is rebuilt on every call, so the last call's value holds every field so far;
        // after three calls it reads docid&fields=date&fields=image.
        StringBuilder sb = new StringBuilder();
        sb.append(this.fieldsArray[0]);
        for (int index = 1; index < this.fieldCount; index++) {
            sb.append('&');
            sb.append("fields=");
            sb.append(this.fieldsArray[index]);
        }
        this.apiRequest.addParam("fields", sb.toString());
    }
}
