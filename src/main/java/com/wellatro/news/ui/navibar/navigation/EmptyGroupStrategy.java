package com.wellatro.news.ui.navibar.navigation;

/**
 * The strategy of a group with no fromId: there is no group to look in, so it names no default
 * channel (null, which is not stored, as with NormalGroupStrategy's empty result).
 */
public class EmptyGroupStrategy implements ChannelEnterImpl.IGroupStrategy {

    @Override
    public String getDefaultChannelId(String groudFromId) {
        return null;
    }
}
