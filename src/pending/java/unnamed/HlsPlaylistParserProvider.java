package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

public interface HlsPlaylistParserProvider {

    PlaylistParsing.Parser<HlsPlaylist> getPlaylistParserFactory();

    /**
     * mediaPlaylist may be null; masterPlaylist is always supplied.
     */
    PlaylistParsing.Parser<HlsPlaylist> getPlaylistParserFactory(MasterPlaylist masterPlaylist, @Nullable HlsMediaPlaylist mediaPlaylist);
}
