/*
 * Contract for building an ExtractorStage for a media stream from its URI, format, optional
 * caption formats, timestamp adjuster, response headers and input; DEFAULT_FACTORY supplies
 * DefaultExtractorFactory.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ExtractorFactory {
    ExtractorFactory DEFAULT_FACTORY = new DefaultExtractorFactory();

    ExtractorStage createExtractor(
            Uri uri,
            Format format,
            @Nullable List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster,
            Map<String, List<String>> responseHeaders,
            ExtractorInputReader input,
            SessionIdHolder playerId)
            throws IOException;
}
