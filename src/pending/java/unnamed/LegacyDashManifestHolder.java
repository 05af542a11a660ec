/*
 * Deprecated subclass of MasterPlaylist that adds no fields or behavior. Its constructor forwards
 * all twelve arguments to the superclass unchanged and in the same order, so muxedAudioFormat and
 * muxedCaptionFormats may be null, as the annotations allow.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.List;
import java.util.Map;

@Deprecated
public final class LegacyDashManifestHolder extends MasterPlaylist {

  @Deprecated
  public LegacyDashManifestHolder(
      String baseUri,
      List<String> tags,
      List<Variant> variants,
      List<Rendition> audios,
      List<Rendition> videos,
      List<Rendition> subtitles,
      List<Rendition> closedCaptions,
      @Nullable Format2 muxedAudioFormat,
      @Nullable List<Format2> muxedCaptionFormats,
      boolean hasIndependentSegments,
      Map<String, String> variableDefinitions,
      List<DrmInitData> sessionKeyDrmInitData) {
    // Argument order must match the superclass constructor exactly, because four neighbors share
    // the type List<Rendition>.
    super(
        baseUri,
        tags,
        variants,
        audios,
        videos,
        subtitles,
        closedCaptions,
        muxedAudioFormat,
        muxedCaptionFormats,
        hasIndependentSegments,
        variableDefinitions,
        sessionKeyDrmInitData);
  }
}
