/*
 * Supplies ExoPlayer parsers that turn loaded HLS playlist data into HlsPlaylist objects, either
 * standalone or informed by an already loaded multivariant playlist and an optional media
 * playlist.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public interface HlsPlaylistParserProvider {

    /**
     * Takes no playlist context, unlike the two-argument overload below.
     */
    ParsingLoadable.Parser<HlsPlaylist> getPlaylistParserFactory();

    /**
     * mediaPlaylist may be null; masterPlaylist is always supplied.
     */
    ParsingLoadable.Parser<HlsPlaylist> getPlaylistParserFactory(HlsMultivariantPlaylist masterPlaylist, @Nullable HlsMediaPlaylist mediaPlaylist);
}
