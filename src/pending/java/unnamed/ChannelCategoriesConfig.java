/*
 * API request task for the channel-categories config endpoint: the constructor sets the request
 * path and API name, parsed JSON fills the categories field, and saving a selection adds it as a
 * request parameter and keeps a local copy.
 */
package unnamed;

import org.json.JSONObject;

public class ChannelCategoriesConfig extends ApiRequestTask {
    public ChannelCategories categories;
    public String selectedCategory;
    public ChannelCategoriesConfig(TaskFinishListener listener) {
        super(listener);
        apiRequest = new RequestBuilder("config/channel-categories");
        apiName = "channel-categories";
    }

    @Override
    public void onJsonParsed(JSONObject json) {
        // A null JSON object leaves categories untouched, so getCategories returns null until a
        // non-null response has been parsed.
        if (json != null) {
            categories = ChannelCategories.fromJson(json);
        }
    }

    public ChannelCategories getCategories() {
        return categories;
    }

    public void saveSelectedCategory(String selected) {
        this.apiRequest.put("selected", selected);
        this.selectedCategory = selected;
    }
}
