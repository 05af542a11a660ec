/*
 * Immutable request carrying the album id and content ids, which the remote data source sends as
 * album_id and contentids. Values are copied from a mutable Builder at build time, so later
 * changes to the Builder leave an already built request unchanged.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class ThemeDiscoverListRequest extends RefreshRequest {
    public String getAlbum_id() {
        return album_id;
    }

    public final String album_id;

    public String getContentids() {
        return contentids;
    }

    public final String contentids;

    private ThemeDiscoverListRequest(Builder builder) {
        album_id = builder.album_id;
        contentids = builder.contentids;
    }

    public final static class Builder {
        public String album_id;
        public String contentids;
        public Builder() {
        }
        public ThemeDiscoverListRequest.Builder setAlbum_id(String val) {
            album_id = val;
            return this;
        }
        public ThemeDiscoverListRequest.Builder setContentids(String val) {
            contentids = val;
            return this;
        }
        /**
         * No field is checked here, so a value never set stays null in the request.
         */
        public ThemeDiscoverListRequest build() {
            return new ThemeDiscoverListRequest(this);
        }
    }

}
