/*
 * Lazily creates a single shared holder for a push token string, which starts empty. Every read
 * and write of the token writes a debug log line under the "push" tag.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

public class OppoPushTokenHolder {
    public String token = "";
    public static OppoPushTokenHolder instance;

    public static OppoPushTokenHolder getInstance() {
        if (instance == null) {
            synchronized (OppoPushTokenHolder.class) {
                if (instance == null) {
                    instance = new OppoPushTokenHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns whatever was last set, or the empty string if setToken was never called.
     */
    public String getToken() {
        LogUtils.d("push", "oppo_push:getToken");
        return token;
    }

    public void setToken(String token) {
        LogUtils.d("push", "oppo_push:setToken");
        this.token = token;
    }
}
