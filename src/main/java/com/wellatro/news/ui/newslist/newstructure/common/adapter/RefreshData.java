/*
 * Immutable, serializable description of which feed list to load, created only through the private
 * Builder. Static factories copy fields from a keyword, channel, push, vertical, profile, comic,
 * card or other source into the Builder and call build, which derives a uniqueId when none was
 * supplied. Fields a factory leaves unset keep the Builder's defaults: empty strings, a fresh
 * Channel, sourceType 0, isMyProfile true and comicForceOrderNum -1, while pushMeta, location,
 * presetId and docId stay null.
 */
package com.wellatro.news.ui.newslist.newstructure.common.adapter;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.news.ui.newslist.newstructure.pushnews.presentation.PushNewsListData;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;

import java.io.Serializable;

public class RefreshData implements Serializable {
    public static final String REFRESH_DATA = "refresh_data";

    /**
     * Fixed id for Java serialization; changing it makes instances serialized with the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 8715350921658738350L;

    /**
     * Never null or empty after build: it is either the supplied value or a derived string that
     * always contains the sourceType digits.
     */
    public final String uniqueId;
    public final Channel channel;
    public final String keyword;
    public final String keywordId;
    public final String keywordType;
    public final String topicId;
    public final String topicName;
    public final String verticalId;
    public final String verticalName;
    public final String groupId;
    public final String groupFromId;
    public final PushMeta pushMeta;
    public final int sourceType;
    public final boolean isFromHot;
    public final String profileId;
    public final String profileTab;
    public final boolean isMyProfile;
    public final String comicAlbumId;
    public final String comicDocId;
    /**
     * Filled from the Builder's comicForceChapterId, so it stays -1 unless fromComicDetail passes
     * a value.
     */
    public final int comicForceOrderNum;
    public final ChannelData.Location location;
    public final String presetId;
    public final String docId;

    /**
     * Copies each Builder field by reference, so the Channel and PushMeta objects are shared with
     * whoever passed them in.
     */
    private RefreshData(Builder builder) {
        channel = builder.channel;
        keyword = builder.keyword;
        keywordId = builder.keywordId;
        keywordType = builder.keywordType;
        topicId = builder.topicId;
        topicName = builder.topicName;
        verticalId = builder.verticalId;
        verticalName = builder.verticalName;
        groupId = builder.groupId;
        groupFromId = builder.groupFromId;
        pushMeta = builder.pushMeta;
        isFromHot = builder.isFromHot;
        sourceType = builder.sourceType;
        profileId = builder.profileId;
        profileTab = builder.profileTab;
        isMyProfile = builder.isMyProfile;
        uniqueId = builder.uniqueId;
        comicAlbumId = builder.comicAlbumId;
        comicDocId = builder.comicDocId;
        comicForceOrderNum = builder.comicForceChapterId;
        location = builder.location;
        presetId = builder.presetId;
        docId = builder.docId;
    }

    /**
     * No channel is set, so the Builder's default Channel stays; if the keyword's own identifier
     * is empty, build derives uniqueId from that default Channel and the keyword's sourceType.
     */
    public static RefreshData fromKeyword(KeywordData keywordData) {
        return newRefreshData().keyword(keywordData.keyword)
                .keywordId(keywordData.keywordId)
                .keywordType(keywordData.keywordType)
                .groupId(keywordData.groupId)
                .groupFromId(keywordData.groupFromId)
                .sourceType(keywordData.sourceType)
                .uniqueId(keywordData.getUniqueIdentify())
                .build();
    }

    /**
     * channelData.channel is passed straight through; if it is null, build falls back to the
     * branch that concatenates sourceType, keyword, topic and vertical fields.
     */
    public static RefreshData fromChannelData(ChannelData channelData) {
        return newRefreshData().channel(channelData.channel)
                .groupId(channelData.groupId)
                .groupFromId(channelData.groupFromId)
                .pushMeta(channelData.pushMeta)
                .sourceType(channelData.sourceType)
                .location(channelData.location)
                .docId(channelData.docId)
                .uniqueId(channelData.getUniqueIdentify())
                .build();
    }

