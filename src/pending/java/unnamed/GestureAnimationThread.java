/*
 * Background loop that steps a FlingAnimation on a GestureImageView, requesting a redraw after
 * each step and waiting for the draw before the next. setAnimation installs an animation and wakes
 * the thread through scheduleFrame. The loop steps while update returns true, then sleeps in
 * wait() until scheduleFrame or stopLoop calls notifyAll.
 */
package unnamed;

import com.wellatro.news.ui.pinch2zoom.GestureImageView;

public class GestureAnimationThread extends Thread {
    public final GestureImageView imageView;
    public boolean frame;
    public long pending;
    public boolean running = false;
    public FlingAnimation animation;

    public GestureAnimationThread(GestureImageView imageView, String name) {
        super(name);
        this.imageView = imageView;
        this.pending = -1;
    }

    public synchronized void scheduleFrame() {
        // pending marks when the frame was scheduled, so the first update receives the time since
        // this call and each later update the time since the previous step.
        this.pending = System.currentTimeMillis();
        this.frame = true;
        this.notifyAll();
    }

    public void clearPending() {
        this.frame = false;
    }

    public synchronized void stopLoop() {
        this.running = false;
        this.frame = false;
        this.notifyAll();
    }

    public void setAnimation(FlingAnimation animation) {
        if (this.frame) {
            this.clearPending();
        }

        this.animation = animation;
        this.scheduleFrame();
    }

    @Override
    public void run() {
        this.running = true;
        while (this.running) {
            while (this.frame && this.animation != null) {
                long now = System.currentTimeMillis();
                // Example: steps at times 1000 and 1016 pass 16 ms to update. update returning
                // false ends this animation.
                this.frame = this.animation.update(this.imageView, now - this.pending);
                this.imageView.requestRedraw();
                this.pending = now;

                while (this.frame) {
                    try {
                        // The wait repeats in 32 ms slices until waitForDraw returns true; an
                        // interrupt ends the animation instead.
                        if (this.imageView.waitForDraw(32L)) {
                            break;
                        }
                    } catch (InterruptedException e) {
                        this.frame = false;
                    }
                }
            }

            synchronized (this) {
                if (this.running && !(this.frame && this.animation != null)) {
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }
}
