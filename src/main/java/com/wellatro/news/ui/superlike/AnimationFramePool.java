package com.wellatro.news.ui.superlike;

import com.wellatro.news.ui.superlike.frame.AnimationFrame;
import com.wellatro.news.ui.superlike.frame.EruptionAnimationFrame;
import com.wellatro.news.ui.superlike.frame.TextAnimationFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the running frames and keeps ended ones for reuse. At most maxFrameSize frames are ever
 * made; obtain returns null past that until one ends.
 */
public class AnimationFramePool {

    public interface onAllAnimationEndListener {
        void onAnimationEnd();
    }

    public static final long FRAME_DURATION = 400L;

    public final List<AnimationFrame> runningFrames;
    public final List<AnimationFrame> idleFrames;
    public final int maxFrameSize;
    public final int elementSize;
    public int createdCount;
    public onAllAnimationEndListener listener;

    public AnimationFramePool(int maxFrameSize, int elementSize) {
        this.maxFrameSize = maxFrameSize;
        this.elementSize = elementSize;
        runningFrames = new ArrayList<>(maxFrameSize);
        idleFrames = new ArrayList<>(maxFrameSize);
    }

    /**
     * A running frame of this type that plays alone is handed back to be prepared again; else an
     * idle frame of this type, else a new one (type 1 bursts, any other type shows the count).
     */
    public AnimationFrame obtain(int type) {
        for (int i = runningFrames.size() - 1; i >= 0; i--) {
            AnimationFrame frame = runningFrames.get(i);
            if (frame.getType() == type && frame.onlyOne()) {
                return frame;
            }
        }
        for (int i = idleFrames.size() - 1; i >= 0; i--) {
            if (idleFrames.get(i).getType() == type) {
                return idleFrames.remove(i);
            }
        }
        if (createdCount >= maxFrameSize) {
            return null;
        }
        createdCount++;
        if (type == 1) {
            return new EruptionAnimationFrame(elementSize, FRAME_DURATION);
        }
        return new TextAnimationFrame(FRAME_DURATION);
    }

    public void addRunning(AnimationFrame frame) {
        if (!runningFrames.contains(frame)) {
            runningFrames.add(frame);
        }
    }

    public List<AnimationFrame> getRunningFrames() {
        return runningFrames;
    }

    public boolean hasRunningAnimation() {
        return !runningFrames.isEmpty();
    }

    /**
     * Moves an ended frame to the idle ones; when none is left running the listener is told.
     */
    public void release(AnimationFrame frame) {
        if (!runningFrames.remove(frame)) {
            return;
        }
        frame.reset();
        idleFrames.add(frame);
        if (runningFrames.isEmpty() && listener != null) {
            listener.onAnimationEnd();
        }
    }

    public void setAnimationEndListener(onAllAnimationEndListener listener) {
        this.listener = listener;
    }
}
