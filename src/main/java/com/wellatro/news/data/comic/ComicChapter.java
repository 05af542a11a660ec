/*
 * Models one comic chapter parsed from JSON and identified by its chapter id. equals, hashCode and
 * getUniqueIdentify all use that id, so chapters with the same id match in sets and maps whatever
 * their other fields hold. fromJson returns a shared placeholder for null input.
 */
package com.wellatro.news.data.comic;

import android.text.TextUtils;

import com.wellatro.news.data.base.IUnique;

import java.io.Serializable;

import org.json.JSONObject;

public class ComicChapter implements Serializable, IUnique {

    private static final long serialVersionUID = 2L;
    public String id;
    public String title;
    public String url;
    public boolean isFree;
    public boolean isPaid;
    public int orderNum;
    public String image;
    public String updateTime;
    public boolean isRemoved;
    public String albumId;
    /**
     * Not read from the chapter JSON; ComicAlbum.fromJSON copies the album's docid here.
     */
    public String docId;
    /**
     * Created eagerly and shared; isDummy compares identity against it.
     */
    public static ComicChapter Dummy = new ComicChapter();

    public static ComicChapter fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return Dummy;
        }
        ComicChapter chapter = new ComicChapter();
        chapter.id = jsonObject.optString("chapter_id");
        chapter.title = jsonObject.optString("title");
        chapter.url = jsonObject.optString("url");
        chapter.isFree = jsonObject.optBoolean("is_free");
        chapter.isPaid = jsonObject.optBoolean("is_paid");
        chapter.orderNum = jsonObject.optInt("order_num");
        chapter.image = jsonObject.optString("image");
        chapter.updateTime = jsonObject.optString("updated_at");
        chapter.isRemoved = jsonObject.optBoolean("removed");
        chapter.albumId = jsonObject.optString("album_id");
        return chapter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ComicChapter) {
            // TextUtils.equals handles null, so two chapters with null ids are equal, which agrees
            // with hashCode giving 0 for a null id.
            return TextUtils.equals(((ComicChapter)obj).id, id);
        }
        return false;
    }

    public boolean isDummy() {
        return this == Dummy;
    }

    @Override
    public String getUniqueIdentify() {
        return id;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
