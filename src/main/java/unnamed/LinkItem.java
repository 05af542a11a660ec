/*
 * Holds a link's title, detail page URL, numeric id, label and pinned flag, built either from a
 * JSON object or from a name paired with an id or a label.
 */
package unnamed;

import org.json.JSONObject;
import com.wellatro.news.util.JsonUtil;

public class LinkItem {
    public String detailPageUrl;
    public String title;
    public int id;
    public String label;
    public boolean pinned;

    public LinkItem() {
    }
    public LinkItem(String name, int id) {
        this.title = name;
        this.id = id;
    }

    public LinkItem(String name, String label) {
        this.title = name;
        this.label = label;
    }

    /**
     * Returns null for a null object. Reads detail_page_url and title through JsonUtil, and sets
     * id to -1 when the key is missing or not numeric. Label and pinned keep their defaults.
     */
    public static LinkItem fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        LinkItem linkable = new LinkItem();
        linkable.detailPageUrl = JsonUtil.readStringFromJson(json, "detail_page_url");
        linkable.title = JsonUtil.readStringFromJson(json, "title");
        linkable.id = json.optInt("id", -1);

        return linkable;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDetailPageUrl() {
        return this.detailPageUrl;
    }

    public boolean isPinned() {
        return pinned;
    }

    /**
     * Returns this so the pinned flag can be set inline after construction.
     */
    public LinkItem setPinned(boolean pinned) {
        this.pinned = pinned;
        return this;
    }
}
