/*
 * Keeps an audio player header on an FM channel page in step with the shared Xima player. On
 * creation a status listener is registered with the XimaPlayerHelper singleton, and onDestroy
 * removes it. Each player event is mapped to an AudioUIStatus on ximaAudioPlayerEntry. Channel
 * updates are changed before they reach the parent, so the subscribe option is turned off.
 */
package com.wellatro.news.ui.newslist.newstructure.channelpage;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.news.data.Channel;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaAudioPlayerEntry;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.util.LogUtils;

public class FmChannelPageActivity extends SingleNormalChannelPageActivity {
    /**
     * Binds the audio entry to this activity as both its context and its running activity. It also
     * gives the entry R.id.fl_header as the frame to insert into.
     */
    public XimaAudioPlayerEntry ximaAudioPlayerEntry = new XimaAudioPlayerEntry() {
        @Override
        public Context getContext() {
            return FmChannelPageActivity.this;
        }

        @Override
        public Activity getAudioRunActivity() {
            return FmChannelPageActivity.this;
        }

        @Override
        public int getInsertedFrameLayoutResourceId() {
            return R.id.fl_header;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doTaskOnThread();
    }

    private void doTaskOnThread() {
        // Registration is posted through ThreadUtils.post2Logic instead of running inline. The
        // listener field is already set by then, because field initializers run at construction,
        // before onCreate.
        ThreadUtils.post2Logic(this, new Runnable() {
            @Override
            public void run() {
                XimaPlayerHelper.getInstance().addPlayerStatusListener(iXmPlayerStatusListener);
            }
        });
    }

    /**
     * Start and progress map to SHOW_PLAYING. Pause, completion and error map to SHOW_PAUSED, and
     * stop maps to SHOW_NOTHING. Prepare, switch and buffering events change nothing on screen.
     */
    private IXmPlayerStatusListener iXmPlayerStatusListener = new IXmPlayerStatusListener() {
        @Override
        public void onPlayStart() {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PLAYING);
        }

        @Override
        public void onPlayPause() {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
        }

        @Override
        public void onPlayStop() {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_NOTHING);
        }

        @Override
        public void onSoundPlayComplete() {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
            LogUtils.d(TAG, "onComplete");
        }

        @Override
        public void onSoundPrepared() {
            LogUtils.d(TAG, "onPrepared");
        }

        @Override
        public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {
            LogUtils.d(TAG, "onSwitch");
        }

        @Override
        public void onBufferingStart() {
        }

        @Override
        public void onBufferingStop() {
        }

        @Override
        public void onBufferProgress(int i) {
        }

        @Override
        public void onPlayProgress(int position, int duration) {
            // Fires on every progress tick, so SHOW_PLAYING is sent again and again while audio
            // runs.
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PLAYING);
        }

        @Override
        public boolean onError(XmPlayerException e) {
            ximaAudioPlayerEntry.onStatusChanged(XimaAudioPlayerEntry.AudioUIStatus.SHOW_PAUSED);
            return false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the same listener instance that was added, so the singleton stops calling into
        // this destroyed activity.
        XimaPlayerHelper.getInstance().removePlayerStatusListener(iXmPlayerStatusListener);
    }

    @Override
    public void onUpdate(Channel channel) {
        // 限制fm列表不能订阅
        channel.disableSubscribe = 3;
        // Runs after disableSubscribe is set, so the parent handles the channel with that value
        // already in place.
        super.onUpdate(channel);
    }
}