    /**
     * sourceType is fixed at 16 here, whatever the push list data holds.
     */
    public static RefreshData fromPushNewsListData(PushNewsListData pushNewsListData) {
        return newRefreshData().topicId(pushNewsListData.topicId)
                .topicName(pushNewsListData.topicName)
                .sourceType(16)
                .pushMeta(pushNewsListData.pushMeta)
                .uniqueId(pushNewsListData.getUniqueIdentify())
                .build();
    }

    /**
     * Only the vertical fields and groupFromId are copied; groupId stays empty and sourceType
     * stays 0.
     */
    public static RefreshData fromVerticalData(VerticalData verticalData) {
        return newRefreshData().verticalId(verticalData.verticalId)
                .verticalName(verticalData.verticalName)
                .groupFromId(verticalData.groupFromId)
                .uniqueId(verticalData.getUniqueIdentify())
                .build();
    }

    /**
     * With no uniqueId given, build derives it from the default Channel's id and fromId followed
     * by 14.
     */
    public static RefreshData fromPushMessageListData() {
        return newRefreshData().sourceType(14)
                .build();
    }

    public static RefreshData fromLikeMessageListData() {
        return newRefreshData().sourceType(10002)
                .build();
    }

    /**
     * pushMeta does not enter the derived uniqueId, which comes only from the default Channel and
     * 11, so different push payloads get the same key.
     */
    public static RefreshData fromPushData(PushMeta pushMeta) {
        return newRefreshData().sourceType(11)
                .pushMeta(pushMeta)
                .build();
    }

    public static RefreshData fromReadingHistoryData() {
        return newRefreshData().sourceType(15)
                .build();
    }

    public static RefreshData fromTestData() {
        return newRefreshData().sourceType(9999)
                .build();
    }

    public static RefreshData fromAdTestData() {
        return newRefreshData().sourceType(9998)
                .build();
    }

    /**
     * Group id is looked up through GroupDataManager for the fixed from-id g181; the derived
     * uniqueId becomes ugcChannel.id + ugcChannel.fromId + 33.
     */
    public static RefreshData fromUgcData(Channel ugcChannel) {
        return newRefreshData().channel(ugcChannel)
                .groupId(GroupDataManager.getInstance().getGroupIdWithFromId("g181"))
                .groupFromId("g181")
                .sourceType(33)
                .build();
    }

    /**
     * Uses the same g181 group as fromUgcData but leaves sourceType 0, and profileId and
     * profileTab do not enter the derived uniqueId.
     */
    public static RefreshData fromProfileTab(ProfileFeedModuleData moduleData) {
        return newRefreshData().groupId(GroupDataManager.getInstance().getGroupIdWithFromId("g181"))
                .groupFromId("g181")
                .profileId(moduleData.profileId)
                .profileTab(moduleData.profileTab)
                .isMyProfile(moduleData.isMyProfile)
                .build();
    }

    /**
     * The docId argument goes into comicDocId, not docId, and forceChapterId ends up in
     * comicForceOrderNum.
     */
    public static RefreshData fromComicDetail(String docId, int sourceType, int forceChapterId) {
        return newRefreshData().sourceType(sourceType)
                .comicDocId(docId)
                .comicForceChapterId(forceChapterId)
                .build();
    }

    /**
     * The two deeplink overloads differ only in presetId, which stays null in this one-argument
     * form.
     */
    public static RefreshData fromDeeplink(int sourceType) {
        return newRefreshData().sourceType(sourceType)
                .build();
    }

    public static RefreshData fromDeeplink(int sourceType,String presetId) {
        return newRefreshData().sourceType(sourceType)
                .presetId(presetId)
                .build();
    }

    /**
     * Builds the same object as fromDeeplink(sourceType).
     */
    public static RefreshData fromWeb(int sourceType){
        return newRefreshData().sourceType(sourceType)
                .build();
    }

    /**
     * A new Channel holds only the card's channel ids; with card.id empty, build derives uniqueId
     * from those ids and sourceType 0, e.g. ids "c1" and "f1" give "c1f10".
     */
    public static RefreshData fromCard(Card card) {
        Channel channel = new Channel();
        channel.id = card.channelId;
        channel.fromId = card.channelFromId;
        return newRefreshData()
                .uniqueId(card.id)
                .channel(channel)
                .groupId(card.groupId)
                .groupFromId(card.groupFromId)
                .build();
    }

