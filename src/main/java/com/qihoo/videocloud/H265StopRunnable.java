/*
 * Stops H.265 playback: records a user stop for the session, stops rendering on the current
 * display, then calls stop with reason 0.
 */
package com.qihoo.videocloud;

import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;

class H265StopRunnable implements Runnable {
    final QHVCPlayer player;

    H265StopRunnable(QHVCPlayer qHVCPlayer) {
        this.player = qHVCPlayer;
    }

    @Override
    public void run() {
        PlayerLogger.d("QHVCPlayer", "stop play h265");
        Stats.userStop(this.player.mSessionId);
        this.player.mCurrentDisplay.stopRender();
        this.player.stop(0);
    }
}
