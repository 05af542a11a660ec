/*
 * Animates a fling as a per-frame displacement whose velocity decays by a fixed friction factor.
 * Each advance turns the elapsed time into dx and dy from the current velocities and reports them
 * to the listener. It then multiplies both velocities by 0.85 and signals completion once both are
 * at or below 10.
 */
package unnamed;

import com.wellatro.news.ui.pinch2zoom.GestureImageView;

public class FlingAnimator implements FlingAnimation {
    /**
     * 摩擦力
     */
    public float friction = 0.85f;
    /**
     * 最小速度
     */
    public final float minVelocity = 10f;

    public float velocityX;
    public float velocityY;

    public ProgressListener listener;


    @Override
    public boolean advance(GestureImageView gestureImageView, long elapsedMs) {

        // Velocities are per second, and dx uses the velocity before friction. For example,
        // velocityX 1000 over 16 ms moves 16 units and then drops to 850. Friction applies once
        // per call whatever elapsedMs is, so the decay per second depends on how often advance
        // runs.
        float elapsedSec = elapsedMs / 1000f;

        float dx = velocityX * elapsedSec;
        float dy = velocityY * elapsedSec;

        velocityX *= friction;
        velocityY *= friction;

        // The fling runs while either axis stays above minVelocity. Once both fall to 10 or below,
        // the fling reports complete.
        boolean isRunning = Math.abs(velocityX) > minVelocity || Math.abs(velocityY) > minVelocity;

        // Progress is reported even on the final step, followed by onComplete; without a listener,
        // the return value alone tells the caller to stop.
        if (listener != null) {
            listener.onProgress(dx, dy);
            if (!isRunning) {
                listener.onComplete();
            }
        }
        return isRunning;
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }
}
