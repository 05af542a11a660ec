/*
 * Book entry parsed from JSON (uuid, bookname, cover), plus local checked and isAddItem flags.
 */
package com.wellatro.news.ui.novel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.wellatro.news.common.exception.JsonParseNonNull;

public class BookShelfData {
    @SerializedName("uuid")             @JsonParseNonNull
    public String uuid;             // 书籍uuid

    @SerializedName("bookname")
    public String bookname;         // 书籍名称

    @SerializedName("cover")
    public String picUrl;           // 书籍封面url

    public boolean checked;         // 点选中

    public boolean isAddItem;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A book with an empty uuid is equal only to itself; otherwise books are equal when their
        // uuids match.
        if (TextUtils.isEmpty(uuid) || !(o instanceof BookShelfData)) return false;
        BookShelfData anotherData = (BookShelfData)o;
        return TextUtils.equals(uuid, anotherData.uuid);
    }
}
