/*
 * Gson model of a book detail response. Counts, serial flag and update time stay strings and are
 * parsed or compared by the detail page, and a chapter's type decides whether its list row is
 * clickable.
 */
package com.wellatro.news.ui.novel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 图书详情
 *
 */

public class BookInfoData {

    @SerializedName("bookname")
    public String bookname;
    @SerializedName("authorname")
    public String authorname;
    @SerializedName("category")
    public List<String> category;
    @SerializedName("chapters")
    public ChaptersEntity chapters;
    @SerializedName("cover")
    public String cover;
    /**
     * Chapter count as text; the detail page parses it and uses 0 when it is empty.
     */
    @SerializedName("maxpartnum")
    public String maxpartnum;
    /**
     * "1" means still serialized; any other value is shown as finished.
     */
    @SerializedName("serial")
    public String serial;

    @SerializedName("updatetime")
    public String updatetime;
    @SerializedName("wordscount")
    public String wordscount;
    @SerializedName("intro")
    public String intro;

    public static class ChaptersEntity {
        public static class ChapterEntity {
            @SerializedName("chaptername")
            public String chaptername;
            @SerializedName("url")
            public String url;

            public ChapterType type;
        }
    }

    /**
     * Only NORMAL rows open a chapter; the title kinds render as non-clickable rows.
     */
    public enum ChapterType {
        NORMAL, // 一般情况
        TITLE_INDEX, // 目录
        TITLE_SUBINDEX
    }
}
