/*
 * Read-only contract giving an article's channel, ids, page, action method and double title; the
 * channel and ids may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;

public interface ChannelArticleInfo {

    int getActionMethod();

    @Nullable
    Channel getChannel();

    @Nullable
    String getChannelId();

    String getDoubleTitle();

    @Nullable
    String getId();

    @Nullable
    String getImpId();

    int getPage();
}
