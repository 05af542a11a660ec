/*
 * Immutable value of one parsed session description: a map of attributes, a list of media
 * descriptions, a time to live, and a set of optional text fields plus a Uri. Builder collects
 * these field by field, and build copies them into a new instance, after which the builder may be
 * changed or built again without touching earlier results. equals and hashCode cover the same
 * twelve fields, so equal instances hash alike.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.MediaDescription;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;

public final class RtspSessionInfo {
    public final ImmutableMap<String, String> attributes;
    public final ImmutableList<MediaDescription> mediaDescriptions;
    @Nullable
    public final String sessionName;
    @Nullable
    public final String sessionInfo;
    @Nullable
    public final String connectionInfo;
    @Nullable
    public final Uri uri;
    @Nullable
    public final String contentBase;
    /**
     * Copied as is, with no range check, so any int the builder held appears here.
     */
    public final int timeToLive;
    @Nullable
    public final String bandwidthLimit;
    @Nullable
    public final String contentType;
    @Nullable
    public final String sessionUrl;
    @Nullable
    public final String mediaControl;

    public RtspSessionInfo(Builder builder) {
        // copyOf makes a separate immutable map, so later addAttribute calls on the builder do not
        // reach this instance; it throws on a null key or value.
        this.attributes = ImmutableMap.copyOf(Builder.getAttributes(builder));
        // ImmutableList.Builder.build snapshots the descriptions added so far, and the builder can
        // keep growing for a later build.
        this.mediaDescriptions = Builder.getMediaDescriptions(builder).build();
        // Only the name, info and connection fields go through ByteUtil.normalize; the rest are
        // stored exactly as set.
        this.sessionName = ByteUtil.normalize(Builder.getSessionName(builder));
        this.sessionInfo = ByteUtil.normalize(Builder.getSessionInfo(builder));
        this.connectionInfo = ByteUtil.normalize(Builder.getConnectionInfo(builder));
        this.uri = Builder.getUri(builder);
        this.contentBase = Builder.getContentBase(builder);
        this.timeToLive = Builder.getTimeToLive(builder);
        this.contentType = Builder.getContentType(builder);
        this.bandwidthLimit = Builder.getBandwidthLimit(builder);
        this.sessionUrl = Builder.getSessionUrl(builder);
        this.mediaControl = Builder.getMediaControl(builder);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Checking class equality rather than instanceof loses nothing here, since the class is
        // final.
        if (this == other){
            return true;
        }
        if(other == null || getClass() != other.getClass()) {
            return false;
        }
        RtspSessionInfo rtspSessionInfo = (RtspSessionInfo) other;
        // The nullable fields are compared through ByteUtil.areEqual, while the map compares
        // entries regardless of insertion order and the list compares element by element in order.
        return timeToLive == rtspSessionInfo.timeToLive
                && attributes.equals(rtspSessionInfo.attributes)
                && mediaDescriptions.equals(rtspSessionInfo.mediaDescriptions)
                && ByteUtil.areEqual(sessionInfo, rtspSessionInfo.sessionInfo)
                && ByteUtil.areEqual(sessionName, rtspSessionInfo.sessionName)
                && ByteUtil.areEqual(connectionInfo, rtspSessionInfo.connectionInfo)
                && ByteUtil.areEqual(mediaControl, rtspSessionInfo.mediaControl)
                && ByteUtil.areEqual(uri, rtspSessionInfo.uri)
                && ByteUtil.areEqual(bandwidthLimit, rtspSessionInfo.bandwidthLimit)
                && ByteUtil.areEqual(sessionUrl, rtspSessionInfo.sessionUrl)
                && ByteUtil.areEqual(contentBase, rtspSessionInfo.contentBase)
                && ByteUtil.areEqual(contentType, rtspSessionInfo.contentType);

    }

    @Override
    public int hashCode() {
        // 217 is 31 times 7, and each null field adds 0. For an instance with no attributes (hash
        // 0) and no descriptions (an empty list hashes to 1), the first two steps give 217 and
        // then 31 * 217 + 1 = 6728. Overflow wraps, and the value stays deterministic.
        int result = 217 + attributes.hashCode();
        result = 31 * result + mediaDescriptions.hashCode();
        result = 31 * result + (sessionInfo == null ? 0 : sessionInfo.hashCode());
        result = 31 * result + (sessionName == null ? 0 : sessionName.hashCode());
        result = 31 * result + (connectionInfo == null ? 0 : connectionInfo.hashCode());
        // The int field joins directly, so the default of -1 adds minus one at this step.
        result = 31 * result + timeToLive;
        result = 31 * result + (mediaControl == null ? 0 : mediaControl.hashCode());
        result = 31 * result + (uri == null ? 0 : uri.hashCode());
        result = 31 * result + (bandwidthLimit == null ? 0 : bandwidthLimit.hashCode());
        result = 31 * result + (sessionUrl == null ? 0 : sessionUrl.hashCode());
        result = 31 * result + (contentBase == null ? 0 : contentBase.hashCode());
        result = 31 * result + (contentType == null ? 0 : contentType.hashCode());
        return result;
    }

    public static final class Builder {
        /**
         * Duplicate keys keep the last value put, as with any HashMap.
         */
        public final HashMap<String, String> attributes = new HashMap<>();
        /**
         * Accumulates descriptions in the order they are added, which the built list keeps and
         * equals compares.
         */
        public final ImmutableList.Builder<MediaDescription> mediaDescriptions = new ImmutableList.Builder<>();
        @Nullable
        public String sessionName;
        @Nullable
        public String sessionInfo;
        @Nullable
        public String connectionInfo;
        @Nullable
        public Uri uri;
        @Nullable
        public String contentBase;
        /**
         * -1 stands for unset, and setTimeToLive accepts any int, negative values included.
         */
        public int timeToLive = -1;
        @Nullable
        public String bandwidthLimit;
        @Nullable
        public String contentType;
        @Nullable
        public String sessionUrl;
        @Nullable
        public String mediaControl;

        @CanIgnoreReturnValue
        public Builder addAttribute(String key, String value){
            // A null key or value is accepted here but makes build throw when the map is copied.
            this.attributes.put(key, value);
            return this;
        }

        @CanIgnoreReturnValue
        public Builder addMediaDescription(MediaDescription mediaDescription){
            // ImmutableList.Builder rejects null, so a null description fails here at once.
            this.mediaDescriptions.add(mediaDescription);
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setSessionName(String name) {
            this.sessionName = name;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setSessionInfo(String name) {
            this.sessionInfo = name;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setConnectionInfo(String name) {
            this.connectionInfo = name;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setContentBase(String name) {
            this.contentBase = name;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setTimeToLive(int ttl) {
            this.timeToLive = ttl;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setBandwidthLimit(String name) {
            this.bandwidthLimit = name;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setContentType(String name) {
            this.contentType = name;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setSessionUrl(String name) {
            this.sessionUrl = name;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setMediaControl(String name) {
            this.mediaControl = name;
            return this;
        }

        /**
         * Can be called repeatedly, and an unchanged builder yields instances that are equal to
         * each other.
         */
        public RtspSessionInfo build() {
            return new RtspSessionInfo(this);
        }

        /**
         * These static getters serve the constructor and hand back the builder's live fields,
         * including the mutable map and the list builder.
         */
        public static HashMap<String, String> getAttributes(Builder builder) {
            return builder.attributes;
        }

        public static ImmutableList.Builder<MediaDescription> getMediaDescriptions(Builder builder) {
            return builder.mediaDescriptions;
        }

        public static String getSessionName(Builder builder) {
            return builder.sessionName;
        }

        public static String getSessionInfo(Builder builder) {
            return builder.sessionInfo;
        }

        public static String getConnectionInfo(Builder builder) {
            return builder.connectionInfo;
        }

        public static Uri getUri(Builder builder) {
            return builder.uri;
        }

        public static String getContentBase(Builder builder) {
            return builder.contentBase;
        }

        public static int getTimeToLive(Builder builder) {
            return builder.timeToLive;
        }

        public static String getBandwidthLimit(Builder builder) {
            return builder.bandwidthLimit;
        }

        public static String getContentType(Builder builder) {
            return builder.contentType;
        }

        public static String getSessionUrl(Builder builder) {
            return builder.sessionUrl;
        }

        public static String getMediaControl(Builder builder) {
            return builder.mediaControl;
        }
    }
}
