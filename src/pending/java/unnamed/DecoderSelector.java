package unnamed;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

/**
 * Implementations return decoders in the order they should be tried. An empty list means none fit.
 */
public interface DecoderSelector {

  /**
   * The default implementation of {@link DecoderSelector}.
   */
  DecoderSelector DEFAULT = (mimeType, requiresSecureDecoder,
                             requiresTunnelingDecoder) -> MediaCodecUtil.getDecoderInfos(
          mimeType, requiresSecureDecoder, requiresTunnelingDecoder);

  /**
   * Selects decoders to instantiate for a given format.
   *
   * @param mimeType The MIME type for which a decoder is required.
   * @param requiresSecureDecoder Whether a secure decoder is required.
   * @param requiresTunnelingDecoder Whether a tunneling decoder is required.
   * @return A list of {@link MediaCodecInfo}s corresponding to decoders to attempt to instantiate.
   * @throws MediaCodecUtil.DecoderQueryException Thrown if there was an error querying decoders.
   */
  List<MediaCodecInfo> getDecoderInfos(String mimeType, boolean requiresSecureDecoder,
                                    boolean requiresTunnelingDecoder) throws MediaCodecUtil.DecoderQueryException;

}
