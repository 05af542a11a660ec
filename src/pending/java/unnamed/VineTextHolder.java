/*
 * A list item holder for a News card that shows the card's summary and starts the next item when
 * auto-play is on. On attach it schedules a check after 3000 ms and observes the player's
 * current-track LiveData. Either path calls autoPlayNext only when auto-play is enabled and the
 * audio button's tag is in the matching state. Detach cancels the pending check and removes the
 * observer, and an AutoPlayStateEvent either restarts the check or cancels it.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.wellatro.news.data.card.News;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.player.bean.dto.PlayingMusic;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DensityUtil;

public class VineTextHolder extends VineHolder<News> implements View.OnClickListener {
    public final String tag = "VineTextHolder";

    public News currentNews;
    public final TextView summaryView;


    /**
     * Created on the constructing thread's looper. It runs autoPlayRunnable, and its callbacks are
     * what onAttach, onDetach and the event handler clear.
     */
    public Handler handler = new Handler();
    /**
     * Kept in a field so that onDetach can remove this exact observer instance.
     */
    public Observer<PlayingMusic> musicObserver = this::onMusicChanged;

    public VineTextHolder(View itemView) {
        super(itemView);

        summaryView = itemView.findViewById(R.id.summary);
    }

    public Runnable autoPlayRunnable = () -> autoPlayNextIfPaused();

    private void autoPlayNextIfPaused() {

        // Advances only while the button's tag reads AudioPlayStatePause. The tag must be
        // non-null, or toString throws.
        if (GlobalPrefs.getInstance().isVideoAutoPlay() && TextUtils.equals(audioPlayButton.getTag().toString(), "AudioPlayStatePause")) {
            playController.autoPlayNext();
        }
    }


    /**
     * Positions are truncated to whole seconds before subtracting. A 65400 ms track at 63900 ms
     * gives 65 - 63 = 2, which is not below 2. At 64000 ms it gives 1 and triggers autoPlayNext.
     * The docid match keeps other cards' tracks from advancing the list, and currentNews must
     * already be bound.
     */
    private void onMusicChanged(PlayingMusic playingMusic) {

        // Less than two seconds left of this card's track
        if (GlobalPrefs.getInstance().isVideoAutoPlay() && TextUtils.equals(audioPlayButton.getTag().toString(), "AudioPlayStatePlaying") && playingMusic != null && playingMusic.getDuration() / 1000 - playingMusic.getPlayerPosition() / 1000 < 2
                && playingMusic.getMusicId().equals(currentNews.docid)) {
            LogUtils.d("audioplay", tag + " LiveData ChangeMusic autoPlayNext");
            playController.autoPlayNext();
        }
    }

    @Override
    public void bindData(News news) {
        super.bindData(news);

        // A null news keeps the previous currentNews and summary after the parent's bind.
        if (news == null) {
            return;
        }

        currentNews = news;

        bindSummary();
    }

    public final void bindSummary() {
        if (currentNews == null) {
            return;
        }

        summaryView.setText(currentNews.summary);
    }

    @Override
    public void onAttach() {
        if (GlobalPrefs.getInstance().isVideoAutoPlay()) {
            handler.removeCallbacks(autoPlayRunnable);
            // Removing the runnable first leaves at most one pending check, so repeated attaches
            // restart the 3000 ms delay instead of stacking.
            handler.postDelayed(autoPlayRunnable, 3000);
        }

        // The item's context is cast to LifecycleOwner, so a context of another type throws here.
        // The observer stays registered until onDetach removes it or that owner is destroyed.
        PlayerManager.INSTANCE.getPlayingMusicLiveData().observe((LifecycleOwner) itemView.getContext(), musicObserver);
        super.onAttach();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // After the parent handles the click, a click on the video player view passes the current
        // news and the screen width to NewsActivity.launchFloatNews.
        if (v.getId() == R.id.mVideoPlayer) {
            NewsActivity.launchFloatNews(itemView.getContext(), currentNews, DensityUtil.getScreenWidth(), null);
        }

    }

    @Override
    public void onDetach() {
        handler.removeCallbacks(autoPlayRunnable);
        PlayerManager.INSTANCE.getPlayingMusicLiveData().removeObserver(musicObserver);
        super.onDetach();
    }

    @Override
    public void onEventMainThread(IBaseEvent event) {
        super.onEventMainThread(event);
        if (event instanceof AutoPlayStateEvent) {
            if (itemView != null) {
                // An enabled event restarts the 3000 ms countdown, while a disabled one only
                // cancels it.
                if (((AutoPlayStateEvent) event).enabled) {
                    handler.removeCallbacks(autoPlayRunnable);
                    handler.postDelayed(autoPlayRunnable, 3000);
                } else {
                    handler.removeCallbacks(autoPlayRunnable);
                }
            }
        }
    }
}
