package com.zennovik.interfaces;

import android.graphics.Bitmap;

/** Result of ZennoVikGlobal.requestImage. */
public interface ImageCallBack {
    void success(Bitmap bitmap, int width, int height);

    void error(String errorMessage);
}
