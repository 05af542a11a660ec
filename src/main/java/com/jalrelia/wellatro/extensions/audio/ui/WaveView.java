/*
 * Draws an animated water surface inside a bowl shape. Each frame it paints vertical lines from a
 * sine wave down to a semicircular bottom edge, and a mirror-image wave in a fainter paint. A
 * main-thread Handler redraws every 60 ms while animating is set, and onDraw moves the wave phase
 * on by one step per frame. The fill height is waterLevel, a fraction of the view height;
 * setWaterLevel sets it directly, and animateToLevel steps it on a background thread.
 */
package com.jalrelia.wellatro.extensions.audio.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View implements Runnable {
    private boolean animating = false;
    private float amplitude;
    private float baseY;
    private Paint fillPaint;
    private Handler handler;
    private final Paint linePaint;
    private float levelDelta;
    private float levelStep;
    private long phase = 0;
    protected float targetLevel;
    private final int waveColor;
    private final float waveFrequency;
    private int waterAlpha;
    private float waterLevel;

    /**
     * Takes a fraction from 0 to 1 and scales it to a paint alpha, so 0.5 gives 127. Only the line
     * paint is updated; the fill paint keeps the half alpha set in initView.
     */
    public void setWaterAlpha(float waterAlpha) {
        this.waterAlpha = (int) (waterAlpha * 255.0f);
        this.linePaint.setAlpha(this.waterAlpha);
    }

    public WaveView(Context context) {
        super(context);
        this.waveFrequency = 0.033f;
        this.waterAlpha = 150;
        this.waveColor = 16777215;
        this.amplitude = 16.0f;
        this.linePaint = new Paint();
        this.fillPaint = new Paint();
        this.waterLevel = 0.3f;
        initView(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.waveFrequency = 0.033f;
        this.waterAlpha = 150;
        this.waveColor = 16777215;
        this.amplitude = 16.0f;
        this.linePaint = new Paint();
        this.fillPaint = new Paint();
        this.waterLevel = 0.3f;
        initView(context);
    }

    private void initView(Context context) {
        this.linePaint.setStrokeWidth(1.0f);
        this.linePaint.setColor(this.waveColor);
        // setAlpha must come after setColor, because setColor replaces the alpha with the one
        // carried in the color value.
        this.linePaint.setAlpha(this.waterAlpha);
        this.fillPaint.setStrokeWidth(1.0f);
        this.fillPaint.setColor(this.waveColor);
        // The mirrored wave uses half the line alpha, 150 / 2 = 75 by default.
        this.fillPaint.setAlpha(this.waterAlpha / 2);
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Each tick invalidates the view and, while animating stays true, queues the next
                // tick 60 ms later, so stopAnimation ends the loop at the following tick.
                if (msg.what == 0) {
                    WaveView.this.invalidate();
                    if (WaveView.this.animating) {
                        WaveView.this.handler.sendEmptyMessageDelayed(0, 60L);
                    }
                }
            }
        };
    }

    public void startAnimation() {
        // The guard stops a second call from starting a parallel chain of ticks.
        if (!this.animating) {
            this.phase = 0L;
            this.animating = true;
            this.handler.sendEmptyMessage(0);
        }
    }

    public void animateToLevel(float level, int steps) {
        // Only a view still at level zero animates; from any other level the new value is set at
        // once.
        if (this.waterLevel != 0.0f) {
            this.waterLevel = level;
            postInvalidate();
            return;
        }
        this.levelDelta = level - this.waterLevel;
        // Example: from 0 to 0.6 in 30 steps gives 0.02 per iteration of run.
        this.levelStep = this.levelDelta / steps;
        this.targetLevel = level;
        new Thread(this).start();
    }

    public void stopAnimation() {
        this.animating = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        int width = getWidth();
        int height = getHeight();
        if (this.animating && width != 0 && height != 0) {
            // Resets phase before it grows past this bound; the next frame then draws phase 1.
            if (this.phase >= 8388607) {
                this.phase = 0L;
            }
            this.phase++;
            // Level is measured up from the bottom: with height 400 and level 0.3 the base line is
            // y = 280.
            this.baseY = height * (1.0f - this.waterLevel);
            int y1 = (int) (this.baseY + this.amplitude);
            int y = (int) (this.baseY - (this.amplitude * Math.sin((Math.PI * (2.0f * (0.0f + (this.phase * width) * this.waveFrequency))) / width)));
            int halfWidth = width / 2;
            int halfHeight = height / 2;
            for (int i = 0; i < width; i++) {
                // One wave period spans the view width, and each frame adds 2π × 0.033 to the
                // argument, shifting the wave by about 3.3% of a period; y3 is the same wave
                // reflected about the base line.
                int y2 = (int) (this.baseY - (this.amplitude * Math.sin((Math.PI * (2.0f * (i + (this.phase * width) * this.waveFrequency))) / width)));
                int y3 = (int) (this.baseY + (this.amplitude * Math.sin((Math.PI * (2.0f * (i + (this.phase * width) * this.waveFrequency))) / width)));
                if (i >= 0 && i <= width) {
                    // The lower end sqrt((width − i) × i) + width/2 traces a half circle of radius
                    // width/2: for width 200 it is y = 100 at i = 0 and y = 200 at i = 100.
                    canvas.drawLine(i, y2, i, ((int) Math.pow((halfWidth + halfWidth - i) * i, 0.5d)) + halfWidth, this.linePaint);
                    canvas.drawLine(i, y3, i, ((int) Math.pow((halfWidth + halfWidth - i) * i, 0.5d)) + halfWidth, this.fillPaint);
                }
            }
            canvas.restore();
        }
    }

    @Override
    public void run() {
        // Loops until the level passes the target in the direction of levelDelta, so the last step
        // may overshoot by up to one levelStep; a zero delta exits at once.
        while ((this.levelDelta > 0.0f && this.waterLevel < this.targetLevel) || (this.levelDelta < 0.0f && this.waterLevel > this.targetLevel)) {
            this.waterLevel += this.levelStep;
            try {
                Thread.sleep(1L);
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
    }

    public void setWaterLevel(float level) {
        this.waterLevel = level;
    }
}
