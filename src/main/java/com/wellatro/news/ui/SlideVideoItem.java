/*
 * A frame layout that holds a VideoView and a loading overlay. setVideoData shows the overlay and
 * sets the source, and start begins playback. The overlay is hidden when the first frame renders
 * on API 17 and above, or after a fixed 1.5 seconds on older versions. The isCompete flag records
 * finished playback and is reset by start, seekTo and pause. destroy suspends the video and
 * detaches its listeners.
 */
package com.wellatro.news.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import com.wellatro.common.R;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class SlideVideoItem extends YdFrameLayout{
    public VideoView previewVideo;
    public YdFrameLayout  mLoadContainer;
    /**
     * True only after playback has run to the end; start, seekTo and pause each reset it to false.
     */
    public boolean isCompete = false;

    public SlideVideoItem(Context context) {
        super(context);
        init();
    }

    public SlideVideoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideVideoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
         LayoutInflater.from(getContext()).inflate(R.layout.slide_video_item, this,true);
         mLoadContainer = this.findViewById(R.id.load_container);
         previewVideo = this.findViewById(R.id.video_view);
         previewVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
             @Override
             public void onCompletion(MediaPlayer mp) {
                 // pause() clears isCompete, so it has to run before the flag is set to true.
                 pause();
                 isCompete = true;
             }
         });

        if(BuildVersionGreater17()) {
            previewVideo.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    // The overlay stays until the first video frame is actually drawn; returning
                    // true marks the info event as handled.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        mLoadContainer.setVisibility(INVISIBLE);
                    }
                    return true;
                }
            });
        }
        // Leaves the video surface behind the window instead of above it, so other views are not
        // covered by the video.
        previewVideo.setZOrderOnTop(false);
    }

    public final boolean BuildVersionGreater17() {
        // JELLY_BEAN_MR1 is API 17, the level where VideoView's info listener and the
        // rendering-start event became available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public void setVideoData(String VideoUrl){
        // The overlay is shown again for each new source until rendering starts or the fallback
        // timer hides it.
        mLoadContainer.setVisibility(View.VISIBLE);
        previewVideo.setVideoURI(Uri.parse(VideoUrl));
    }

    public boolean isPlaying(){
        return previewVideo.isPlaying();
    }

    public void start(){
        if(!BuildVersionGreater17()){
            // Fallback for older versions: the overlay is hidden after 1500 ms whether or not a
            // frame has been drawn.
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    mLoadContainer.setVisibility(INVISIBLE);
                }
            },1500);
        }
        isCompete = false;
        previewVideo.start();
    }

    public void seekTo(int pos){
        // Negative positions are clamped, e.g. -300 becomes 0.
        if(pos < 0) pos = 0;
        isCompete = false;
        previewVideo.seekTo(pos);
    }

    public void pause(){
        isCompete = false;
        previewVideo.pause();
    }

    public int getCurrentPosition(){
        return previewVideo.getCurrentPosition();
    }

    public boolean isCompete() {
        return isCompete;
    }

    public void destroy(){
        // Detaching the listeners after suspend keeps callbacks from reaching this item once it is
        // discarded.
        previewVideo.suspend();
        previewVideo.setOnErrorListener(null);
        previewVideo.setOnPreparedListener(null);
        previewVideo.setOnCompletionListener(null);
    }
}
