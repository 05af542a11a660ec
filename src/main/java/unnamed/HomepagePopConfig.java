/*
 * Singleton holding the homepage popup settings read from JSON, and remembering in shared
 * preferences which popup version was last shown.
 */
package unnamed;

import org.json.JSONObject;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.SPUtils;

/**
 * 首页弹窗
 */
public class HomepagePopConfig {

    public String url;
    public int version = 0;

    public Boolean valid = false;

    public Boolean getValid() {
        return valid;
    }

    public String getUrl() {
        return url;
    }

    public HomepagePopConfig() {
    }

    public static class Holder {
        public static final HomepagePopConfig INSTANCE = new HomepagePopConfig();
    }

    public static HomepagePopConfig getInstance() {
        return HomepagePopConfig.Holder.INSTANCE;
    }

    public final int getLastVersion() {
        return SPUtils.getInt("homepage_pop_window", ContextUtil.getContext(), "last_version", -1);
    }

    public boolean shouldShow() {
        // Skips when version is -1 or equals the stored one; the stored value defaults to -1, so
        // with nothing saved a version of 0 still shows.
        if (version == -1 || Math.abs(getLastVersion() - version) == 0) {
            return false;
        }
        // Saving here makes each version show once: a repeat call with the same version then
        // returns false.
        saveLastVersion();
        return true;
    }

    public void parse(JSONObject jo) {
        if (jo != null) {
            url = jo.optString("url");
            version = jo.optInt("version");
            valid = jo.optBoolean("valid", false);
        }
    }

    public final void saveLastVersion() {
        SPUtils.put("homepage_pop_window", ContextUtil.getContext(), "last_version", version);
    }

}
