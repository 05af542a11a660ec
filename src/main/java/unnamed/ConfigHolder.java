/*
 * Keeps one shared, mutable token string, reached through getInstance.
 */
package unnamed;

import com.wellatro.news.ugcvideo.BaseUploadVideoTaskManager;

public final class ConfigHolder extends BaseUploadVideoTaskManager {
    public String token;
    public ConfigHolder() {
    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, normally on the first getInstance call;
         * the public constructor still allows other, separate instances.
         */
        public static final ConfigHolder INSTANCE = new ConfigHolder();

        public static ConfigHolder getInstance() {
            return INSTANCE;
        }
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static ConfigHolder getInstance() {
        return InstanceHolder.getInstance();
    }
}
