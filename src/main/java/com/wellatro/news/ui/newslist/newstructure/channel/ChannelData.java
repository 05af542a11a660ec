/*
 * Carries a Channel together with its grouping ids, entry location, source type, push metadata and
 * related ids, and can be serialized. Instances come only from the nested Builder, which can start
 * empty, copy another ChannelData, or be seeded from a RefreshData. getUniqueIdentify joins ids
 * into a string key for the data. Fields marked final are fixed at build time, while channel,
 * groupId, groupFromId, sourceFrom and docId stay public and writable, and reassigning any of the
 * first three changes the key.
 */
package com.wellatro.news.ui.newslist.newstructure.channel;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.base.IUnique;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import java.io.Serializable;

/**
 * 用于携带实体类 -- Channel
 */
public class ChannelData implements Serializable, IUnique {
    /**
     * Fixed so that serialized instances stay readable; changing it breaks deserialization of data
     * written with the old value.
     */
    private static final long serialVersionUID = 2309321336281032601L;
    public static final String CHANNEL_DATA = "channel_data";
    public Channel channel;
    public String groupId;
    public String groupFromId;

    public final String actionSource;

    public final boolean isFromHot;

    public final boolean bookable;

    /**
     * There is no default: the value is null unless the builder's location() was called.
     */
    public final ChannelData.Location location;

    /**
     * Defaults to 0 unless set. It is part of the key when there is no channel or when the channel
     * has the special fromId.
     */
    public final int sourceType;

    public final PushMeta pushMeta;

    public String sourceFrom;

    public String docId;

    public enum Location{
        NAVI,
        NAVI_CHANNEL,
        BOOKED_CONTENT,
        CONTENT_LIST,
        CHANEL_PAGE,
        NEW_ACTIVITY,
        APP_PREVIEW,
        BOTTOM_TAB,
        UNKNOWN
    }

    private ChannelData(Builder builder) {
        channel = builder.channel;
        groupId = builder.groupId;
        groupFromId = builder.groupFromId;
        actionSource = builder.actionSource;
        this.isFromHot = builder.isFromHot;
        this.bookable = builder.bookable;
        this.location = builder.location;
        this.sourceType = builder.sourceType;
        this.pushMeta = builder.pushMeta;
        sourceFrom = builder.sourceFrom;
        docId = builder.docId;
    }

    /**
     * Builds the key by plain string concatenation, so null parts appear as the text "null". With
     * no channel, groupId "g1", groupFromId "x" and sourceType 2 give "g1x2", and two null ids
     * with sourceType 0 give "nullnull0".
     */
    @Override
    public String getUniqueIdentify() {
        if (channel != null) {
            if ("e2959951".equals(channel.fromId)) {
                //频道id+频道fromid+频道列表从服务器返回的groupFromId+本地groupId+数据来源
                return channel.id + channel.fromId + groupFromId + groupId + sourceType;
            } else {
                //频道id+频道fromid+频道列表从服务器返回的groupFromId+本地groupId
                return channel.id + channel.fromId + groupFromId + groupId;
            }
        }

        //local id + groupFromId + sourceType as group identify
        return groupId + groupFromId + sourceType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies every field straight into the builder and bypasses channel(), so the source's Channel
     * reference is reused rather than passed through cloneWithoutNewsList again.
     */
    public static Builder newBuilder(ChannelData data) {
        Builder builder = new Builder();
        builder.channel = data.channel;
        builder.groupId = data.groupId;
        builder.groupFromId = data.groupFromId;
        builder.actionSource = data.actionSource;
        builder.isFromHot = data.isFromHot;
        builder.bookable = data.bookable;
        builder.location = data.location;
        builder.sourceType = data.sourceType;
        builder.pushMeta = data.pushMeta;
        builder.sourceFrom = data.sourceFrom;
        builder.docId = data.docId;
        return builder;
    }

    /**
     * Sets only channel, the group ids, pushMeta, sourceType and isFromHot; the other fields stay
     * null or false. refreshData.channel must be non-null because channel() calls a method on it.
     */
    public static Builder newBuilder(@NonNull RefreshData refreshData) {
        return newBuilder()
                .channel(refreshData.channel)
                .groupId(refreshData.groupId)
                .groupFromId(refreshData.groupFromId)
                .pushMeta(refreshData.pushMeta)
                .sourceType(refreshData.sourceType)
                .isFromHot(refreshData.isFromHot);
    }

    /**
     * Each setter returns the builder for chaining. build() can be called more than once, and each
     * call gives a new ChannelData from the current values.
     */
    public final static class Builder {
        private Channel channel;
        private String groupId;
        private String groupFromId;

        private String actionSource;

        private boolean isFromHot;

        private boolean bookable;

        private Location location;

        private int sourceType;

        private PushMeta pushMeta;

        private String sourceFrom;

        public String docId;

        private Builder() {
        }


        /**
         * Stores what cloneWithoutNewsList returns instead of val itself, so val must not be null.
         */
        public Builder channel(Channel val) {
            this.channel = val.cloneWithoutNewsList();
            return this;
        }

        public Builder groupId(String val) {
            this.groupId = val;
            return this;
        }

        public Builder groupFromId(String val) {
            this.groupFromId = val;
            return this;
        }


        public Builder actionSource(String val) {
            this.actionSource = val;
            return this;
        }

        public Builder isFromHot(boolean val) {
            this.isFromHot = val;
            return this;
        }

        public Builder bookable(boolean val) {
            this.bookable = val;
            return this;
        }

        public Builder location(Location val) {
            this.location = val;
            return this;
        }

        public Builder sourceType(int val) {
            this.sourceType = val;
            return this;
        }

        public Builder pushMeta(PushMeta val) {
            this.pushMeta = val;
            return this;
        }

        public Builder sourceFrom(String val) {
            this.sourceFrom = val;
            return this;
        }

        public Builder docId(String val) {
            this.docId = val;
            return this;
        }

        public ChannelData build() {
            return new ChannelData(this);
        }
    }
}
