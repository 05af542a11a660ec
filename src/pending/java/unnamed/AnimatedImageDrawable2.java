/*
 * Wraps an AnimatedImageRenderer as an Android Drawable that can be started and stopped, passing
 * drawing, sizing, bounds, alpha, color filter and animation control on to it. The constructor
 * installs a callback on the renderer, so the renderer's invalidate and schedule requests are
 * re-issued by this drawable to whatever host holds it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class AnimatedImageDrawable2 extends Drawable implements Animatable {

    @NonNull
    public final AnimatedImageRenderer renderer;

    // Forwards the renderer's invalidation and scheduling requests to this drawable.
    public final Drawable.Callback callback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(@NonNull Drawable drawable) {
            invalidateSelf();
        }

        @Override
        public void scheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable, long when) {
            scheduleSelf(runnable, when);
        }

        @Override
        public void unscheduleDrawable(@NonNull Drawable drawable, @NonNull Runnable runnable) {
            unscheduleSelf(runnable);
        }
    };

    public AnimatedImageDrawable2(@NonNull AnimatedImageRenderer animatedImageRenderer) {
        this.renderer = animatedImageRenderer;
        // Registered here so that renderer invalidations reach this drawable from construction
        // onward.
        renderer.setCallback(callback);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Drawing is skipped while the bounds are empty, such as the default 0x0 rect before any
        // bounds are set.
        if (!getBounds().isEmpty()) {
            renderer.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) renderer.mHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) renderer.mWidth;
    }

    @Override
    public boolean isRunning() {
        return renderer.isRunning();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Runs after the superclass records the new bounds, which keeps the renderer's drawing
        // area the same as this drawable's.
        renderer.setBounds(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        renderer.setAlpha(alpha);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the content, so hosts never assume this drawable fully
        // covers its area.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        renderer.setColorFilter(cf);
    }

    @Override
    public void start() {
        renderer.start();
    }

    @Override
    public void stop() {
        renderer.stop();
    }
}
