package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

/**
 * Utility class for {@link DrmSession} related operations
 */
public final class DrmSessionUtil {

    /**
     * Helps to replace {@link DrmSession} instance
     *
     * @param newSession New {@link DrmSession}
     * @param oldSession Old {@link DrmSession} to be replaced
     */
    public static void replaceSession(@Nullable DrmSession newSession, @Nullable DrmSession oldSession) {
        // No changes
        if (newSession == oldSession) {
            return;
        }
        if (oldSession != null) {
            oldSession.release(null);
        }
        if (newSession != null) {
            newSession.acquire(null);
        }
    }
}
