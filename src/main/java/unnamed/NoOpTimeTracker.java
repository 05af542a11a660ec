/*
 * Singleton InterCutPlayerView that ignores every command and returns fixed answers: time and type
 * are 0, and both isNullable and isCutting report true.
 */
package unnamed;

/**
 *  An Implementation of {@link InterCutPlayerView}
 */
public final class NoOpTimeTracker implements InterCutPlayerView {

    //for Singleton
    public static volatile NoOpTimeTracker INSTANCE = null;

    /**
     * Double-checked locking: the volatile field lets the unlocked read see a fully built
     * instance, and the second null check inside the lock stops two threads from each creating
     * one.
     */
    public static NoOpTimeTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (NoOpTimeTracker.class) {
                if (INSTANCE == null) {
                    INSTANCE = new NoOpTimeTracker();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The empty placeholder that stands in for a missing tracker.
     */
    @Override
    public boolean isNullable() {
        return true;
    }

    @Override
    public void stopPlayback() {

    }

    @Override
    public void seekTo(long newDurationPosition) {

    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setCutType(int type) {

    }

    @Override
    public boolean isCutting() {
        // Always true, whatever value setCutType received.
        return true;
    }
}
