package unnamed;

/**
 * Delegates to PluginManager.isPluginOutdated with the flag fixed to true.
 */
public class ChannelIdMatcher implements StringIntPredicate {

    @Override
    public boolean test(String channelFromId, int verticalId) {
        return PluginManager.isPluginOutdated(channelFromId, verticalId, true);
    }
}
