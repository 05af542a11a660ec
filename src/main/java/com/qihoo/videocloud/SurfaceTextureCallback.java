/*
 * Connects an EGL surface texture's lifecycle to the native player. On creation it wraps the
 * texture in a Surface, keeps it in the player's mSurfaceRead and passes it to JPlayer with the
 * from tag and player id; on destruction it releases that Surface and may clear the native one; on
 * the first frame it posts an INFO_DEVICE_RENDER_FIRST_FRAME event through the player's handler.
 */
package com.qihoo.videocloud;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.qihoo.livecloud.play.jni.JPlayer;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;

class SurfaceTextureCallback implements SurfaceTextureEGLSurface.SurfaceTextureListener {
    final QHVCPlayer player;
    final String from;

    SurfaceTextureCallback(QHVCPlayer player, final String from) {
        this.player = player;
        this.from = from;
    }

    @Override
    public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
        this.player.mSurfaceRead = new Surface(surfaceTexture);
        JPlayer.setSurface(this.from, this.player.mPlayerId, this.player.mSurfaceRead);
        PlayerLogger.d("QHVCPlayer", "QHVCPlayer onSurfaceTextureCreated" + surfaceTexture);
    }

    @Override
    public void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Nulling mSurfaceRead after release makes a repeated destroy callback do nothing.
        if (this.player.mSurfaceRead != null) {
            this.player.mSurfaceRead.release();
            this.player.mSurfaceRead = null;
            // When the control reports getUseHwDecoder() as 1 the native surface is left set; a
            // missing control counts as not 1, so the native surface is cleared.
            if (this.player.mPlayerControl == null || this.player.mPlayerControl.getUseHwDecoder() != 1) {
                JPlayer.setSurface(this.from, this.player.mPlayerId, null);
                PlayerLogger.d("QHVCPlayer", "QHVCPlayer onSurfaceTextureDestroyed" + surfaceTexture);
            }
        }
    }

    @Override
    public void onFirstFrameAvailable() {
        PlayerLogger.d("QHVCPlayer", "QHVCPlayer onFirstFrameAvailable");
        // The listener is read inside the posted task, so it runs on the handler's thread and a
        // listener cleared before then is not called.
        this.player.mEventHandler.post(new Runnable() {
            @Override
            public void run() {
                if (SurfaceTextureCallback.this.player.mOnInfoListener != null) {
                    SurfaceTextureCallback.this.player.mOnInfoListener.onInfo(SurfaceTextureCallback.this.player.mPlayerId, IQHVCPlayer.INFO_DEVICE_RENDER_FIRST_FRAME, 0);
                }
            }
        });
    }
}
