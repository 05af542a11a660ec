/*
 * Picks the parser for one favorite record: type "text", in any case, goes to ContextMenuFavorite,
 * ctype "comic" goes to ComicFavoriteBean, and everything else goes to Favorite.fromJson.
 */
package com.wellatro.news.favorite.content;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;
import com.wellatro.news.util.JsonUtil;

import org.json.JSONObject;

public final class FavoriteFactory {

    @Nullable
    public static Favorite fromJson(JSONObject jsonObject) {
        // A null record gives null.
        if (jsonObject == null) return null;
        String type = JsonUtil.readStringFromJson(jsonObject,"type");
        if ("text".equalsIgnoreCase(type)) {//华慈
            return ContextMenuFavorite.fromJson(jsonObject);
        }

        // Unlike the type test above, this match is case-sensitive, so "Comic" falls through to
        // Favorite.fromJson.
        String cType = jsonObject.optString("ctype");
        if (TextUtils.equals(cType, "comic")) {//漫画
            return ComicFavoriteBean.parseJson(jsonObject);
        }
        return Favorite.fromJson(jsonObject);
    }

}
