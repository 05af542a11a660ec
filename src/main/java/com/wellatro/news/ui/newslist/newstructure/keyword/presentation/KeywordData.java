/*
 * Immutable, serializable description of one keyword channel. It is built with a fluent Builder
 * and stored in fragment arguments under KEYWORD_DATA. Its fields feed
 * KeywordRequest.fromKeywordData, and getUniqueIdentify supplies the key used for exposure
 * reports.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.presentation;

import com.wellatro.news.data.base.IUnique;

import java.io.Serializable;

public class KeywordData implements Serializable, IUnique {

    public static final String KEYWORD_DATA = "keyword_data";
    /**
     * Because the id is fixed, adding or removing fields does not by itself make stored instances
     * unreadable under Java serialization.
     */
    private static final long serialVersionUID = 997823458811301096L;
    public final String groupId;
    public final String groupFromId;
    public final String channelId;
    public final String keyword;
    public final String keywordId;
    public final String keywordType;
    public final String cType;
    public final String actionSource;
    public final int sourceType;
    public final String searchType;

    private KeywordData(Builder builder) {
        groupId = builder.groupId;
        groupFromId = builder.groupFromId;
        channelId = builder.channelId;
        keyword = builder.keyword;
        keywordId = builder.keywordId;
        keywordType = builder.keywordType;
        cType = builder.cType;
        actionSource = builder.actionSource;
        sourceType = builder.sourceType;
        searchType = builder.searchType;
    }


    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getUniqueIdentify() {
        // Concatenates five fields with no separator, and a null field contributes the text null.
        // For example, groupId "ab" with groupFromId "c" gives the same prefix as groupId "a" with
        // groupFromId "bc".
        return groupId + groupFromId + channelId + keyword + keywordId;
    }

    /**
     * Fields that are never set stay null, and sourceType stays 0. build copies the current
     * values, so one builder can produce several instances.
     */
    public static final class Builder {
        public String groupId;
        public String groupFromId;
        public String channelId;
        public String keyword;
        public String keywordId;
        public String keywordType;
        public String cType;
        public String actionSource;
        public int sourceType;
        public String searchType;

        private Builder() {
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder groupFromId(String val) {
            groupFromId = val;
            return this;
        }

        public Builder channelId(String val) {
            channelId = val;
            return this;
        }

        public Builder keyword(String val) {
            keyword = val;
            return this;
        }


        public Builder keywordType(String val) {
            keywordType = val;
            return this;
        }


        public Builder cType(String val) {
            cType = val;
            return this;
        }

        public Builder actionSource(String val) {
            actionSource = val;
            return this;
        }

        public Builder sourceType(int val) {
            sourceType = val;
            return this;
        }

        public Builder searchType(String val) {
            searchType = val;
            return this;
        }

        public KeywordData build() {
            return new KeywordData(this);
        }
    }
}
