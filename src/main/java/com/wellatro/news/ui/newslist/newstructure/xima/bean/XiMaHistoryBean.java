/*
 * Holds one listening-history entry as a value that can't be changed after creation. All its
 * fields are private, set once from a Builder in the private constructor and read through getters
 * only. Callers set the Builder's public fields through chained setters or by direct assignment,
 * then call build, which copies whatever has been set. Unset fields stay null, zero or false,
 * because build validates nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import java.io.Serializable;

public class XiMaHistoryBean implements Serializable {

    /**
     * 专辑封面
     */
    private String coverImage;
    /**
     * 专辑标题
     */
    private String albumTitle;
    /**
     * 声音标题
     */
    private String trackTitle;
    private long trackTime;
    /**
     * 声音docId
     */
    private String docId;
    /**
     * 专辑ID
     */
    private long albumId;
    /**
     * 声音ID
     */
    private long trackId;

    //是否是付费内容
    private boolean isPaid;

    //声音在专辑中的顺序
    private int trackOrderNumber;

    /**
     * Copies every builder field once. Later changes to the Builder do not reach a built bean, so
     * one Builder can produce several beans that differ only in the fields changed between build
     * calls.
     */
    private XiMaHistoryBean(Builder b) {
        coverImage = b.coverImage;
        albumTitle = b.albumTitle;
        trackTitle = b.trackTitle;
        trackTime = b.trackTime;
        docId = b.docId;
        albumId = b.albumId;
        trackId = b.trackId;
        isPaid = b.isPaid;
        trackOrderNumber = b.trackOrderNumber;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public long getTrackTime() {
        return trackTime;
    }

    public String getDocId() {
        return docId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getTrackId() {
        return trackId;
    }

    public boolean isPaid() {
        return isPaid;
    }

    public int getTrackOrderNumber() {
        return trackOrderNumber;
    }

    /**
     * Fields are public, so they can also be assigned without the setters. Each setter stores its
     * value and returns the same Builder for chaining.
     */
    public static final class Builder {
        public String coverImage;
        public String albumTitle;
        public String trackTitle;
        public long trackTime;
        public String docId;
        public long albumId;
        public long trackId;
        public boolean isPaid;
        public int trackOrderNumber;

        public Builder() {
        }

        public Builder coverImage(String val) {
            coverImage = val;
            return this;
        }

        public Builder albumTitle(String val) {
            albumTitle = val;
            return this;
        }

        public Builder trackTitle(String val) {
            trackTitle = val;
            return this;
        }

        public Builder trackTime(long val) {
            trackTime = val;
            return this;
        }

        public Builder docId(String val) {
            docId = val;
            return this;
        }

        public Builder albumId(long val) {
            albumId = val;
            return this;
        }

        public Builder trackId(long val) {
            trackId = val;
            return this;
        }

        public Builder isPaid(boolean val) {
            isPaid = val;
            return this;
        }

        public Builder trackOrderNumber(int val) {
            trackOrderNumber = val;
            return this;
        }

        /**
         * Example: new Builder().trackId(5).build() gives a bean with trackId 5, null titles,
         * cover and docId, albumId 0, isPaid false and trackOrderNumber 0.
         */
        public XiMaHistoryBean build() {
            return new XiMaHistoryBean(this);
        }
    }
}
