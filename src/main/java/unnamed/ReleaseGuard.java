package unnamed;

import androidx.annotation.NonNull;

/**
 * Class that holds the lifecycle state for a Releasable object.
 */
public abstract class ReleaseGuard {

  public ReleaseGuard() {

  }

  public abstract void setReleased(boolean released);

  public abstract void checkNotReleased();

  /**
   * Create an instance, starting in the not released state.
   */
  @NonNull
  public static ReleaseGuard create() {
    return new DefaultReleaseGuard();
  }

  public static class DefaultReleaseGuard extends ReleaseGuard {
    /**
     * volatile, so a release on one thread is seen by checkNotReleased on another.
     */
    public volatile boolean released;

    @Override
    public void setReleased(boolean released) {
      this.released = released;
    }

    @Override
    public void checkNotReleased() {
      // Throws once released; setReleased(false) lets it pass again.
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
