/*
 * Contract for live video cards: checking a URL, opening a card's video detail from a Context, and
 * starting playback with a callback.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.presenter.ListenerCallbackInterface;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;

/**
 * Accepts URLs through isSupportedUrl and reports playback through ListenerCallbackInterface.
 */
public interface VideoLiveCardHandler {
    boolean isSupportedUrl(String url);

    void openVideoDetail(Context context, BaseVideoLiveCard baseVideoLiveCard);

    void playVideo(BaseVideoLiveCard baseVideoLiveCard, ListenerCallbackInterface callback);
}
