package unnamed;

import com.wellatro.news.plugin.YdPluginManager;

/**
 * Delegates to YdPluginManager.isLowVersion with the flag fixed to true.
 */
public class ChannelIdMatcher implements StringIntPredicate {

    @Override
    public boolean test(String channelFromId, int verticalId) {
        return YdPluginManager.isLowVersion(channelFromId, verticalId, true);
    }
}
