/*
 * Callbacks for an ad's impression report, its click with video data, touch down and up, and
 * display.
 */
package com.wellatro.ad;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.video.model.IVideoData;

public interface AdEventListener {

    void reportView();

    void onClick(Context context, IVideoData iData);

    void onDown(MotionEvent e);

    void onUp(MotionEvent e);

    void onShow(View v);
}
