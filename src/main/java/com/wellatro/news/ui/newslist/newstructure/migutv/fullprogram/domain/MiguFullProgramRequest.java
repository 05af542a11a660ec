/*
 * Carries the query parameters for one Migu full-program fetch. A Builder created from ChannelData
 * copies the channel, group ids, source type and source from; the other fields are set directly on
 * the Builder's public fields or, for categoryId and tvChannelTime, through chained setters.
 * build() copies every field into a request whose fields are final except categoryId and
 * tvChannelTime, which stay assignable afterwards. MiguFullProgramRemoteDataSource reads these
 * fields when building the query.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.domain;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;

public class MiguFullProgramRequest extends BaseChannelRequest {

    public final String lastDocId;
    public final long lastDocTime;
    public final boolean isRankByDate;
    public final boolean isLocationSwitch;
    public final String themeType;
    public final String forceDocId;
    public final String ranker;
    public final String deepShareDocId;
    public final String channelFake;
    public final String sourceFrom;
    /**
     * Unlike the fields above, this and tvChannelTime are not final and can be reassigned on a
     * request that is already built.
     */
    public String categoryId;
    public long tvChannelTime;

    private MiguFullProgramRequest(Builder builder) {
        // Six builder values go to BaseChannelRequest; the Migu-specific ones are copied below.
        super(builder.channel, builder.groupId, builder.groupFromId, builder.lastReadDocId, builder.sourceType, builder.refreshType);
        lastDocId = builder.lastDocId;
        lastDocTime = builder.lastDocTime;
        isRankByDate = builder.isRankByDate;
        isLocationSwitch = builder.isLocationSwitch;
        themeType = builder.themeType;
        forceDocId = builder.forceDocId;
        ranker = builder.ranker;
        deepShareDocId = builder.deepShareDocId;
        channelFake = builder.channelFake;
        sourceFrom = builder.sourceFrom;
        categoryId = builder.categoryId;
        tvChannelTime = builder.tvChannelTime;
    }

    /**
     * data is dereferenced in the Builder constructor, so a null ChannelData fails there rather
     * than at build().
     */
    public static Builder newBuilder(ChannelData data) {
        return new Builder(data);
    }

    public static final class Builder {

        public Channel channel;
        public String groupId;
        public String groupFromId;
        public int sourceType;
        public String sourceFrom;
        /**
         * Defaults to 1 unless assigned before build(); the data source sends it as the "refresh"
         * parameter.
         */
        public int refreshType = 1;
        public String lastReadDocId;
        public String lastDocId;
        /**
         * Left at 0 unless assigned, which makes the data source omit the "before" parameter.
         */
        public long lastDocTime;
        public boolean isRankByDate;
        public boolean isLocationSwitch;
        public String themeType;
        public String forceDocId;
        public String ranker;
        public String deepShareDocId;
        public String channelFake;
        public String categoryId;
        public long tvChannelTime;

        private Builder(ChannelData data) {
            this.channel = data.channel;
            this.groupId = data.groupId;
            this.groupFromId = data.groupFromId;
            this.sourceType = data.sourceType;
            this.sourceFrom = data.sourceFrom;
        }

        public Builder categoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }


        public Builder tvChannelTime(long tvChannelTime) {
            this.tvChannelTime = tvChannelTime;
            return this;
        }

        /**
         * Values are copied when build() runs, so changing the builder afterwards does not alter a
         * request already built.
         */
        public MiguFullProgramRequest build() {
            return new MiguFullProgramRequest(this);
        }

    }
}
