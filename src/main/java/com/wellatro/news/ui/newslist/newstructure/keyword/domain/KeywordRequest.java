/*
 * Holds the immutable parameters for a keyword data request and extends RefreshRequest with ten
 * public final fields. fromKeywordData maps a KeywordData onto the constructor field by field.
 * That method is the one place where the two types' fields are matched.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.domain;

import com.wellatro.news.ui.newslist.newstructure.keyword.presentation.KeywordData;
import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * 关键字数据接口请求参数
 */
public class KeywordRequest extends RefreshRequest {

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

    /**
     * No checks are made, so null strings are stored as given. Nine parameters are Strings, so
     * swapping two of them still compiles and only shows up as a wrong request.
     */
    public KeywordRequest(String groupId, String groupFromId, String channelId, String keyword,
                          String keywordId, String keywordType, String cType,
                          String actionSource, int sourceType, String searchType) {
        this.groupId = groupId;
        this.groupFromId = groupFromId;
        this.channelId = channelId;
        this.keyword = keyword;
        this.keywordId = keywordId;
        this.keywordType = keywordType;
        this.cType = cType;
        this.actionSource = actionSource;
        this.sourceType = sourceType;
        this.searchType = searchType;
    }

    /**
     * Throws NullPointerException if keywordData is null, because its fields are read directly.
     * The argument order follows the constructor exactly, and sourceType is the only int.
     */
    public static KeywordRequest fromKeywordData(KeywordData keywordData) {
        return new KeywordRequest(
                keywordData.groupId,
                keywordData.groupFromId,
                keywordData.channelId,
                keywordData.keyword,
                keywordData.keywordId,
                keywordData.keywordType,
                keywordData.cType,
                keywordData.actionSource,
                keywordData.sourceType,
                keywordData.searchType);
    }
}
