/*
 * Implements every callback as a no-op, so callers can subclass it and override only the events
 * they need.
 */
package com.wellatro.news.glide.listener.imageload;

import android.graphics.drawable.Drawable;

public class OnWrapperImageResponseStatusListener implements OnImageResponseStatusListener {

    @Override
    public void onProgress(int percent, long bytesCurrent, long bytesTotal) {
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onFinished(Drawable response) {
    }
}
