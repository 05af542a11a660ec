/*
 * Turns a favorite's JSON into the matching Favorite subtype and returns null for null input. A
 * "type" of "text", in any case, selects the context-menu form. Otherwise a "ctype" of exactly
 * "comic" selects the comic bean, and anything else gives the plain favorite.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.favorite.content.ContextMenuFavorite;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;

import org.json.JSONObject;
import com.wellatro.news.util.JsonUtil;

public final class FavoriteParser {
    @Nullable
    public static Favorite parse(JSONObject jsonObject) {

        if (jsonObject == null) {
            return null;
        }

        String type = JsonUtil.readStringFromJson(jsonObject, "type");
        if ("text".equalsIgnoreCase(type)) {
            return ContextMenuFavorite.fromJson(jsonObject);
        } else {
            // optString gives an empty string when "ctype" is absent, so such entries fall through
            // to Favorite.fromJson.
            String ctype = jsonObject.optString("ctype");
            if (TextUtils.equals(ctype, "comic")) {
                return ComicFavoriteBean.parseJson(jsonObject);
            }
            return Favorite.fromJson(jsonObject);
        }
    }
}
