/*
 * Restarts playback with software decoding once hardware decoding is reported unsupported: it
 * saves the current position, stops with reason 0, sets decoder mode 10
 * (LIVECLOUD_SOFT_DECODE_MODE), turns rendering off again if the player is in background, stores
 * the saved position in mSeekTo and starts again.
 */
package com.qihoo.videocloud;

import com.qihoo.livecloud.utils.PlayerLogger;

class SoftDecodeFallbackRunnable implements Runnable {
    SoftDecodeFallbackRunnable(QHVCPlayer qHVCPlayer) {
        this.player = qHVCPlayer;
    }

    final QHVCPlayer player;

    @Override
    public void run() {
        PlayerLogger.d("QHVCPlayer", "JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT stop");
        int seekTo = this.player.getCurrentPosition();
        this.player.stop(0);
        this.player.setDecoderMode(10);
        PlayerLogger.d("QHVCPlayer", "QHVCPlayer setDecoderMode(LIVECLOUD_SOFT_DECODE_MODE) seekValue = " + seekTo);
        if (this.player.mInBackground) {
            this.player.disableRender(true);
            PlayerLogger.d("QHVCPlayer", "QHVCPlayer setInBackground(true)");
        }
        this.player.mSeekTo = seekTo;
        this.player.start();
    }
}
