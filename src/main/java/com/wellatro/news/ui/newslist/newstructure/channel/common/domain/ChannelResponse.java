/*
 * Carries one channel list result: the card list and hasMore passed to RefreshResponse, plus
 * channel state such as cache expiry, refresh count, a forced scroll position and the optional
 * location, real-estate, theme and subscription details. Instances are made only through the
 * Builder, whose build step supplies an empty card list when none was set. The optional details
 * arrive grouped in an ExtraInfo and are copied out into final fields at construction. Only
 * isRequestHistory and monitor stay mutable after building.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.domain;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.performance.PerformanceMonitor;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.ArrayList;
import java.util.List;

public class ChannelResponse extends RefreshResponse<Card> {
    public final Channel channel;
    public final boolean isCacheExpired;
    public final int refreshCount;
    public final String switchedLocation;
    public final String switchedFomId;
    public final FetchNewsListResponse.ChannelInfo channelInfo;
    public final String switchRealEstateName;
    public final String switchRealEstateFromId;
    public final int forceScrollPosition;
    public final DailyThemeInfoBean dailyThemeInfo;
    public final boolean haSubscribed;
    public final boolean isShowNewsModeChangeAnim;
    public final int code;
    /**
     * Not final, so it can be changed after the response is built, unlike the fields above it.
     */
    public boolean isRequestHistory;
    public PerformanceMonitor monitor;

    private ChannelResponse(Builder builder) {
        super(builder.newsList, builder.hasMore);
        channel = builder.channel;
        isCacheExpired = builder.isCacheExpired;
        refreshCount = builder.refreshCount;
        forceScrollPosition = builder.forceScrollPosition;
        isRequestHistory = builder.isRequestHistory;
        // ExtraInfo values are read once here, so changing the ExtraInfo object after build() does
        // not affect this response. When no ExtraInfo was given, strings and objects become null,
        // both flags false and code 0.
        if (builder.extraInfo != null) {
            switchedLocation = builder.extraInfo.switchedLocation;
            switchedFomId = builder.extraInfo.switchedFomId;
            channelInfo = builder.extraInfo.channelInfo;
            switchRealEstateName = builder.extraInfo.switchRealEstateName;
            switchRealEstateFromId = builder.extraInfo.switchRealEstateFromId;
            dailyThemeInfo = builder.extraInfo.dailyThemeInfo;
            haSubscribed = builder.extraInfo.haSubscribed;
            isShowNewsModeChangeAnim = builder.extraInfo.isShowNewsModeChangeAnim;
            code = builder.extraInfo.code;
        } else {
            switchedLocation = null;
            switchedFomId = null;
            channelInfo = null;
            switchRealEstateName = null;
            switchRealEstateFromId = null;
            dailyThemeInfo = null;
            haSubscribed = false;
            isShowNewsModeChangeAnim = false;
            code = 0;
        }
        this.monitor = builder.monitor;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The instanceof test runs first, so null or a non-ChannelResponse gives false. Each nullable
     * field is checked only when it is non-null on this object: if this.switchedLocation is null
     * and the other's is "x", that check passes. The card list, refreshCount, forceScrollPosition,
     * dailyThemeInfo, haSubscribed, isShowNewsModeChangeAnim, code, isRequestHistory and monitor
     * are not compared at all.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ChannelResponse)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ChannelResponse temp = (ChannelResponse) obj;
        if (channel != null && !channel.equals(temp.channel)) {
            return false;
        }
        if (channelInfo != null && !channelInfo.equals(temp.channelInfo)) {
            return false;
        }
        if (switchedLocation != null && !switchedLocation.equals(temp.switchedLocation)) {
            return false;
        }
        if (switchedFomId != null && !switchedFomId.equals(temp.switchedFomId)) {
            return false;
        }
        if (isCacheExpired != temp.isCacheExpired) {
            return false;
        }
        if (switchRealEstateName != null && !switchRealEstateName.equals(temp.switchRealEstateName)) {
            return false;
        }
        if (switchRealEstateFromId != null && !switchRealEstateFromId.equals(temp.switchRealEstateFromId)) {
            return false;
        }
        if (hasMore != temp.hasMore) {
            return false;
        }
        return true;
    }


    /**
     * A mutable holder for the optional response details, passed whole to Builder.extraInfo. Its
     * fields map one to one onto the final fields of the same names.
     */
    public static class ExtraInfo {
        public String switchedLocation;
        public String switchedFomId;
        public FetchNewsListResponse.ChannelInfo channelInfo;
        public String switchRealEstateName;
        public String switchRealEstateFromId;
        public DailyThemeInfoBean dailyThemeInfo;
        public boolean haSubscribed;
        public boolean isShowNewsModeChangeAnim;
        public int code;
    }


    /**
     * Fields not set keep their defaults: refreshCount -1, forceScrollPosition 0, booleans false
     * and references null. That means a response built with only a channel has refreshCount -1 and
     * no extras.
     */
    public final static class Builder {
        private Channel channel;
        private List<Card> newsList;
        private boolean isCacheExpired;
        private int refreshCount = -1;
        private int forceScrollPosition = 0;
        private boolean hasMore;
        private ExtraInfo extraInfo;
        /**
         * Public, unlike the other builder fields, so it can also be set directly without the
         * setter.
         */
        public boolean isRequestHistory;
        private PerformanceMonitor monitor;

        private Builder() {
        }


        public Builder channel(Channel val) {
            channel = val;
            return this;
        }

        public Builder newsList(List<Card> val) {
            newsList = val;
            return this;
        }

        public Builder hasMore(boolean val) {
            hasMore = val;
            return this;
        }

        public Builder extraInfo(ExtraInfo val) {
            extraInfo = val;
            return this;
        }

        public Builder isCacheExpired(boolean val) {
            isCacheExpired = val;
            return this;
        }

        public Builder refreshCount(int val) {
            refreshCount = val;
            return this;
        }

        public Builder forceScrollPosition(int val) {
            forceScrollPosition = val;
            return this;
        }

        public Builder isRequestHistory(boolean val) {
            isRequestHistory = val;
            return this;
        }

        public Builder performanceMonitor(PerformanceMonitor val) {
            monitor = val;
            return this;
        }

        /**
         * A null card list is replaced with a new empty ArrayList before construction, so the
         * superclass never receives null from this builder. The builder can be reused, and later
         * builds share that same list.
         */
        public ChannelResponse build() {
            if (newsList == null) {
                newsList = new ArrayList<>();
            }
            return new ChannelResponse(this);
        }
    }
}
