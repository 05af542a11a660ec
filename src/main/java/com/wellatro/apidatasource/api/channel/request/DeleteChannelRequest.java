/*
 * Builds the JSON body that lists the channel ids to delete. newBuilder passes its ids to the
 * Builder, which copies them into a new list, and build hands that list to the request.
 */
package com.wellatro.apidatasource.api.channel.request;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Keep
public class DeleteChannelRequest {


    public List<String> deleted_channels;

    /**
     * A builder to build {@link DeleteChannelRequest}.
     */
    public static final class Builder {
        public List<String> deleted_channels;

        private Builder(String... ids) {
            this.deleted_channels = new ArrayList<>();
            // A null array gives an empty list; null entries inside the array are kept.
            if (ids != null) {
                this.deleted_channels.addAll(Arrays.asList(ids));
            }
        }

        public DeleteChannelRequest build() {
            return new DeleteChannelRequest(this);
        }
    }

    private DeleteChannelRequest(Builder builder) {
        this.deleted_channels = builder.deleted_channels;
    }

    public static Builder newBuilder(String... channelIds) {
        return new Builder(channelIds);
    }

}
