/*
 * A mutable holder for one result's url, title, id, summary, extra JSON data and visibility flag.
 * Each setter returns this so calls can be chained, as in new
 * ResultInfo().setId(id).setTitle(title). The getters return the fields as stored with no
 * defaults, so unset strings and extra are null and visible is false.
 */
package unnamed;

import org.json.JSONObject;

public class ResultInfo {
    public String url;
    public String title;
    public String id;
    public String summary;
    public JSONObject extra;
    public boolean visible;

    public String getUrl() {
        return this.url;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public String getTitle() {
        return this.title;
    }

    public JSONObject getExtra() {
        return this.extra;
    }

    public String getId() {
        return this.id;
    }

    public String getSummary() {
        return this.summary;
    }

    public ResultInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public ResultInfo setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public ResultInfo setTitle(String title) {
        this.title = title;
        return this;
    }

    public ResultInfo setExtra(JSONObject extra) {
        this.extra = extra;
        return this;
    }

    public ResultInfo setId(String id) {
        this.id = id;
        return this;
    }

    public ResultInfo setSummary(String summary) {
        this.summary = summary;
        return this;
    }
}
