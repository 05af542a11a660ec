/*
 * Request with Uids and opt strings, shared by the cancel and update favourite use cases. Callers
 * fill the public fields of Builder, and build() copies them into a new request.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

public class XimaFavoriteRequest extends RefreshRequest {

    public String Uids;
    public String opt;

    private XimaFavoriteRequest(Builder builder) {
        Uids = builder.Uids;
        opt = builder.opt;
    }


    /**
     * The fields are not validated, so a null Uids or opt is copied into the request as is.
     */
    public static final class Builder {
        public String Uids;
        public String opt;

        public Builder() {
        }

        public XimaFavoriteRequest build() {
            return new XimaFavoriteRequest(this);
        }
    }
}
