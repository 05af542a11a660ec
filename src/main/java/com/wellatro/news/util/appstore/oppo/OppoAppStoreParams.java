/*
 * Carries the five values OppoAppStoreAction formats into the market URI. They are filled through
 * a Builder whose setters return the builder for chaining.
 */
package com.wellatro.news.util.appstore.oppo;

import com.wellatro.news.util.appstore.IAppStoreParams;

/**
 * 使用OPPO应用商店所需要的参数
 */
public class OppoAppStoreParams implements IAppStoreParams {
    public String id;
    public String caller;
    public String token;
    public String atd;
    public String style;

    /**
     * Copies each builder field as it is; any value never set stays null.
     */
    public OppoAppStoreParams(Builder builder) {
        this.id = builder.id;
        this.caller = builder.caller;
        this.token = builder.token;
        this.atd = builder.atd;
        this.style = builder.style;
    }

    public static class Builder {
        public String id;
        public String caller;
        public String token;
        public String atd;
        public String style;

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder caller(String caller) {
            this.caller = caller;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder atd(String atd) {
            this.atd = atd;
            return this;
        }

        public Builder style(String style) {
            this.style = style;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several params.
         */
        public OppoAppStoreParams build() {
            return new OppoAppStoreParams(this);
        }
    }
}
