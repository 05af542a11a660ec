/*
 * Serializable snapshot passed in a fragment's arguments, holding the channel, its group id and
 * the active account's current city as read at construction time.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;

import java.io.Serializable;

public class UnCertainLocalChannelData implements Serializable {
    private static final long serialVersionUID = 8038310944946369808L;

    public static String UNCERTAIN_LOCAL_DATA = "uncertain_local_data";

    @NonNull
    public final Channel channel;
    public final String channelId;
    @NonNull
    public final String groupId;

    public final String currentCityName;

    public final String currentCityFromId;

    /**
     * A null channel becomes a new Channel and a null groupId becomes an empty string. With no
     * active account both city fields are empty strings, while an account's own city values are
     * copied as they are, nulls included.
     */
    public UnCertainLocalChannelData(Channel channel, String groupId) {
        HipuAccount hipuAccount = GlobalDataCache.getInstance().getActiveAccount();
        if (hipuAccount != null) {
            currentCityName = hipuAccount.currentCity;
            currentCityFromId = hipuAccount.currentFromId;
        } else {
            currentCityName = "";
            currentCityFromId = "";
        }
        if (channel == null) {
            this.channel = new Channel();
        } else {
            this.channel = channel;
        }
        // Read from this.channel, not the parameter, so a null channel argument does not throw
        // here.
        this.channelId = this.channel.id;
        if (groupId == null) {
            this.groupId = "";
        } else {
            this.groupId = groupId;
        }
    }
}
