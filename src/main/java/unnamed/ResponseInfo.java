/*
 * Mutable holder for a URL, a name, a JSON extra and an enabled flag. Each field is set through
 * its own setter. url has a setter here but no getter.
 */
package unnamed;

import org.json.JSONObject;

public class ResponseInfo {
    public String url;
    public String name;
    public JSONObject extra;
    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtra(JSONObject jsonObject) {
        this.extra = jsonObject;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
