/*
 * Event that describes an album's detail data, put together through the nested Builder and then
 * handed out as a plain value object. Callers create a Builder, set any subset of the sixteen
 * fields with chained setters, and call build, whose private constructor copies each Builder field
 * onto the event. Fields that are never set keep Java defaults: null for strings, 0 for numbers
 * and false for flags. Being Serializable lets the event travel wherever Java serialization is
 * required.
 */
package com.wellatro.news.event.xima;

import com.wellatro.news.event.IBaseEvent;

import java.io.Serializable;

/**
 * Every field stays public and non-final, so a receiver can still change an event after it has
 * been built.
 */
public class XimaAlbumDetailGetDataEvent implements IBaseEvent, Serializable {
    public String albumId;
    public boolean isPaid;
    public String title;
    public String coverImage;
    public long subscribeCount;
    public long playTimes;
    public String summary;
    public int trackCount;
    public String price;
    public boolean isLike;
    public String docId;
    public boolean removed;
    public int priceType;
    public boolean isBought;
    public String source;
    public boolean allowFavorite;

    /**
     * Private so that events only come from Builder.build. It copies the Builder's values at that
     * moment, so later setter calls on the same Builder do not change an event already built.
     */
    private XimaAlbumDetailGetDataEvent(Builder builder) {
        this.albumId = builder.albumId;
        this.isPaid = builder.isPaid;
        this.title = builder.title;
        this.coverImage = builder.coverImage;
        this.subscribeCount = builder.subscribeCount;
        this.playTimes = builder.playTimes;
        this.summary = builder.summary;
        this.trackCount = builder.trackCount;
        this.price = builder.price;
        this.isLike = builder.isLike;
        this.docId = builder.docId;
        this.removed = builder.removed;
        this.priceType = builder.priceType;
        this.isBought = builder.isBought;
        this.source = builder.source;
        this.allowFavorite = builder.allowFavorite;
    }

    /**
     * Mutable accumulator. Each setter returns this same Builder so calls chain, and a setter
     * called twice keeps its last value.
     */
    public static final class Builder {
        public String albumId;
        public boolean isPaid;
        public String title;
        public String coverImage;
        public long subscribeCount;
        public long playTimes;
        public String summary;
        public int trackCount;
        public String price;
        public boolean isLike;
        public String docId;
        public boolean removed;
        public int priceType;
        public boolean isBought;
        public String source;
        public boolean allowFavorite;

        public Builder() {
        }

        public Builder setAlbumId(String val) {
            albumId = val;
            return this;
        }

        public Builder setIsPaid(boolean val) {
            isPaid = val;
            return this;
        }

        public Builder setTitle(String val) {
            title = val;
            return this;
        }

        public Builder setCoverImage(String val) {
            coverImage = val;
            return this;
        }

        public Builder setSubscribeCount(long val) {
            subscribeCount = val;
            return this;
        }

        public Builder setPlayTimes(long val) {
            playTimes = val;
            return this;
        }

        public Builder setSummary(String val) {
            summary = val;
            return this;
        }

        public Builder setTrackCount(int val) {
            trackCount = val;
            return this;
        }

        public Builder setPrice(String val) {
            price = val;
            return this;
        }

        public Builder setIsLike(boolean val) {
            isLike = val;
            return this;
        }

        public Builder setDocId(String val) {
            docId = val;
            return this;
        }

        public Builder setRemoved(boolean val) {
            removed = val;
            return this;
        }

        public Builder setPriceType(int val) {
            priceType = val;
            return this;
        }

        public Builder setIsBought(boolean val) {
            isBought = val;
            return this;
        }

        public Builder setSource(String val) {
            source = val;
            return this;
        }

        public Builder setAllowFavorite(boolean val) {
            allowFavorite = val;
            return this;
        }

        /**
         * Can be called repeatedly; each call returns a new event holding the Builder's current
         * values.
         */
        public XimaAlbumDetailGetDataEvent build() {
            return new XimaAlbumDetailGetDataEvent(this);
        }
    }
}
