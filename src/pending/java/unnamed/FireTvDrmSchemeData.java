/*
 * Holds one DRM scheme's UUID, payload and secure-decoder need, with a device check computed once
 * at class load.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public final class FireTvDrmSchemeData implements CryptoConfig {
  public final UUID uuid;
  public final byte[] data;
  public final boolean requiresSecureDecoder;

  // True on the Amazon models AFTM and AFTB.
  public static final boolean isFireTv = "Amazon".equals(Util.MANUFACTURER)
      && ("AFTM".equals(Util.MODEL) || "AFTB".equals(Util.MODEL));

  public FireTvDrmSchemeData(UUID uuid, byte[] data, boolean requiresSecureDecoder) {
    this.uuid = uuid;
    // The array is stored as given, so later changes by the caller show through.
    this.data = data;
    this.requiresSecureDecoder = requiresSecureDecoder;
  }
}
