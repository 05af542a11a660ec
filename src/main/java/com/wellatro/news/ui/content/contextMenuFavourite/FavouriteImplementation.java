/*
 * Handles a long-press favourite request. It reports the action, then rejects a selection that is
 * empty or longer than 300 characters with a toast. Otherwise it hands the request and the
 * tag-adding callback to APIExecutor. A failure goes to FavoriteFailedProcessor with its status
 * code and the stored context, and success needs no further handling here.
 */
package com.wellatro.news.ui.content.contextMenuFavourite;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.CustomizedToastUtil;

import java.util.List;

import org.json.JSONObject;

public class FavouriteImplementation {

    public final Context mContext;
    public final AddTagsForFavorite mAddTagsForFavorite;

    public void favourite(ContextMenuFavourite favouriteMenu) {

        YdReportHelper.reportContextMenuFavorite();

        // TextUtils.isEmpty treats both null and "" as empty, and the report above has already
        // been sent when this rejects.
        if (TextUtils.isEmpty(favouriteMenu.selectedText)) {
            CustomizedToastUtil.showPrompt("收藏失败", true);
            return;
        }
        // The limit is inclusive: a 300-character selection passes and 301 characters are
        // rejected.
        if (favouriteMenu.selectedText.length() > 300) {
            CustomizedToastUtil.showPrompt("收藏失败, 字数太多了~", true);
            return;
        }
        APIExecutor.ContextMenuFavourite(favouriteMenu, mAddTagsForFavorite, new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int statusCode, JSONObject json) {
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                FavoriteFailedProcessor.failed(mContext, statusCode);
            }
        });
    }

    public FavouriteImplementation(Context context, AddTagsForFavorite addTagsForFavorite) {
        mContext = context;
        mAddTagsForFavorite = addTagsForFavorite;
    }

    /**
     * Supplied by the caller at construction and forwarded to APIExecutor with each favourite
     * request.
     */
    public static interface AddTagsForFavorite {

        void addTagsAsync(String id, JsonObservableAPI e, String json, List<Tag> selectedTags);
    }
}
