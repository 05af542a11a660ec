/*
 * Shows an overlay in which up to 20 bitmaps, decoded from file paths, fall and spin for five
 * seconds. startFalling builds the entities and starts a linear ValueAnimator that serves only as
 * a frame clock. On each update, every entity moves by its speeds times the elapsed seconds and
 * the view redraws. onDraw then paints each bitmap rotated about its own centre. The view turns
 * visible when a run starts and gone when it ends; the listener gets action 1 after a full run and
 * action 0 when a tap stops it.
 */
package com.wellatro.news.view.controller;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class FallingView extends FrameLayout implements View.OnClickListener {
    /**
     * Filled by setFallingViewCount, emptied by clear; the update listener and onDraw both walk
     * this list on the main thread.
     */
    public ArrayList<FallingEntity> fallingEntities = new ArrayList<>();
    public Paint paint;
    public ValueAnimator animator;
    /**
     * Wall-clock time of the previous frame, in milliseconds, used to turn frame gaps into
     * seconds.
     */
    public long prevTime;
    /**
     * Set by onAnimationCancel so that the end callback that follows a cancel does not report a
     * finished run.
     */
    public boolean animationCancel;
    public FallingActionListener actionListener;

    public FallingView(Context context) {
        super(context);
        init();
    }

    public FallingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FallingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);

        // The animated 0..1 value is never read; the animator only drives update callbacks for
        // 5000 ms.
        animator = ValueAnimator.ofFloat(0, 1);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The background is a translucent black scrim, and setting a background also lets this
        // FrameLayout's onDraw run.
        setBackgroundColor(Color.parseColor("#99000000"));
        initAnimator();
        setOnClickListener(this);
    }

    public final void initAnimator() {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                long time = System.currentTimeMillis();
                // seconds
                float delta = (time - prevTime) / 1000f;
                prevTime = time;
                for (int i = 0; i < fallingEntities.size(); i++) {
                    FallingEntity entity = fallingEntities.get(i);
                    entity.y += entity.speed * delta;
                    entity.rotation += entity.rotationSpeed * delta;
                }
                invalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationCancel = false;
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
                // A cancelled run also reaches onAnimationEnd, but the flag set in
                // onAnimationCancel keeps action 1 from firing then.
                if (actionListener != null && !animationCancel) {
                    actionListener.action(1);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animationCancel = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(5000);
    }

    public void setActionListener(FallingActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        for (int i = 0; i < fallingEntities.size(); i++) {
            FallingEntity entity = fallingEntities.get(i);

            Matrix matrix = new Matrix();
            // Shifts the bitmap so its centre sits at the origin, rotates it there, then moves the
            // centre to (x + width/2, y + height/2). Example: a 40x20 bitmap at (100, 50) turns
            // about the point (120, 60).
            matrix.setTranslate(-entity.width / 2f, -entity.height / 2f);
            matrix.postRotate(entity.rotation);
            matrix.postTranslate(entity.width / 2f + entity.x, entity.height / 2f + entity.y);
            canvas.drawBitmap(entity.bitmap, matrix, paint);
        }
    }

    public void stopFalling() {
        // The bitmaps are recycled and the list emptied first, so the invalidate that follows
        // draws nothing.
        clear();
        invalidate();
        if (animator.isRunning()) {
            animator.cancel();
        }
    }

    public void startFalling(@NonNull ArrayList<String> pathList) {
        clear();
        setFallingViewCount(pathList);
        // Resetting the clock just before start keeps the first frame's delta small instead of
        // measuring from an old run.
        prevTime = System.currentTimeMillis();
        animator.start();
    }

    /**
     * Creates 20 items, cycling through the given bitmap paths in order.
     */
    public void setFallingViewCount(@NonNull ArrayList<String> pathList) {
        for (int i = 0; i < 20; i++) {
            // pathList must not be empty, since i % 0 throws. Paths repeat in order: with 3 paths,
            // path 0 is used for i = 0, 3, 6 and so on, seven times in all.
            Bitmap bitmap = BitmapFactory.decodeFile(pathList.get(i % pathList.size()));
            if (bitmap == null) {
                // Files that fail to decode are skipped, so fewer than 20 entities may exist.
                continue;
            }
            FallingEntity entity = new FallingEntity(getContext(), i, 20, bitmap,
                    1.2f, 0.8f, getMeasuredWidth());
            fallingEntities.add(entity);
        }
    }

    public final void clear() {
        for (FallingEntity entity : fallingEntities) {
            entity.recycle();
        }
        fallingEntities.clear();
    }

    @Override
    public void onClick(View v) {
        // stopFalling cancels the animator, whose end callback hides the view; the listener then
        // hears action 0.
        stopFalling();
        if (actionListener != null) {
            actionListener.action(0);
        }
    }

    public interface FallingActionListener {
        void action(int actionType);
    }

}
