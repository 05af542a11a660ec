/*
 * Lazily created singleton that decides whether a channel may be switched automatically. It allows
 * this only when the HotGuideExperiment permits automatic switching and the user channel that
 * GroupDataManager finds for the id is a hot channel.
 */
package com.wellatro.news.util;

import com.wellatro.news.data.Channel;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.ui.navibar.GroupDataManager;

public class HotAutoSwitcher {

    public static volatile HotAutoSwitcher sInstance;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static HotAutoSwitcher getsInstance() {
        if (sInstance == null) {
            synchronized (HotAutoSwitcher.class) {
                if (sInstance == null) {
                    sInstance = new HotAutoSwitcher();
                }
            }
        }
        return sInstance;
    }

    public boolean switchAvailable(String channelId) {
        // The experiment is checked first, so when it forbids switching the channel lookup is
        // skipped.
        if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowAutomaticSwitchChannel()) {
            return Channel.isHotChannel(GroupDataManager.getInstance().getUserChannel(channelId));
        }
        return false;
    }


}
