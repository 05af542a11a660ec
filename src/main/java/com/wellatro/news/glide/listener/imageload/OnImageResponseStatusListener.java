/*
 * Callbacks for one image load: download progress from the network layer, then either a failure or
 * the finished drawable.
 */
package com.wellatro.news.glide.listener.imageload;

import android.graphics.drawable.Drawable;

public interface OnImageResponseStatusListener {
    void onProgress(int percent, long bytesCurrent, long bytesTotal);

    void onFailed();

    void onFinished(Drawable response);
}
