/*
 * Carries one page of a channel's news list together with the channel header data shown above it.
 * Cards and paging values come back through the INewsListResponse methods, while the channel's
 * theme, owner, tags, album and keyword or media header values sit in public fields.
 * ThemeOwnerInfo is mutable with chained setters. ChannelInfo, ChannelThemeInfo and AlbumEntity
 * are immutable and can only be made through their Builder, whose build copies the builder fields
 * as they are at that moment. hasMore is true only while a page holds at least one card.
 */
package com.wellatro.apidatasource.api.channel.response;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.KuaixunTagBean;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * The container of fetch news list result.
 */
public class FetchNewsListResponse implements INewsListResponse<Card> {
    /**
     * Mutable owner details for the channel header, compared by value through equals over all five
     * strings.
     */
    public static class ThemeOwnerInfo implements Serializable {
        /**
         * Fixed so that serialized copies stay readable after compatible edits; changing it makes
         * copies written with the old value fail to deserialize.
         */
        private static final long serialVersionUID = 7943995439818969087L;
        private String userId;
        private String nickname;
        private String profileUrl;
        private String utk;
        /* 头条专栏的背景图 */
        private String bgUrl;

        /**
         * Every string starts empty rather than null. equals calls equals on these strings
         * directly, so setters must only get non-null values.
         */
        public ThemeOwnerInfo() {
            userId = "";
            nickname = "";
            profileUrl = "";
            utk = "";
            bgUrl = "";
            setBgUrl("").setNickname("").setProfileUrl("").setUserId("").setUtk("");
        }

        /**
         * Each setter returns this so calls can be chained, as the constructor does.
         */
        public ThemeOwnerInfo setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
            return this;
        }

        public ThemeOwnerInfo setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public ThemeOwnerInfo setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public ThemeOwnerInfo setUtk(String utk) {
            this.utk = utk;
            return this;
        }

        public ThemeOwnerInfo setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
            return this;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public String getUtk() {
            return utk;
        }

        public String getBgUrl() {
            return bgUrl;
        }

