/*
 * Base holder for playback rows. A single onClick checks which view was tapped and drives either
 * the holder's own IPLayerHelper or, when that is null, the shared PlayerManager.instance. The
 * views, mCard, the player helper, cacheManager and playAnswerUrl are public fields filled in from
 * outside this class. The play-list and timer buttons open bottom fragments on the item view's
 * activity, and the timer fragment reads and writes its command through PlayerManager. Each
 * subclass decides, through gotoNews, where the news button leads.
 */
package com.wellatro.news.voice.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.ui.AudioPlayTimerSelectFragment;
import com.wellatro.news.voice.ui.AuduiPlayListBottomFragment;
import com.wellatro.player.bean.timer.Cmd;
import com.wellatro.player.contract.IPLayerHelper;
import com.wellatro.player.helper.CacheManager;

public abstract class AiPLayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Card mCard;
    public IPLayerHelper mPLayerHelper;
    public AudioPlayTimerSelectFragment timerSelectFragment;
    public int getPromptId;
    public CacheManager cacheManager;
    public String playAnswerUrl;

    public int aiPlayState;
    public static int AI_PLAY_STATE_ABSTRACT_LOADING = 1;
    public static int AI_PLAY_STATE_ANSWERING = 4;

    public ImageView ivPlayPause;

    public ImageView ivPlayNext;

    public ImageView ivPlayPrevious;

    public View ivPlayList;

    public View ivPlayTime;
    public View btnPlayNews;

    @Override
    public void onClick(View v) {
        if (v == ivPlayPause) {
            // While the state is abstract-loading (1) or answering (4), play/pause is refused with
            // a long toast. The other buttons still work.
            if (aiPlayState == AI_PLAY_STATE_ANSWERING || aiPlayState == AI_PLAY_STATE_ABSTRACT_LOADING) {
                ToastUtils.showLong(itemView.getContext(), "内容生成中，请稍后操作");
                return;
            }
            if (mPLayerHelper != null) {
                // A stopped helper restarts from playAnswerUrl when it is set. Otherwise it
                // streams through cacheManager under a key built from mCard.docid and getPromptId,
                // so mCard must be non-null on that path.
                if (mPLayerHelper.isStop()) {
                    if (!TextUtils.isEmpty(playAnswerUrl)) {
                        mPLayerHelper.play(playAnswerUrl);
                    } else {
                        mPLayerHelper.playStreaming(itemView.getContext(), cacheManager, mCard.docid + getPromptId);
                    }
                } else if (mPLayerHelper.isPlaying()) {
                    mPLayerHelper.pause();
                } else {
                    mPLayerHelper.start();
                }
            } else {
                PlayerManager.instance.togglePlay();
            }
        } else if (v == ivPlayNext) {
            PlayerManager.instance.playNext();
        } else if (v == ivPlayPrevious) {
            PlayerManager.instance.playPrevious();
        } else if (v == ivPlayList) {
            showPlayListFragment();
        } else if (v == ivPlayTime) {
            showTimerSelectFragment();
        } else if (v == btnPlayNews) {
            if (mCard == null) {
                return;
            }
            gotoNews();
        }
    }


    /**
     * The item view's context must be a FragmentActivity, or the cast throws.
     * showTimerSelectFragment has the same requirement.
     */
    public final void showPlayListFragment() {
        AuduiPlayListBottomFragment auduiPlayListBottomFragment = AuduiPlayListBottomFragment.newInstance();
        auduiPlayListBottomFragment.show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(), null);
    }


    public final void showTimerSelectFragment() {
        timerSelectFragment = AudioPlayTimerSelectFragment.newInstance(new AudioPlayTimerSelectFragment.TimerAction() {
            @Override
            public Cmd getTimerCmd() {
                return PlayerManager.instance.getTimerCmd();
            }

            @Override
            public void setTimerCmd(Cmd cmd) {
                processTimerCmd(cmd);
            }
        });
        timerSelectFragment.show(((FragmentActivity) itemView.getContext()).getSupportFragmentManager(), null);
    }


    /**
     * A null command from the fragment is ignored, and the timer already held by PlayerManager
     * stays as it is.
     */
    public final void processTimerCmd(Cmd cmd) {
        if (cmd == null) {
            return;
        }
        PlayerManager.instance.setTimerCmd(cmd);
        cmd.getLeftInfo();
    }

    public abstract void gotoNews();

    protected AiPLayViewHolder(View itemView) {
        super(itemView);
    }
}
