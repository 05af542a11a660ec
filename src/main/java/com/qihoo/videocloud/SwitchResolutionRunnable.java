/*
 * Delegates to the player's switchResolutionRunWrap, so that switch step can be posted to a
 * handler.
 */
package com.qihoo.videocloud;

class SwitchResolutionRunnable implements Runnable {
    final QHVCPlayer player;

    SwitchResolutionRunnable(QHVCPlayer qHVCPlayer) {
        this.player = qHVCPlayer;
    }

    @Override
    public void run() {
        this.player.switchResolutionRunWrap();
    }
}
