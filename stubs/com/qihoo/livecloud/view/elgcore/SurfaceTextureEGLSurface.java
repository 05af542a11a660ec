// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the EGL surface that a player draws into; only its listener type is used here.
package com.qihoo.livecloud.view.elgcore;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureEGLSurface {

    /** Lifecycle of the surface texture that a player's frames go to. */
    public interface SurfaceTextureListener {
        void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

        void onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);

        void onFirstFrameAvailable();
    }

    private SurfaceTextureEGLSurface() {
    }
}
