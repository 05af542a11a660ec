/*
 * Offers a static restoreKeys entry point taking a media DRM instance, key set id and session
 * holder.
 */
package unnamed;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

public final class DrmKeyHelper {

    public static void restoreKeys(ExoMediaDrm mediaDrm, byte[] keySetId,
            SessionIdHolder sessionIdHolder) {
    }
}
