/*
 * Models one comic entry in the user's favorites, built from a server JSON object by parseJson on
 * top of the shared Favorite fields, and adds an album id, a cover string and the newest chapter.
 * Equality needs a matching album id on top of the base class check, and the repository relies on
 * that to find and drop deleted entries from its cached list.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.favorite.content.Favorite;

import org.json.JSONObject;

public class ComicFavoriteBean extends Favorite {

    private static final long serialVersionUID = -827261163752056249L;
    private final String cType = "comic";

    private String albumId;
    private String coverV;

    private ComicChapter newestChapter;

    public ComicFavoriteBean() {
        super();
        // Tags the instance as a comic favorite so code working on the base Favorite type can tell
        // it apart.
        mType = FavoriteType.COMIC;
    }

    @Nullable
    public static ComicFavoriteBean parseJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        ComicFavoriteBean bean = new ComicFavoriteBean();
        commonParse(bean, json);

        // If the base fields fail the common check, parsing stops before the comic keys are read,
        // so callers get null rather than a half-filled bean.
        if (!commonCheckIsGood(bean)) {
            return null;
        }

        bean.albumId = json.optString("album_id");
        bean.coverV = json.optString("cover_v");
        bean.newestChapter = ComicChapter.fromJson(json.optJSONObject("newest_chapter_data"));

        return bean;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getCoverV() {
        return coverV;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setCoverV(String coverV) {
        this.coverV = coverV;
    }

    public ComicChapter getNewestChapter() {
        return newestChapter;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ComicFavoriteBean)) {
            return false;
        }
        ComicFavoriteBean bean = (ComicFavoriteBean) obj;
        // TextUtils.equals is null-tolerant: two beans with null album ids pass this step and fall
        // through to the base comparison.
        if (!TextUtils.equals(albumId, bean.albumId)) {
            return false;
        }
        return super.equals(obj);
    }
}
