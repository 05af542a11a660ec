/*
 * Base animation that adds elapsed time to progress and, until progress reaches duration, pushes
 * it and the origin to each updater.
 */
package unnamed;

import java.util.List;

/**
 * Base {@link Animation} implementation.
 */
public abstract class AbstractAnimation implements Animation {
  public List<AnimationUpdater> updaters;
  public boolean running;
  public long duration;
  public double progress;
  public Callback listener;
  public int originX, originY;

  public AbstractAnimation(long duration) {
    this.duration = duration;
  }

  /**
   * With duration 300 and steps of 16, the updaters see 16, 32 and so on; the step that reaches
   * 300 clears running and calls the listener instead of the updaters. The updaters list must be
   * set before the first call.
   */
  @Override
  public List<AnimationUpdater> advance(long dt) {
    progress += dt;

    if (progress >= duration) {
      running = false;
      if (listener != null) {
        listener.onComplete(this);
      }
    } else {
      for(AnimationUpdater updater : updaters) {
        updater.apply(originX, originY, progress);
      }
    }
    return updaters;
  }

  @Override
  public void setListener(Callback listener) {
    this.listener = listener;
  }

  public void setOrigin(int x, int y) {
    originX = x;
    originY = y;
  }

  @Override
  public boolean isRunning() {
    return running;
  }

  /**
   * Only rewinds progress; running and the listener keep their values.
   */
  @Override
  public void reset() {
    progress = 0;
  }

  @Override
  public boolean isRepeating() {
    return false;
  }
}
