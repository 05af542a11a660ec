package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

/** Holds a DRM session together with a {@link Format}. */
public final class DrmSessionHolder {
	@Nullable
	public DrmSession drmSession;
	@Nullable
	public Format cachedKeys;

	/**
	 * Only drops both references; no release call is made on the session.
	 */
	public void releaseSession() {
		drmSession = null;
		cachedKeys = null;
	}
}
