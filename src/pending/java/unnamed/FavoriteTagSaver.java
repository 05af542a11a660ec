/*
 * Checks a share's summary text before sending a favorite-with-tags request, and shows a toast
 * instead when the summary is empty or longer than 300 characters. The stored listener goes to the
 * request, and the stored context is only used to route failure status codes to
 * RequestErrorHandler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.favorite.content.Tag;

import java.util.List;

import org.json.JSONObject;
import com.wellatro.news.util.CustomizedToastUtil;

public class FavoriteTagSaver {

    public final TagAddCallback listener;
    public final Context context;

    public FavoriteTagSaver(Context ctx, TagAddCallback listener) {
        this.context = ctx;
        this.listener = listener;
    }

    public void addFavorite(final ShareInfo2 shareInfo) {
        // Logged before validation, so rejected attempts are counted too.
        EventLogger.reportFavoriteText();
        if (TextUtils.isEmpty(shareInfo.summary)) {
            CustomizedToastUtil.showPrompt("收藏失败", true);
            return;
        }
        // Length is in UTF-16 chars, so 300 Chinese characters pass and 301 fail.
        if (shareInfo.summary.length() > 300) {
            CustomizedToastUtil.showPrompt("收藏失败, 字数太多了~", true);
            return;
        }
        NewsApi2.likeNewsWithTags(shareInfo, listener, new NewsApi2.JsonCallback() {
            @Override
            public void onFailure(int statusCode, String msg) {
                RequestErrorHandler.handle(context, statusCode);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject obj) {

            }
        });
    }

    public interface TagAddCallback {
        void addTagsAsync(final String docid, final ObservableJsonCard card, final String summary,
                final List<Tag> tags);
    }
}
