/*
 * Collects the parameters for one normal channel list request through a fluent builder and fixes
 * most of them in final fields when build() is called. A builder starts either empty or seeded
 * from a ChannelData, which supplies the channel, group ids, source type, source and doc id.
 * Setters then override single values. build() passes the channel, group ids, last read doc id,
 * source type and refresh type up to the base request and copies the rest. docId,
 * isInChannelNavibar, isShowHot and the two card lists stay mutable on the built request.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.BaseChannelRequest;

import java.util.ArrayList;
import java.util.List;

public class NormalChannelRequest extends BaseChannelRequest {
    public final String lastDocId;
    public final String lastDocTime;
    public final boolean isRankByDate;
    public final boolean isLocationSwitch;
    public final String themeType;
    public final String forceDocId;
    public final String ranker;
    public final String deepShareDocId;
    public final String channelFake;
    public final String sourceFrom;
    public final String videoSourceFrom;
    public final boolean isWithDoc;
    public String docId;
    public boolean isInChannelNavibar;
    /**
     * Not set by the builder; it starts false and changes only through setShowHot.
     */
    public boolean isShowHot = false;

    /**
     * Both lists are replaced in the constructor by the builder's own list objects, so these
     * initial empty lists are never the ones a built request holds.
     */
    public List<Card> fullList = new ArrayList<>();
    public List<Card> coverList = new ArrayList<>();

    public boolean getShowHot(){return isShowHot;}

    public void setShowHot(boolean value){isShowHot = value;}

    private NormalChannelRequest(Builder builder) {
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
        videoSourceFrom = builder.videoSourceFrom;
        isInChannelNavibar = builder.isInChannelNavibar;
        isRequestHistory = builder.isRequestHistory;
        docId = builder.docId;
        isWithDoc = builder.isWithDoc;
        // Assigns the builder's list references, not copies: cards added to the request's fullList
        // later also appear in the builder's list, and two requests built from one builder share
        // the same lists.
        fullList = builder.fullList;
        coverList = builder.coverList;
    }

    public static Builder newBuilder(ChannelData channelData) {
        return new Builder(channelData);
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private Channel channel;
        private String groupId;
        private String groupFromId;
        /**
         * Defaults to 1 when refreshType() is never called; unset ints elsewhere stay 0 and unset
         * strings stay null.
         */
        private int refreshType = 1;
        private String lastDocId;
        private String lastDocTime;
        private boolean isRankByDate;
        private boolean isLocationSwitch;
        private String forceDocId;
        private String ranker;
        private String lastReadDocId;
        private String deepShareDocId;
        private int sourceType;
        private String sourceFrom;
        private String channelFake;
        private String themeType;
        private String videoSourceFrom;
        public boolean isInChannelNavibar;
        public boolean isRequestHistory;
        public boolean isWithDoc;
        public String docId;

        public List<Card> fullList = new ArrayList<>();
        public List<Card> coverList = new ArrayList<>();

        private Builder() {

        }

        /**
         * Copies only six fields from the ChannelData; isWithDoc is not derived from the copied
         * docId, so it stays false unless docId() is called with a non-empty value.
         */
        private Builder(ChannelData channelData) {
            channel = channelData.channel;
            groupId = channelData.groupId;
            groupFromId = channelData.groupFromId;
            sourceType = channelData.sourceType;
            sourceFrom = channelData.sourceFrom;
            docId = channelData.docId;
        }

        public Builder channel(Channel val) {
            channel = val;
            return this;
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder videoSourceFrom(String val) {
            videoSourceFrom = val;
            return this;
        }

        public Builder groupFromId(String val) {
            groupFromId = val;
            return this;
        }

        public Builder lastDocId(String val) {
            lastDocId = val;
            return this;
        }

        public Builder lastDocTime(String val) {
            lastDocTime = val;
            return this;
        }

        public Builder isRankByDate(boolean val) {
            isRankByDate = val;
            return this;
        }

        public Builder isLocationSwitch(boolean val) {
            isLocationSwitch = val;
            return this;
        }

        public Builder refreshType(int val) {
            refreshType = val;
            return this;
        }

        public Builder forceDocId(String val) {
            forceDocId = val;
            return this;
        }

        public Builder ranker(String val) {
            ranker = val;
            return this;
        }

        public Builder lastReadDocId(String val) {
            lastReadDocId = val;
            return this;
        }

        public Builder deepShareDocId(String val) {
            deepShareDocId = val;
            return this;
        }

        public Builder sourceType(int val) {
            sourceType = val;
            return this;
        }

        public Builder channelFake(String val) {
            channelFake = val;
            return this;
        }

        public Builder themeType(String val) {
            themeType = val;
            return this;
        }

        public Builder isInChannelNavibar(boolean value) {
            isInChannelNavibar = value;
            return this;
        }
        public Builder coverList(List<Card> coverList) {

            return this;
        }

        public Builder isRequestHistory(boolean value) {
            isRequestHistory = value;
            return this;
        }

        /**
         * A null or empty value leaves the previous docId in place but still clears isWithDoc.
         * Example: seeded from ChannelData with docId "a1", then docId("") gives docId "a1" and
         * isWithDoc false, while docId("b2") gives "b2" and true.
         */
        public Builder docId(String val) {
            if (!TextUtils.isEmpty(val)) {
                docId = val;
                isWithDoc = true;
            }
            else isWithDoc = false;
            return this;
        }

        /**
         * Appends rather than replaces, so two calls accumulate both lists in call order; null is
         * ignored.
         */
        public Builder fullList(List<Card> val) {
            if (val != null) fullList.addAll(val);
            return this;
        }

        /**
         * Each call creates a new request from the builder's current values, sharing the builder's
         * card lists as described in the constructor.
         */
        public NormalChannelRequest build() {
            return new NormalChannelRequest(this);
        }
    }

}
