/*
 * Immutable request that holds a numeric start id and a subtype string for a station list. A
 * Builder collects both values, and build copies them into final fields, so later changes to the
 * Builder do not affect a request that was already built.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request to get station list.
 */

public class FMStationRequest extends RefreshRequest {

    public final int fromId;
    public final String subtype;

    /**
     * Reachable only through Builder.build. If a setter was never called, fromId arrives as 0 and
     * subtype as null.
     */
    private FMStationRequest(Builder builder) {
        fromId = builder.fromId;
        subtype = builder.subtype;
    }

    public int getFromId() {
        return fromId;
    }

    public String getSubtype() {
        return subtype;
    }

    public static final class Builder {
        public int fromId;
        public String subtype;

        public Builder setFromId(int val) {
            fromId = val;
            return this;
        }

        public Builder setSubtype(String val) {
            subtype = val;
            return this;
        }

        public FMStationRequest build() {
            return new FMStationRequest(this);
        }
    }
}
