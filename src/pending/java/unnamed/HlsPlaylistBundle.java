/*
 * Pairs a kd0 with its HLS media playlist and, at construction, also builds a deprecated jd0 from
 * twelve of the kd0's fields, so callers can read either form.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public final class HlsPlaylistBundle {

  public final kd0 mediaData;
  public final HlsMediaPlaylist playlist;

  @Deprecated
  public final jd0 legacyData;

  public HlsPlaylistBundle(kd0 mediaData, HlsMediaPlaylist playlist) {
    this.mediaData = mediaData;
    this.playlist = playlist;
    this.legacyData = new jd0(
            mediaData.a,
            mediaData.b_3,
            mediaData.f,
            mediaData.g,
            mediaData.h,
            mediaData.i,
            mediaData.j,
            mediaData.k,
            mediaData.l,
            mediaData.c,
            mediaData.m,
            mediaData.n);
  }
}
