/*
 * Provides HLS playlist parsers: with no arguments a plain HlsPlaylistParser, and with a master
 * playlist plus an optional previous media playlist a parser built from both.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

public final class HlsPlaylistParserFactory implements HlsPlaylistParserProvider {
  @Override
  public ParsingLoadable.Parser<HlsPlaylist> getPlaylistParserFactory() {
    return new HlsPlaylistParser();
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> getPlaylistParserFactory(
      MasterPlaylist masterPlaylist, @Nullable HlsMediaPlaylist previousMediaPlaylist) {
    return new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
  }
}
