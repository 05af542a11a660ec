/*
 * Runs the player's resolution manager resetValueWithClosePlayer, letting that reset be queued as
 * a Runnable.
 */
package com.qihoo.videocloud;

class ResetResolutionRunnable implements Runnable {
    final QHVCPlayer player;

    ResetResolutionRunnable(QHVCPlayer qHVCPlayer) {
        this.player = qHVCPlayer;
    }

    @Override
    public void run() {
        this.player.mResolutionMgr.resetValueWithClosePlayer();
    }
}
