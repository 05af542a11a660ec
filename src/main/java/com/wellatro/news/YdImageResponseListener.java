package com.wellatro.news;

import android.graphics.Bitmap;

/**
 * Told of each image the image loader got.
 */
public interface YdImageResponseListener {
    void onGetImageSuccess(String url, Bitmap response);
}
