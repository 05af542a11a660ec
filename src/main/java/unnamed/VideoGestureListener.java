/*
 * Callback contract for gestures on a video view: view clicks, picking a video with its Context
 * and data, dismissal, and raw touch-down and single-tap-up events.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.video.model.IVideoData;

public interface VideoGestureListener {
    void onViewClick(View view);

    void onVideoSelected(Context context, IVideoData videoData);

    void onDismiss();

    void onDown(MotionEvent motionEvent);

    void onSingleTapUp(MotionEvent motionEvent);
}
