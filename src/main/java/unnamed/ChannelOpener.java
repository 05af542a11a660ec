/*
 * Opens the screen that matches a channel's content type and reports whether it did. It returns
 * false for a null channel, an empty fromId or contentType, or an unrecognized type, and true
 * after launching one of three activities.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;

public class ChannelOpener {

    public boolean openChannel(@NonNull Activity activity, Channel channel) {
        if (channel == null || TextUtils.isEmpty(channel.fromId) || TextUtils.isEmpty(channel.contentType)) {
            return false;
        }
        // The trace event is pushed before the type is checked, so an unknown content type still
        // records it even though false is returned.
        ThemeActionTraceUtil.getInstance().pushEvent(null, ThemeActionTraceUtil.sourceSearchSugChannel);
        switch (channel.contentType) {
            case "all":
            case "shorttext":
                SimpleThemeChannelActivity.launch(activity, channel, 0);
                break;
            case "video":
                VideoImmerseActivity.launchDefaultConfigActivity(activity, channel, 2, false, null, 2);
                break;
            case "shortvideo":
                String id = TextUtils.isEmpty(channel.id) ? channel.fromId : channel.id;
                new VineIntentBuilder(activity, 2).setFromId(id).start(activity);
                break;
            default:
                return false;
        }
        return true;
    }
}
