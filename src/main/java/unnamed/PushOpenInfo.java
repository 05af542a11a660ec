/*
 * Describes how the app was opened from a push: the entering app name, an open-from code and the
 * push metadata.
 */
package unnamed;

import com.wellatro.news.data.message.PushMeta;

public interface PushOpenInfo {
    String getEnterAppName();
    int getOnlineOpenFrom();
    PushMeta getPushMeta();
}
