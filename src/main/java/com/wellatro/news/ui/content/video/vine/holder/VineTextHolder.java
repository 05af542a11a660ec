/*
 * Binds a text-only card with a summary and moves the feed to the next item in two ways. A delayed
 * runnable, scheduled three seconds after attach or after an auto-play event, advances when
 * auto-play is enabled and the audio button's tag reads paused. An observer on the player's live
 * data advances when auto-play is enabled, the button reads playing, and the track whose id equals
 * this news' docid is within two seconds of its end. onAttach schedules the runnable and
 * subscribes the observer, and onDetach cancels both.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.wellatro.news.R;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.vine.VineAutoPlayEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.player.bean.dto.PlayingMusic;

public class VineTextHolder extends VineHolder<News> implements View.OnClickListener {

    public News mNews;
    public final String TAG = "VineTextHolder";
    public final TextView mVineSummary;
    public Handler handler = new Handler();
    /**
     * The button tag must be non-null because its string is compared; a playing button does not
     * advance through this path.
     */
    public Runnable runnable = () -> {
        if (GlobalConfig.getInstance().getVideoAutoPlay() &&
                TextUtils.equals(mAudioPlayButton.getTag().toString(), "AudioPlayStatePause")
        ) {
            mView.autoPlayNext();
        }
    };

    public VineTextHolder(View itemView) {
        super(itemView);
        mVineSummary = itemView.findViewById(R.id.vine_text_news_summary);
    }

    // plays the next item when the current audio is about to finish
    public Observer<PlayingMusic> playingMusicLiveObserver = music -> {

        if( GlobalConfig.getInstance().getVideoAutoPlay() && TextUtils.equals(mAudioPlayButton.getTag().toString(), "AudioPlayStatePlaying")){

            // The remaining time, after dividing both values by 1000, must be under 2: a 60000 ms
            // track at 59000 ms leaves 1 and advances, while at 55000 ms it leaves 5 and does not.
            // mNews must already be set for the docid check.
            if( music != null && (music.getDuration() / 1000 - music.getPlayerPosition() / 1000) < 2 && music.getMusicId().equals(mNews.docid) ){
                LogUtils.d("audioplay",TAG+" LiveData ChangeMusic autoPlayNext");
                mView.autoPlayNext();
            }
        }
    };

    @Override
    public void setData(News news) {
        super.setData(news);
        // super.setData still receives a null news, but only a non-null one replaces mNews, so a
        // null keeps the previous news.
        if( news == null){
            return;
        }
        mNews = news;
        updateSummary();
    }

    public final void updateSummary() {
        if (mNews == null) {
            return;
        }
        mVineSummary.setText(mNews.summary);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.vine_title) {
            // Passes the screen width where the image-and-text holder passes the pager height.
            NewsActivity.launchFloatNews(itemView.getContext(), mNews, DensityUtil.getScreenWidth(), null);
        }
    }

    @Override
    public void onDetach() {
        handler.removeCallbacks(runnable);
        PlayerManager.instance.getPlayingMusicLiveData().removeObserver(playingMusicLiveObserver);
        super.onDetach();
    }

    @Override
    public void onAttach() {
        if(GlobalConfig.getInstance().getVideoAutoPlay()){
            // Removing first keeps repeated attaches from stacking several pending runnables.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable,3 * 1000);
        }
        // The observer is bound to the item context's lifecycle, so that context must be a
        // LifecycleOwner; onDetach also removes it explicitly.
        PlayerManager.instance.getPlayingMusicLiveData().observe(((LifecycleOwner) itemView.getContext()), playingMusicLiveObserver);

        super.onAttach();
    }

    @Override
    public void onEventMainThread(IBaseEvent event) {
        super.onEventMainThread(event);
        if(event instanceof VineAutoPlayEvent){
            if( itemView == null ){
                return;
            }
            // true restarts the three-second countdown from now; false only cancels it.
            if(((VineAutoPlayEvent)event).isAutoPlay){
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable,3 * 1000);
            }else {
                handler.removeCallbacks(runnable);
            }
        }
    }
}
