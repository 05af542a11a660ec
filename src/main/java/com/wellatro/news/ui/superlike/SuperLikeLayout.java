package com.wellatro.news.ui.superlike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;

import com.wellatro.news.ui.superlike.frame.AnimationFrame;
import com.wellatro.news.ui.superlike.frame.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Full-window overlay that draws the super-like frames: a burst of images at the tap and, from
 * the second tap on, the tap count with its combo level. It redraws while any frame runs.
 */
public class SuperLikeLayout extends View implements AnimationEndListener {

    public static final int MAX_FRAME_SIZE = 16;
    public static final int ELEMENT_SIZE = 7;

    public final AnimationFramePool animationFramePool;
    public final BitmapProvider.Provider provider;
    public final Map<AnimationFrame, Long> startTimes = new HashMap<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SuperLikeLayout(Context context) {
        super(context);
        animationFramePool = new AnimationFramePool(MAX_FRAME_SIZE, ELEMENT_SIZE);
        provider = BitmapProviderFactory.getHDProvider(context);
    }

    public void setListener(AnimationFramePool.onAllAnimationEndListener listener) {
        animationFramePool.setAnimationEndListener(listener);
    }

    /**
     * Plays at the centre of the view.
     */
    public void launch(View view, int numberOfClick) {
        int[] viewLocation = new int[2];
        int[] location = new int[2];
        view.getLocationOnScreen(viewLocation);
        getLocationOnScreen(location);
        launch(viewLocation[0] - location[0] + view.getWidth() / 2,
                viewLocation[1] - location[1] + view.getHeight() / 2, numberOfClick);
    }

    public void launch(int x, int y, int numberOfClick) {
        start(animationFramePool.obtain(1), x, y, numberOfClick);
        if (numberOfClick > 1) {
            start(animationFramePool.obtain(2), x, y, numberOfClick);
        }
        invalidate();
    }

    public final void start(AnimationFrame frame, int x, int y, int numberOfClick) {
        if (frame == null) {
            return;
        }
        frame.prepare(x, y, provider, numberOfClick);
        frame.setAnimationEndListener(this);
        startTimes.put(frame, SystemClock.uptimeMillis());
        animationFramePool.addRunning(frame);
    }

    @Override
    public void onAnimationEnd(AnimationFrame frame) {
        startTimes.remove(frame);
        animationFramePool.release(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        // A copy, because a frame that ends here is released from the running list.
        List<AnimationFrame> frames = new ArrayList<>(animationFramePool.getRunningFrames());
        for (AnimationFrame frame : frames) {
            Long startTime = startTimes.get(frame);
            List<Element> elements = frame.nextFrame(startTime == null ? Long.MAX_VALUE : now - startTime);
            if (!frame.isRunning() || elements == null) {
                continue;
            }
            for (Element element : elements) {
                if (element.getBitmap() == null) {
                    continue;
                }
                paint.setAlpha(Math.max(0, Math.min(255, element.getAlpha())));
                canvas.drawBitmap(element.getBitmap(), element.getX(), element.getY(), paint);
            }
        }
        if (animationFramePool.hasRunningAnimation()) {
            invalidate();
        }
    }
}