    public static RefreshData fromTalkFeed(String from) {
        return newRefreshData().uniqueId(from).build();
    }

    /**
     * Same as fromTalkFeed: only uniqueId is set, and an empty from falls back to an id derived
     * from the default Channel and sourceType 0.
     */
    public static RefreshData emptyData(String from) {
        return newRefreshData().uniqueId(from).build();
    }

    private static Builder newRefreshData() {
        return new Builder();
    }

    public static final class Builder {
        public String uniqueId;
        public Channel channel;
        public String keyword;
        public String keywordId;
        public String keywordType;
        public String topicId;
        public String topicName;
        public String verticalId;
        public String verticalName;
        public String groupId;
        public String groupFromId;
        public PushMeta pushMeta;
        public boolean isFromHot;
        public int sourceType;
        public String profileId;
        public String profileTab;
        public boolean isMyProfile;
        public String comicDocId;
        public String comicAlbumId;
        public int comicForceChapterId;
        public ChannelData.Location location;
        public String presetId;
        public String docId;

        /**
         * Empty-string defaults mean unset fields add nothing when build concatenates them;
         * isMyProfile defaults to true and comicForceChapterId to -1.
         */
        private Builder() {
            channel = new Channel();
            keyword = "";
            keywordId = "";
            keywordType = "";
            topicId = "";
            topicName = "";
            verticalId = "";
            verticalName = "";
            groupId = "";
            groupFromId = "";
            uniqueId = "";
            sourceType = 0;
            profileId = "";
            profileTab = "";
            isMyProfile = true;
            comicDocId = "";
            comicAlbumId = "";
            comicForceChapterId = -1;
        }

        /**
         * Accepting null here is what sends build into the non-channel fallback branch.
         */
        public Builder channel(Channel val) {
            channel = val;
            return this;
        }

        public Builder keyword(String val) {
            keyword = val;
            return this;
        }

        public Builder keywordId(String val) {
            keywordId = val;
            return this;
        }

        public Builder keywordType(String val) {
            keywordType = val;
            return this;
        }

        public Builder topicId(String val) {
            topicId = val;
            return this;
        }

        public Builder topicName(String val) {
            topicName = val;
            return this;
        }

        public Builder verticalId(String val) {
            verticalId = val;
            return this;
        }

        public Builder verticalName(String val) {
            verticalName = val;
            return this;
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder groupFromId(String val) {
            groupFromId = val;
            return this;
        }

        public Builder pushMeta(PushMeta val) {
            pushMeta = val;
            return this;
        }

        public Builder sourceType(int val) {
            sourceType = val;
            return this;
        }

        public Builder profileId(String val) {
            profileId = val;
            return this;
        }

        public Builder profileTab(String val) {
            profileTab = val;
            return this;
        }

        public Builder isMyProfile(boolean val) {
            isMyProfile = val;
            return this;
        }

        public Builder uniqueId(String val) {
            uniqueId = val;
            return this;
        }

        public Builder comicDocId(String val) {
            comicDocId = val;
            return this;
        }

        public Builder comicForceChapterId(int val) {
            comicForceChapterId = val;
            return this;
        }

        public Builder presetId(String val) {
            presetId = val;
            return this;
        }

        public Builder location(ChannelData.Location val) {
            location = val;
            return this;
        }

        public Builder docId(String docId) {
            this.docId = docId;
            return this;
        }


        public RefreshData build() {
            // Only an empty or null uniqueId is replaced; a supplied value is kept exactly as
            // given.
            if (TextUtils.isEmpty(uniqueId)) {
                if (channel != null) {
                    uniqueId = channel.id + channel.fromId + sourceType;
                } else {
                    // Reached only when channel was set to null; with sourceType 16, topicId "t"
                    // and every other field empty it yields "16t".
                    uniqueId = String.valueOf(sourceType) + keyword + keywordId + topicId + topicName + verticalId + verticalName;
                }
                if (TextUtils.isEmpty(uniqueId)) {
                    uniqueId = "default_uniqueId";
                }
            }
            return new RefreshData(this);
        }
    }
}
