/*
 * Wraps a parsed Favorite together with the sticky, removed and ctype values from the same JSON
 * object. fromJSON returns null for a null object, and also when Favorite.fromJson yields null or
 * a favorite with an empty title, so only titled favorites become beans. Equality ignores the
 * flags and compares only the favorite ids of the two wrapped favorites.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import androidx.annotation.NonNull;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.thor.util.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class XiMaFavoriteBean implements Serializable {
    private static final long serialVersionUID = -2814345358535756929L;

    public int sticky;
    public boolean removed;
    public String cType;//返回字段是"ctype"
    public Favorite favorite;

    public XiMaFavoriteBean createFrom(@NonNull JSONObject jsonObjectCard) {
        return fromJSON(jsonObjectCard);
    }

    public static XiMaFavoriteBean fromJSON(JSONObject jsonObjectCard) {
        if (jsonObjectCard == null) {
            return null;
        }
        XiMaFavoriteBean xiMaFavoriteBean = new XiMaFavoriteBean();
        Favorite favorite = Favorite.fromJson(jsonObjectCard);
        xiMaFavoriteBean.favorite = favorite;
        // The favorite is assigned before this check, but the whole bean is dropped when it fails,
        // so callers never see a bean with an untitled favorite.
        if (favorite == null || TextUtils.isEmpty(favorite.mTitle)) {
            return null;
        }
        xiMaFavoriteBean.sticky = jsonObjectCard.optInt("sticky");
        xiMaFavoriteBean.removed = jsonObjectCard.optBoolean("removed");
        xiMaFavoriteBean.cType = jsonObjectCard.optString("ctype");
        return xiMaFavoriteBean;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XiMaFavoriteBean)) {
            return false;
        }
        Favorite favorite2 = this.favorite;
        // A bean without a favorite equals nothing but itself, through the identity check above.
        if (favorite2 == null) {
            return false;
        }
        XiMaFavoriteBean compare = (XiMaFavoriteBean) obj;
        Favorite requestFavorite = compare.favorite;
        if (requestFavorite == null) {
            return false;
        }
        // Two beans with the same favorite id are equal even when their sticky, removed or ctype
        // values differ, for example sticky 1 and sticky 0.
        return TextUtils.equals(favorite2.mFavoriteId, requestFavorite.mFavoriteId);
    }
}
