/*
 * Carries the parameters of a Migu channel list request as a value assembled through a Builder.
 * newBuilder seeds the builder from ChannelData: channel, group ids, source type and source. Two
 * fluent setters add the classify and the tag name. build copies every builder field into the
 * request and passes the shared fields to BaseChannelRequest. Fields that have no setter keep
 * their builder defaults unless a caller assigns the public builder field directly before build.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;

public class MiguChannelListRequest extends BaseChannelRequest {

    public final String lastDocId;
    public final long lastDocTime;
    public final boolean isRankByDate;
    public final boolean isLocationSwitch;
    public final String themeType;
    public final String forceDocId;//运营指定文章
    public final String ranker; //定义文章的排序器
    public final String deepShareDocId; //深度分享List的第一条应该是被分享者分享的文章
    public final String channelFake;//模拟真实的频道。
    public final String sourceFrom;
    /**
     * The only request field not declared final, so it can be replaced after build.
     */
    public MiguClassify miguClassify;
    public final String tagName;


    public static final class Builder {
        public String groupId;
        public String groupFromId;
        public int sourceType;
        public Channel channel;
        public String lastReadDocId;
        /**
         * Stays 1 unless a caller assigns it before build; it is passed unchanged to the base
         * constructor.
         */
        public int refreshType = 1;
        public String lastDocId;
        public long lastDocTime;
        public boolean isRankByDate;
        public boolean isLocationSwitch;
        public String themeType;
        public String forceDocId;//运营指定文章
        public String ranker; //定义文章的排序器
        public String deepShareDocId; //深度分享List的第一条应该是被分享者分享的文章
        public String channelFake;//模拟真实的频道
        public String sourceFrom;
        public MiguClassify miguClassify;
        public String tagName;

        /**
         * Private, so a builder can only come from newBuilder. channelData must be non-null, since
         * its fields are read here.
         */
        private Builder(ChannelData channelData) {
            channel = channelData.channel;
            groupId = channelData.groupId;
            groupFromId = channelData.groupFromId;
            sourceType = channelData.sourceType;
            sourceFrom = channelData.sourceFrom;
        }

        public Builder miguClassify(MiguClassify classify) {
            this.miguClassify = classify;
            return this;
        }

        public Builder tagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        public MiguChannelListRequest build() {
            return new MiguChannelListRequest(this);
        }
    }

    public static Builder newBuilder(ChannelData channelData) {
        return new Builder(channelData);
    }

    /**
     * The base fields go to the superclass first, then each remaining field is copied across. The
     * request keeps no reference to the builder, so later builder changes do not reach it.
     */
    private MiguChannelListRequest(Builder builder) {
        super(builder.channel, builder.groupId, builder.groupFromId,
                builder.lastReadDocId, builder.sourceType, builder.refreshType);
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
        miguClassify = builder.miguClassify;
        tagName = builder.tagName;
    }
}
