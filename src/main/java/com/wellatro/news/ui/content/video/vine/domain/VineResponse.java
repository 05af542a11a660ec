/*
 * Holds the result of a vine load. The card list and the more-available flag go to
 * RefreshResponse, and the channel is kept alongside them. Instances are made through Builder,
 * whose unset fields stay null or false, so build() without newsList passes null to the
 * superclass.
 */
package com.wellatro.news.ui.content.video.vine.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.ArrayList;
import java.util.List;

public class VineResponse extends RefreshResponse<Card> {
    public final Channel channel;

    public VineResponse(Builder builder) {
        super(builder.newsList, builder.hasMore);
        channel = builder.channel;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        public Channel channel;
        public boolean hasMore;
        public List<Card> newsList;

        private Builder() {
        }

        public Builder channel(Channel channel) {
            this.channel = channel;
            return this;
        }

        public Builder hasMore(boolean val) {
            hasMore = val;
            return this;
        }

        /**
         * Takes an ArrayList rather than any List, so callers must supply that concrete type.
         */
        public Builder newsList(ArrayList<Card> val) {
            newsList = val;
            return this;
        }

        public VineResponse build() {
            return new VineResponse(this);
        }
    }
}
