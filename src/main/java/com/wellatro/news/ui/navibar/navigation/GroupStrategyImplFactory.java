/*
 * Chooses a default-channel strategy from a group id: an empty id gets EmptyGroupStrategy, "g181"
 * in any letter case gets ShouYeStrategy, and every other id gets NormalGroupStrategy.
 */
package com.wellatro.news.ui.navibar.navigation;

import android.text.TextUtils;

public class GroupStrategyImplFactory {
    /**
     * Picks the default-channel strategy for the group
     */
    public static ChannelEnterImpl.IGroupStrategy getGroupStrategy(String fromId) {
        if (TextUtils.isEmpty(fromId))
            return new EmptyGroupStrategy();

        if ("g181".equalsIgnoreCase(fromId)) {
            return new ShouYeStrategy();
        }

        return new NormalGroupStrategy();
    }
}
