/*
 * Carries the settings that configure one profile feed: which profile and tab to show, whether it
 * is the viewer's own profile, the channel identifiers and a Context.
 */
package com.wellatro.news.profile.data;

import android.content.Context;

public class ProfileFeedModuleData {
    public final String channelId;
    public final String channelFromId;
    public final String channelChildFromId;
    public String profileId;
    public String profileTab;
    public boolean isMyProfile;
    public Context context;

    /**
     * The parameter order differs from the field order: context comes before channelChildFromId,
     * and both it and channelFromId are Strings, so swapping those two arguments would compile.
     */
    public ProfileFeedModuleData(String profileId, String profileTab, boolean isMyProfile, String channelId,
                                 String channelFromId, Context context, String channelChildFromId) {
        this.profileId = profileId;
        this.profileTab = profileTab;
        this.isMyProfile = isMyProfile;
        this.context = context;
        this.channelId = channelId;
        this.channelFromId = channelFromId;
        this.channelChildFromId = channelChildFromId;
    }
}
