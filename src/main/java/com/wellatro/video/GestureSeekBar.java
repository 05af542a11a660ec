package com.wellatro.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Seek bar driven by drag gestures passed in through scrollWith. The wrapped listener only hears
 * start, change and stop when the orientation detected from the gesture equals the one set with
 * setDirection.
 */
public class GestureSeekBar extends SeekBar {
    /**
     * Shared by the detected orientation and the one set with setDirection; NONE is set on each
     * ACTION_DOWN, before the drag has moved far enough to pick an axis.
     */
    public enum ORIENTATION{
        VERTICAL, HORIZONTAL, NONE
    }

    /**
     * Returned by scrollWith for the latest move along the matching axis; NONE for non-move events
     * or when the detected orientation differs from the one set with setDirection.
     */
    public enum DIRECTION{
        UP, DOWN, LEFT, RIGHT, NONE
    }

    // orientation detected from the current gesture
    public ORIENTATION orientation;
    // orientation the bar reacts to, set through setDirection
    public ORIENTATION direction;

    /**
     * Previous move position; computeProgress measures each step from here, so progress changes
     * step by step rather than from the touch-down point.
     */
    public float lastX;
    public float lastY;

    /**
     * Touch-down position, compared against in detectOrientation until a drag begins.
     */
    public float downX;
    public float downY;

    /**
     * Scales the progress change: with factor 1, a move across the full view width covers the
     * whole range up to getMax().
     */
    public float factor = 1.0f;

    /**
     * Caller's listener; scrollWith sends it the tracking callbacks, and the wrapper installed in
     * setOnSeekBarChangeListener forwards only changes not made by the user.
     */
    public OnSeekBarChangeListener listener;

    public static OnSeekBarChangeListener getListener(GestureSeekBar bar) {
        return bar.listener;
    }

    /**
     * Set once a move passes the 20-pixel threshold and cleared on ACTION_UP or ACTION_CANCEL;
     * while false, moves only try to detect the orientation.
     */
    public boolean isDragging;

    public static final String TAG = GestureSeekBar.class.getSimpleName();

    public GestureSeekBar(Context context) {
        super(context);
        init();
    }

    public GestureSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GestureSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        init();
    }

    public final void init(){
    }

    /**
     * Receives absolute distances from the touch-down point; horizontal wins when both exceed 20,
     * so diffX 25 and diffY 30 gives HORIZONTAL, and the listener hears onStartTrackingTouch only
     * when that matches the set orientation.
     */
    public final void detectOrientation(float diffX, float diffY){
        if(diffX > 20){
            orientation = ORIENTATION.HORIZONTAL;
            isDragging = true;
        }else if(diffY > 20){
            orientation = ORIENTATION.VERTICAL;
            isDragging = true;
        }
        if(direction == orientation){
            listener.onStartTrackingTouch(GestureSeekBar.this);
        }
    }

    /**
     * Example: width 500, max 100, progress 40, factor 1, horizontal move of 50 px gives rate 0.1,
     * diff 10, result 50. Vertical distance is negated so moving up (smaller y) raises progress.
     * The cast truncates toward zero and the result is not clamped here.
     */
    public final int computeProgress(float x, float y){
        float distance = 0;
        switch(orientation){
            case HORIZONTAL:
                distance = (x - lastX);
                break;
            case VERTICAL:
                distance = -(y - lastY);
                break;
            case NONE:
                break;
        }
        log("setProgress: distance" + distance);
        log("setProgress: length" + (this.getRight() - this.getLeft()));
        float rate = distance / (this.getRight() - this.getLeft());
        int max = this.getMax();
        int progress = this.getProgress();
        float diff = rate * max * factor;
        int ret = progress + (int) diff;
        return ret;
    }

    /**
     * Expects the events of one gesture in order: DOWN resets the orientation, MOVE first detects
     * an axis and then adjusts progress, UP or CANCEL ends tracking.
     */
    public DIRECTION scrollWith(MotionEvent event){
        DIRECTION direction = DIRECTION.NONE;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                orientation = ORIENTATION.NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                int progress;
                if(! isDragging){
                    detectOrientation(Math.abs(curX-downX),Math.abs(curY-downY));
                }else{
                    // Breaking here also skips the lastX/lastY update below, so drags along the
                    // other axis leave the reference point unchanged.
                    if(this.direction != orientation){
                        break;
                    }
                    progress = computeProgress(curX, curY);
                    // Because lastX/lastY are not updated on this break, moves too small to change
                    // progress add up until they reach at least one step.
                    if(progress == this.getProgress()){
                        break;
                    }
                    // Make sure progress is in correct interval
                    if(progress < 0){
                        progress = 0;
                    }
                    if(progress > this.getMax()){
                        progress = this.getMax();
                    }
                    this.setProgress(progress);
                    listener.onProgressChanged(this, progress, true);
                }
                // The reported direction compares the current position with the previous move
                // event's.
                if(this.direction == orientation){
                    if(orientation == ORIENTATION.HORIZONTAL){
                        if(curX > lastX){
                            direction = DIRECTION.RIGHT;
                        }else{
                            direction = DIRECTION.LEFT;
                        }
                    }else{
                        if(curY > lastY){
                            direction = DIRECTION.UP;
                        }else{
                            direction = DIRECTION.DOWN;
                        }
                    }
                }
                this.lastX = curX;
                this.lastY = curY;
                break;
            case MotionEvent.ACTION_UP:
                // Pairs with the start callback in detectOrientation: stop tracking reaches the
                // listener only when the orientations matched.
                if(this.direction == orientation){
                    listener.onStopTrackingTouch(GestureSeekBar.this);
                }
                isDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if(this.direction == orientation){
                    listener.onStopTrackingTouch(GestureSeekBar.this);
                }
                isDragging = false;
                break;
        }
        return direction;
    }

    public ORIENTATION getOrientation(){
        return orientation;
    }

    public void setDirection(ORIENTATION direction){
        this.direction = direction;
    }

    public void setFactor(float factor){
        this.factor = factor;
    }

    public float getFactor(){
        return this.factor;
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        // The superclass gets a wrapper that forwards only changes with fromUser false and drops
        // the built-in tracking callbacks, leaving scrollWith to drive the caller's listener.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(fromUser == false){
                    GestureSeekBar.getListener(GestureSeekBar.this).onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public static void log(String log) {
        // Logs only when the app's log level is at or below VERBOSE.
        if(com.wellatro.news.util.Log.getLogLevel() <= Log.VERBOSE) {
            Log.d(TAG, log);
        }
    }
}
