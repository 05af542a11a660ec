package com.wellatro.report;

import android.content.Intent;

/**
 * What a plugin's statistics report about where it was opened from, and how long it ran.
 */
public class PluginStatistics {

    public int page;
    public int card;
    public String cardName;
    public String channelId;
    public String channelFromId;
    /**
     * Milliseconds that the plugin ran.
     */
    public long runTime;

    /**
     * Passes the values to the plugin's activity, as extras named after the fields.
     */
    public void writeToIntent(Intent intent) {
        intent.putExtra("page", page);
        intent.putExtra("card", card);
        intent.putExtra("cardName", cardName);
        intent.putExtra("channelId", channelId);
        intent.putExtra("channelFromId", channelFromId);
        intent.putExtra("runTime", runTime);
    }
}
