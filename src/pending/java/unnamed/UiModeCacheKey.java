/*
 * Cache key combining an app version signature with the night-mode bits of the UI configuration.
 * Two keys match only when both parts match, and the digest mixes in both.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UiModeCacheKey implements DataSpec {
    public final int uiMode;
    public final DataSpec appSignature;

    public UiModeCacheKey(int uiMode, DataSpec appSignature) {
        this.uiMode = uiMode;
        this.appSignature = appSignature;
    }

    @NonNull
    public static DataSpec obtain(@NonNull Context context) {
        DataSpec signature = AppVersionSignatures.getSignature(context);
        // Masking with 48 (Configuration.UI_MODE_NIGHT_MASK) keeps only the night-mode bits, so
        // other UI mode changes leave the key unchanged.
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        return new UiModeCacheKey(nightMode, signature);
    }

    public void updateDigest(@NonNull MessageDigest messageDigest) {
        this.appSignature.updateDigest(messageDigest);
        // Signature bytes go first, then uiMode as four big-endian bytes from ByteBuffer's default
        // order.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof UiModeCacheKey)) {
            return false;
        }
        UiModeCacheKey uiModeCacheKey = (UiModeCacheKey) obj;
        if (this.uiMode == uiModeCacheKey.uiMode && this.appSignature.equals(uiModeCacheKey.appSignature)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return CollectionUtil.hash(this.appSignature, this.uiMode);
    }
}
