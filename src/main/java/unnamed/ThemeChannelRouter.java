/*
 * Opens the screen for a subscribed theme channel, chosen by the channel's theme type. A null
 * context or channel does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;

public class ThemeChannelRouter {
    public void openThemeChannel(final Context context, ThemeSubscribedChannel subscribedChannel) {
        if (subscribedChannel == null || context == null) {
            return;
        }
        switch (subscribedChannel.getThemeType()) {
            case "shortvideo":
                DiscoveryCollectionUtils.launchKuaishouThemeLandingPage(context, subscribedChannel.getChannel());
                break;
            case "video":
                DiscoveryCollectionUtils.launchImmerseVideo(context, subscribedChannel.getChannel(), null);
                break;
            // Every type other than shortvideo and video lands here, and the cast needs the
            // context to be an Activity.
            default:
                SimpleThemeChannelActivity.launch((Activity) context, subscribedChannel.getChannel(), 0);
        }
    }
}
