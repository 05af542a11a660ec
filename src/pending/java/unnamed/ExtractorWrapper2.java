/*
 * Adapts an ExoPlayer Extractor to the ExtractorStage interface, forwarding reads, output binding
 * and reset to the wrapped extractor. It also classifies the extractor by concrete type. isReady
 * is true for TS and fragmented MP4 extractors; isEnded is true for ADTS, packed audio, raw audio
 * and MP3 extractors. createCopy builds a new extractor of the same kind with the stored format
 * and timestamp adjuster, so the copy shares none of the original's parse state.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;

import java.io.IOException;

public final class ExtractorWrapper2 implements ExtractorStage {

	/**
	 * A single holder is shared by every wrapper and is passed into each read.
	 */
	public static final ReadPositionHolder positionHolder = new ReadPositionHolder();

	@VisibleForTesting
	public final Extractor extractor;

	public final Format2 format;
	public final TimeAdjuster timestampAdjuster;

	public ExtractorWrapper2(
	    Extractor extractor, Format2 format, TimeAdjuster timestampAdjuster) {
		this.extractor = extractor;
		this.format = format;
		this.timestampAdjuster = timestampAdjuster;
	}

	@Override
	public boolean readInput(ExtractorInputReader input) throws IOException {
		// Returns true exactly when the wrapped call returns 0; any other result gives false.
		return extractor.e(input, positionHolder) == 0;
	}

	@Override
	public void setOutput(ExtractorOutputSink output) {
		extractor.b(output);
	}

	@Override
	public void reset() {
		extractor.seek(0, 0);
	}

	@Override
	public boolean isReady() {
		Extractor underlyingExtractor = extractor;
		return underlyingExtractor instanceof TsExtractor
				|| underlyingExtractor instanceof FragmentedMp4Extractor;
	}

	@Override
	public boolean isEnded() {
		Extractor underlyingExtractor = extractor;
		return underlyingExtractor instanceof AdtsExtractor
				|| underlyingExtractor instanceof PackedAudioExtractor
				|| underlyingExtractor instanceof RawAudioExtractor
				|| underlyingExtractor instanceof Mp3Extractor;
	}

	@Override
	public ExtractorStage createCopy() {
		// Copying fails this state check whenever isReady holds, which is the case for TS and
		// fragmented MP4 extractors.
		Checks.checkState(!isReady());
		Extractor newExtractorInstance;
		Extractor extractorToCopy = extractor;
		if (extractorToCopy instanceof SubtitleTrackExtractor) {
			// Subtitle extractors are rebuilt with the format's language and the same timestamp
			// adjuster. The other supported kinds are constructed with no arguments.
			newExtractorInstance = new SubtitleTrackExtractor(format.language, timestampAdjuster);
		} else if (extractorToCopy instanceof AdtsExtractor) {
			newExtractorInstance = new AdtsExtractor();
		} else if (extractorToCopy instanceof PackedAudioExtractor) {
			newExtractorInstance = new PackedAudioExtractor();
		} else if (extractorToCopy instanceof RawAudioExtractor) {
			newExtractorInstance = new RawAudioExtractor();
		} else if (extractorToCopy instanceof Mp3Extractor) {
			newExtractorInstance = new Mp3Extractor();
		} else {
			// Any type not matched above ends here, including a plain MP4 extractor that is not
			// fragmented.
			throw new IllegalStateException("Unexpected extractor type for recreation: "
					+ extractor.getClass().getSimpleName());
		}
		return new ExtractorWrapper2(newExtractorInstance, format, timestampAdjuster);
	}
}
