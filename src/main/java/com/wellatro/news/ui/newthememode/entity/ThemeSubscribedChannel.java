/*
 * Wraps a Channel with theme display data (background image, document count, theme type) and a
 * booked flag, so a theme list can track subscription state row by row. Setters return this so
 * instances are built by chaining, as fromJson does, and getUniqueIdentify keys the item by its
 * channel id.
 */
package com.wellatro.news.ui.newthememode.entity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.base.IUnique;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 主题封装类
 */
public class ThemeSubscribedChannel implements Serializable, IUnique {
    private static final long serialVersionUID = 3296720224390294857L;
    private Channel channel;
    private boolean isBooked;
    private String themeImage;
    private int themeDocCount;
    private String themeType;

    public ThemeSubscribedChannel() {
    }

    public Channel getChannel() {
        return channel;
    }

    public boolean isBooked() {
        return isBooked;
    }

    public String getThemeImage() {
        return themeImage;
    }

    public int getThemeDocCount() {
        return themeDocCount;
    }

    /**
     * Returns this so calls can be chained; the same holds for every setter here.
     */
    public ThemeSubscribedChannel setChannel(Channel channel) {
        this.channel = channel;
        return this;
    }

    public ThemeSubscribedChannel setBooked(boolean booked) {
        isBooked = booked;
        return this;
    }

    public ThemeSubscribedChannel setThemeImage(String themeImage) {
        this.themeImage = themeImage;
        return this;
    }

    public ThemeSubscribedChannel setThemeDocCount(int themeDocCount) {
        this.themeDocCount = themeDocCount;
        return this;
    }

    public String getThemeType() {
        return themeType;
    }

    public ThemeSubscribedChannel setThemeType(String themeType) {
        this.themeType = themeType;
        return this;
    }

    /**
     * Returns null for a null object; otherwise reads the channel from the same object plus its
     * theme_doc_count, card_bg and theme_type keys, and always marks the result booked. optInt and
     * optString give 0 and an empty string for missing keys instead of throwing.
     */
    public static ThemeSubscribedChannel fromJson(JSONObject optJSONObject) {
        if (optJSONObject == null) {
            return null;
        } else {
            return new ThemeSubscribedChannel()
                    .setChannel(Channel.fromJSON(optJSONObject))
                    .setThemeDocCount(optJSONObject.optInt("theme_doc_count"))
                    .setThemeImage(optJSONObject.optString("card_bg"))
                    .setThemeType(optJSONObject.optString("theme_type"))
                    .setBooked(true);
        }
    }

    @Override
    public String getUniqueIdentify() {
        // Gives an empty identifier when no channel is set; the id tracks channel.id, which the
        // presenter rewrites on subscribe and unsubscribe.
        return channel == null ? "" : channel.id;
    }
}
