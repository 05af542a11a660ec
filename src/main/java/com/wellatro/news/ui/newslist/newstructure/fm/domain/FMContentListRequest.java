/*
 * Immutable request that carries the channel id for an FM content list. Callers fill a Builder and
 * call build, which copies the id into the final field.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request to get fm content list.
 */

public class FMContentListRequest extends RefreshRequest {

    public final String channelFromId;

    /**
     * Private, so the Builder is the only way to create one. The id stays null if setChannelFromId
     * was never called.
     */
    private FMContentListRequest(Builder builder) {
        channelFromId = builder.channelFromId;
    }

    public String getChannelFromId() {
        return channelFromId;
    }

    public static final class Builder {
        public String channelFromId;

        public Builder setChannelFromId(String val) {
            channelFromId = val;
            return this;
        }

        public FMContentListRequest build() {
            return new FMContentListRequest(this);
        }
    }
}
