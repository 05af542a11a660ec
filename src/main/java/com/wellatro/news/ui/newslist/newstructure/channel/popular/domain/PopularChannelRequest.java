/*
 * Carries the parameters of one popular-channel feed request. The Builder starts from a
 * ChannelData, which supplies channel, group ids and source type. Chained setters fill in the
 * rest, and build() passes the builder to the private constructor. That constructor hands the
 * base-class values to BaseChannelRequest and copies the others. It also creates a
 * PerformanceMonitor from queryType and reads the current news mode from GlobalConfig at that
 * moment. After build, every field declared here is final except isShowNewsModeChangeAnim.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.popular.domain;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.popular.performance.PerformanceMonitor;

public class PopularChannelRequest extends BaseChannelRequest {
    public final int collectionNum;
    public final String readDocInfo;
    public final String forceDocId;

    public final String deepMessage;

    public final String pushDocId;
    public final boolean addChooseInterestCard;

    public final boolean firstRequest;

    public final int fromLockScreen; // 来自锁屏的标志
    // 记录请求策略
    public final int queryType;
    /**
     * This is always non-null because the constructor creates it. Each request gets its own
     * monitor.
     */
    @NonNull
    public final PerformanceMonitor monitor;

    /**
     * This is a snapshot of the global news mode taken at build time. A later mode switch does not
     * change an already built request.
     */
    public final int appVideoMode;

    /**
     * This is the only field declared here that stays writable after build, so it can be flipped
     * on a request that has already been created.
     */
    public boolean isShowNewsModeChangeAnim;

    private PopularChannelRequest(Builder builder) {
        // refreshType is 1 unless the builder's refreshType was called, and lastReadDocId is null
        // unless set. sourceType is the ChannelData value unless overridden.
        super(builder.channel, builder.groupId, builder.groupFromId, builder.lastReadDocId, builder.sourceType, builder.refreshType);

        collectionNum = builder.collectionNum;
        readDocInfo = builder.readDocInfo;
        forceDocId = builder.forceDocId;
        deepMessage = builder.deepMessage;
        pushDocId = builder.pushDocId;
        addChooseInterestCard = builder.addChooseInterestCard;
        // isRequestHistory is not declared in this class; the value is written into the inherited
        // field.
        isRequestHistory = builder.isRequestHistory;
        firstRequest = builder.firstRequest;
        fromLockScreen = builder.fromLockScreen;
        queryType = builder.queryType;
        // The monitor takes queryType as it stands when build() runs, so queryType must be set
        // before build. Left unset, it is 0.
        monitor = new PerformanceMonitor(queryType);
        appVideoMode = GlobalConfig.getInstance().getCurrentNewsMode();
        isShowNewsModeChangeAnim = builder.isShowNewsModeChangeAnim;
    }

    /**
     * The constructor is private, so this is the only route to a request. channelData must be
     * non-null, since the Builder constructor dereferences it.
     */
    public static Builder newBuilder(ChannelData channelData) {
        return new Builder(channelData);
    }

    public static final class Builder {
        private final Channel channel;
        private final String groupId;
        private final String groupFromId;

        private int collectionNum;
        private String readDocInfo;
        private String forceDocId;
        private String deepMessage;
        private boolean needPushRefresh;
        /**
         * This defaults to 1, so requests built without calling refreshType(int) pass 1 to the
         * base class.
         */
        private int refreshType = 1;
        private String lastReadDocId;
        private String pushDocId;

        /**
         * This starts as channelData.sourceType; sourceType(int) replaces it, and whichever value
         * is present at build() is used.
         */
        private int sourceType;

        private boolean addChooseInterestCard;
        // 从服务端读取历史的信息流数据
        public boolean isRequestHistory;

        /**
         * These public fields can be assigned directly as well as through their chained setters.
         * With either route, the value in place at build() wins.
         */
        public boolean firstRequest;
        public int fromLockScreen; // 来自锁屏的标志
        // 记录请求策略
        public int queryType;

        // 是否需要在模式切换后展示动画
        public boolean isShowNewsModeChangeAnim;


        /**
         * channel, groupId and groupFromId are fixed for the life of the builder; only sourceType
         * among the seeded values can later change.
         */
        private Builder(ChannelData channelData) {
            this.channel = channelData.channel;
            this.groupId = channelData.groupId;
            this.groupFromId = channelData.groupFromId;
            this.sourceType = channelData.sourceType;
        }

        public Builder collectionNum(int val) {
            collectionNum = val;
            return this;
        }

        public Builder readDocInfo(String val) {
            readDocInfo = val;
            return this;
        }

        public Builder forceDocId(String val) {
            forceDocId = val;
            return this;
        }

        public Builder deepMessage(String val) {
            deepMessage = val;
            return this;
        }

        public Builder needPushRefresh(boolean val) {
            needPushRefresh = val;
            return this;
        }

        public Builder refreshType(int val) {
            refreshType = val;
            return this;
        }

        public Builder lastReadDocId(String val) {
            lastReadDocId = val;
            return this;
        }

        public Builder pushDocId(String val) {
            pushDocId = val;
            return this;
        }

        /**
         * This overrides the sourceType copied from ChannelData in the Builder constructor.
         */
        public Builder sourceType(int val) {
            sourceType = val;
            return this;
        }

        public Builder addChooseInterestCard(boolean addChooseInterestCard) {
            this.addChooseInterestCard = addChooseInterestCard;
            return this;
        }

        public Builder isRequestHistory(boolean value) {
            isRequestHistory = value;
            return this;
        }

        public Builder isFirstRequest(boolean firstRequest) {
            this.firstRequest = firstRequest;
            return this;
        }

        public Builder fromLockScreen(int fromLockScreen) {
            this.fromLockScreen = fromLockScreen;
            return this;
        }

        public Builder queryType(int queryType) {
            this.queryType = queryType;
            return this;
        }

        /**
         * 是否展示模式变化的动画
         */
        public Builder isShowNewsModeChangeAnim(boolean isShowNewsModeChangeAnim) {
            this.isShowNewsModeChangeAnim = isShowNewsModeChangeAnim;
            return this;
        }

        /**
         * Every call returns a new request with its own PerformanceMonitor and a fresh news-mode
         * read. The values are copied at construction, so changing the builder afterwards does not
         * alter requests already built.
         */
        public PopularChannelRequest build() {
            return new PopularChannelRequest(this);
        }
    }
}
