/*
 * Describes a request for a vine topic stream: the channel, group ids, a deep-share document, the
 * last-read document, a source type and a channelFake string. Builder gathers these values and
 * build() copies them once into final fields. Builder has chainable setters for channel,
 * groupFromId, lastReadDocId and channelFake. groupId, sourceType and deepShareDocId can only be
 * set by assigning the public builder fields directly, otherwise they stay null or 0.
 */
package com.wellatro.news.ui.content.video.vine.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.thor.domain.bean.RefreshRequest;

public class VineTopicRequest extends RefreshRequest {

    public final Channel channel;
    public final String groupId;
    public final String groupFromId;
    public final String deepShareDocId;
    public final String lastReadDocId;
    public final int sourceType;
    public final String channelFake;

    /**
     * Each value is read from the builder here, so changing the builder after build() does not
     * affect an existing request.
     */
    public VineTopicRequest(Builder builder) {
        channel = builder.channel;
        groupId = builder.groupId;
        groupFromId = builder.groupFromId;
        lastReadDocId = builder.lastReadDocId;
        sourceType = builder.sourceType;
        deepShareDocId = builder.deepShareDocId;
        channelFake = builder.channelFake;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {

        public Channel channel;
        public String groupId;
        public String groupFromId;
        public int sourceType;
        public String deepShareDocId;
        public String lastReadDocId;
        public String channelFake;

        private Builder() {
        }


        public Builder channel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder groupFromId(String groupFromId) {
            this.groupFromId = groupFromId;
            return this;
        }

        public Builder lastReadDocId(String lastReadDocId) {
            this.lastReadDocId = lastReadDocId;
            return this;
        }

        public Builder channelFake(String val) {
            channelFake = val;
            return this;
        }

        public VineTopicRequest build() {
            return new VineTopicRequest(this);
        }
    }
}
