/*
 * Lazily created singleton that says whether a channel id names a hot channel. It always returns
 * false while the ChannelService experiment is off.
 */
package unnamed;

import com.wellatro.news.data.Channel;

/**
 * 热门频道判断类
 */
public class HotChannelChecker {

    public static volatile HotChannelChecker instance;

    /**
     * Double-checked locking. The volatile field makes the unlocked first read see a fully built
     * instance.
     */
    public static HotChannelChecker getInstance() {
        if (instance == null) {
            synchronized (HotChannelChecker.class) {
                if (instance == null) {
                    instance = new HotChannelChecker();
                }
            }
        }
        return instance;
    }

    public boolean isHotChannel(String channelId) {
        if (ExperimentManager.getInstance().getExperiment(ChannelService.class).isEnabled()) {
            return Channel.isHotChannel(ChannelManager.getInstance().getChannelById(channelId));
        }
        return false;
    }
}