        @Override
        public boolean equals(Object o) {
            // The type test runs before the identity test, so a null argument returns false.
            if (!(o instanceof ThemeOwnerInfo)) {
                return false;
            }
            if (this == o) {
                return true;
            }
            ThemeOwnerInfo info = (ThemeOwnerInfo) o;
            // Equal only when all five strings match exactly; for example, the same ids with
            // nickname "a" versus "A" are not equal.
            if (!userId.equals(info.userId)) {
                return false;
            }
            if (!nickname.equals(info.nickname)) {
                return false;
            }
            if (!profileUrl.equals(info.profileUrl)) {
                return false;
            }
            if (!utk.equals(info.utk)) {
                return false;
            }
            if (!bgUrl.equals(info.bgUrl)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Groups the owner, theme, tag list and Channel of one channel; the fields are final and are
     * set only from a Builder.
     */
    public static final class ChannelInfo implements Serializable {
        private static final long serialVersionUID = 1499024788769847141L;
        private final ThemeOwnerInfo channelOwnerInfo;
        private final ChannelThemeInfo channelThemeInfo;
        private final List channelTagList;
        private final Channel channel;

        public Channel getChannel() {
            return channel;
        }

        public ThemeOwnerInfo getChannelOwnerInfo() {
            return channelOwnerInfo;
        }

        public ChannelThemeInfo getChannelThemeInfo() {
            return channelThemeInfo;
        }

        public List getChannelTagList() {
            return channelTagList;
        }

        /**
         * Takes the builder's current values, so later reassignments on the builder do not affect
         * a built ChannelInfo. Any builder field that was never set stays null.
         */
        private ChannelInfo(@NonNull Builder builder) {
            this.channelOwnerInfo = builder.channelOwnerInfo;
            this.channelThemeInfo = builder.channelThemeInfo;
            this.channelTagList = builder.channelTagList;
            this.channel = builder.channel;
        }

        public static final class Builder {
            public ThemeOwnerInfo channelOwnerInfo;
            public ChannelThemeInfo channelThemeInfo;
            public Channel channel;
            public List channelTagList;

            public Builder channelOwnerInfo(@NonNull ThemeOwnerInfo val) {
                channelOwnerInfo = val;
                return this;
            }

            public Builder channelThemeInfo(@NonNull ChannelThemeInfo val) {
                channelThemeInfo = val;
                return this;
            }

            public Builder channel(@NonNull Channel val) {
                channel = val;
                return this;
            }

            public Builder channelTagList(@NonNull List val) {
                channelTagList = val;
                return this;
            }

            /**
             * Can be called repeatedly; each call creates a new ChannelInfo from the builder's
             * current fields.
             */
            public ChannelInfo build() {
                return new ChannelInfo(this);
            }
        }
    }

    /**
     * Display values for the channel header: a real-time flag, doc and read counts, header images,
     * title, summary, description and a ugc flag.
     */
    public static final class ChannelThemeInfo implements Serializable {
        /**
         * As in the other nested classes, this value must stay fixed for earlier serialized copies
         * to deserialize.
         */
        private static final long serialVersionUID = 2626169620961353885L;
        private final boolean isRealTime;
        private final String targetNameImg;
        private final int docCount;
        private final int readCount;
        private final String headerBgImage;
        private final String headerTitle;
        private final String headerSummary;

        private final String headerCoverImage;

        /**
         * The theme description.
         */
        private final String description;

        private final boolean ugc;

        public String getHeaderBgImage() {
            return headerBgImage;
        }

        public String getTargetNameImg() {
            return targetNameImg;
        }

        public boolean isRealTime() {
            return isRealTime;
        }

        public int getDocCount() {
            return docCount;
        }

        public int getReadCount() {
            return readCount;
        }

        public String getdescription() {
            return description;
        }


        public String getHeaderTitle() {
            return headerTitle;
        }

        public String getHeaderSummary() {
            return headerSummary;
        }

        public String getHeaderCoverImage() {
            return headerCoverImage;
        }

        public boolean getUgc() {
            return ugc;
        }

        /**
         * Follows the same copy-at-build rule as ChannelInfo: unset strings stay null, counts stay
         * 0 and flags stay false.
         */
        private ChannelThemeInfo(@NonNull Builder builder) {
            this.isRealTime = builder.isRealTime;
            this.targetNameImg = builder.targetNameImg;
            this.docCount = builder.docCount;
            this.readCount = builder.readCount;
            this.headerBgImage = builder.headerBgImage;
            this.headerCoverImage = builder.headerCoverImage;
            this.headerSummary = builder.headerSummary;
            this.headerTitle = builder.headerTitle;
            this.ugc = builder.ugc;
            this.description = builder.description;
        }

        public static final class Builder {
            public boolean isRealTime;
            public String headerTitle;
            public String headerSummary;
            public String headerCoverImage;
            public String targetNameImg;
            public int docCount;
            public int readCount;
            public String headerBgImage;
            public boolean ugc;
            public String description;

            /**
             * Stores the value and returns this for chaining. isRealTime, the counts and ugc take
             * primitives, so they can never be null.
             */
            public Builder headerTitle(@NonNull String val) {
                headerTitle = val;
                return this;
            }

            public Builder headerSummary(@NonNull String val) {
                headerSummary = val;
                return this;
            }

            public Builder headerCoverImage(@NonNull String val) {
                headerCoverImage = val;
                return this;
            }

            public Builder isRealTime(boolean val) {
                isRealTime = val;
                return this;
            }

            public Builder targetNameImg(@NonNull String val) {
                targetNameImg = val;
                return this;
            }

            public Builder docCount(int val) {
                docCount = val;
                return this;
            }

            public Builder readCount(int val) {
                readCount = val;
                return this;
            }

            public Builder headerBgImage(@NonNull String val) {
                headerBgImage = val;
                return this;
            }

            public Builder ugc(boolean val) {
                ugc = val;
                return this;
            }

            public Builder description(@NonNull String val) {
                description = val;
                return this;
            }

            /**
             * Each call returns a new immutable ChannelThemeInfo built from the current builder
             * fields.
             */
            public ChannelThemeInfo build() {
                return new ChannelThemeInfo(this);
            }
        }
    }

    public JSONObject jsonObj;
    public ChannelThemeInfo mChannelThemeInfo;
    public ThemeOwnerInfo mThemeOwerInfo;
    public List<KuaixunTagBean> mTagList;
    public int mDisableSubscribe;
    public int mTotalCount;

    public int mRefreshCount;

    /**
     * Stays -1 until a page sets it, and getOffset returns it unchanged.
     */
    public int offset = -1;
    public List<Card> mResultList;
    public AlbumEntity mAlbumEntity;

    // 频道id
    public String mChannelId;

    public int mChannelRefreshType;

    public String location;

    public boolean keywordChannelSubscribeFlag;
    public boolean keywordChannelShareFlag;
    public String keywordChannelName;
    public String keywordChannelImage;
    public String keywordChannelType;
    public String keywordChannelFromId;

    public String wemediaHeaderBgImage;
    public String wemediaHeaderBgColor;

    public String fromId;

    /**
     * Album name and description, immutable and built through its Builder, whose public
     * no-argument constructor allows direct use.
     */
    public static class AlbumEntity implements Serializable {
        private static final long serialVersionUID = 1673988910466130725L;
        private final String name;
        private final String description;

        private AlbumEntity(@NonNull Builder builder) {
            this.name = builder.name;
            this.description = builder.description;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public static final class Builder {
            public String name;
            public String description;

            public Builder() {
            }

            public Builder setName(@NonNull String val) {
                name = val;
                return this;
            }

            public Builder setDescription(@NonNull String val) {
                description = val;
                return this;
            }

            /**
             * Any name or description that was never set ends up null in the built entity.
             */
            public AlbumEntity build() {
                return new AlbumEntity(this);
            }
        }
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public List<Card> getResultList() {
        return mResultList;
    }

    @Override
    public int getRefreshCount() {
        return mRefreshCount;
    }

    @Override
    public int getChannelRefreshType() {
        return mChannelRefreshType;
    }

    @Override
    public boolean hasMore() {
        // An empty or missing card list means no more pages; for example, a page with 0 cards ends
        // loading.
        if (mResultList != null && !mResultList.isEmpty()) {
            return true;
        }
        return false;
    }
}
