/*
 * Turns presses on one view into super-like launches on an overlay layout. Pressing adds the
 * overlay to the activity's decor view and starts a scheduler that posts longPressed to the main
 * thread, which bumps numberOfClick and hands it to the layout, until release or cancel stops the
 * scheduler. When the layout reports that every animation has ended, hide removes the overlay.
 */
package com.wellatro.news.ui.superlike;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.config.FeatConfig;
import com.wellatro.news.config.OnlineConfigManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SuperLikeHelper implements AnimationFramePool.onAllAnimationEndListener, View.OnTouchListener{
    public Context context;
    public SuperLikeLayout superLikeLayout;
    public boolean isShow;
    public int duration;//连续点击的判定间隔(毫秒)
    public int numberOfClick;//累计已点击的次数
    /**
     * Cleared by the constructor unless the online feature flag is on; when false, every launch
     * and isContinuousClick call returns at once.
     */
    public boolean canDo = true;
    public long lastClickTime;

    public int startX;
    public int startY;
    public ScheduledExecutorService scheduledExecutor;

    public View clickView;

    /**
     * On a null view or a context that is not an AppCompatActivity, it returns early, leaving
     * context null so show and hide do nothing.
     */
    public SuperLikeHelper(View view, Context context) {
        if (view == null) {
            return;
        }
        if (!(context instanceof AppCompatActivity)) {
            return;
        }
        this.context = context;
        superLikeLayout = new SuperLikeLayout(context);
        superLikeLayout.setListener(this);
        duration = 1400;
        // Only the exact string "1" enables the feature; TextUtils.equals treats null as unequal.
        canDo = TextUtils.equals(OnlineConfigManager.getInstance().getConfig(FeatConfig.class).superLike, "1") ;
        clickView = view;
        view.setOnTouchListener(this);
    }

    public final void show() {
        if(context == null){
            return;
        }
        // The Activity cast relies on the constructor having accepted only AppCompatActivity
        // contexts; callers check isShow before calling.
        ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        root.addView(superLikeLayout);
        isShow = true;
    }

    public final void hide() {
        if(context == null || !isShow){
            return;
        }
        final ViewManager viewGroup = (ViewManager) superLikeLayout.getParent();
        if(viewGroup != null){
            // Removal is posted, so isShow stays true until the posted runnable runs.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    viewGroup.removeView(superLikeLayout);
                    isShow = false;
                }
            });
        }
    }

    /**
     * A click counts as continuous when it comes within duration of lastClickTime: last at 1000
     * ms, now at 2000 ms gives 1000 < 1400, so launch runs and refreshes the time. Unlike the
     * coordinate variant, numberOfClick is not reset here.
     */
    public boolean isContinuousClick(View view){
        if(!canDo){
            return false;
        }
        boolean isContinuousClick =  System.currentTimeMillis() - lastClickTime < duration;
        if(isContinuousClick){
            launch(view);
        }else{
            lastClickTime = System.currentTimeMillis();
        }
        return isContinuousClick;
    }

    public boolean isContinuousClick(float x, float y) {
        if(!canDo){
            return false;
        }
        boolean isContinuousClick =  System.currentTimeMillis() - lastClickTime < duration;
        if(isContinuousClick){
            launch(x,y);
        }else{
            lastClickTime = System.currentTimeMillis();
            numberOfClick = 0;
        }
        return isContinuousClick;
    }

    /**
     * Launches when continuity equals like: with like false, a 2000 ms gap gives false == false,
     * so it launches yet returns false. The count resets only on a non-continuous click with like
     * true.
     */
    public boolean isContinuousClick(View view, boolean like){
        if(!canDo){
            return false;
        }
        boolean scc =  System.currentTimeMillis() - lastClickTime < duration;
        if(scc == like){
            launch(view);
        }else{
            lastClickTime = System.currentTimeMillis();
            if(like){
                numberOfClick = 0;
            }
        }
        boolean isContinuousClick = scc && like ;
        return isContinuousClick;
    }


    /**
     * 点赞动画的触发
     *
     * @param view frame要显示的view
     */

    public void launch(View view) {
        if(!canDo){
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if(!isShow){
            show();
        }
        if(superLikeLayout != null && view != null){
            // The running count is what the layout receives.
            numberOfClick++;
            superLikeLayout.launch(view, numberOfClick);
        }
    }

    public void launch(float x, float y) {
        if(!canDo){
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if(!isShow){
            show();
        }

        if(null == superLikeLayout){
            return;
        }
        numberOfClick++;
        superLikeLayout.launch((int)x, (int)y, numberOfClick);
    }

    @Override
    public void onAnimationEnd() {
        hide();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // A new executor is made on every press and is replaced without being shut down if a
            // second down arrives first.
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getX();
                startY = (int) event.getY();
                scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                if(!isShow){
                    show();
                }
                // First repeat fires 500 ms after ACTION_DOWN, then 150 ms after each run ends; each
                // run posts the launch to the main thread.
                scheduledExecutor.scheduleWithFixedDelay(
                        new Runnable() {
                            @Override
                            public void run() {
                                clickView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        longPressed();
                                    }
                                });
                            }
                        }, 500, 150, TimeUnit.MILLISECONDS);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scheduledExecutor != null) {
                    // shutdownNow stops further repeats, but a launch already posted to the view
                    // still runs.
                    scheduledExecutor.shutdownNow();
                    scheduledExecutor = null;
                }
                break;
        }
        // Returning false leaves the event to the view's own click handling.
        return false;
    }

    public final void longPressed(){
        launch(clickView);
    }
}
