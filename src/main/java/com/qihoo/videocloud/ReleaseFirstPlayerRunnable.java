/*
 * Closes the PlayerControl captured at construction, the first player kept during a resolution
 * switch, by calling close(0) and logging it; a null control is skipped, so running it then does
 * nothing.
 */
package com.qihoo.videocloud;

import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.utils.PlayerLogger;

class ReleaseFirstPlayerRunnable implements Runnable {
    final PlayerControl cacheFirstPlayerCtrl;
    final QHVCPlayer player;

    ReleaseFirstPlayerRunnable(QHVCPlayer qHVCPlayer, PlayerControl playerControl) {
        this.player = qHVCPlayer;
        this.cacheFirstPlayerCtrl = playerControl;
    }

    @Override
    public void run() {
        if (this.cacheFirstPlayerCtrl != null) {
            PlayerLogger.d("QHVCPlayer", "release switch. first player close: " + this.cacheFirstPlayerCtrl);
            this.cacheFirstPlayerCtrl.close(0);
        }
    }
}
