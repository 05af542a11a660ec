/*
 * Receives the tracks, the end-of-tracks signal and the seek map that an extractor produces.
 * PLACEHOLDER implements every method by throwing UnsupportedOperationException, so it must be
 * replaced before any output arrives.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public interface ExtractorOutput {

	ExtractorOutput PLACEHOLDER = new ExtractorOutput() {

		@Override
		public TrackOutput track(int id, int type) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void endTracks() {
			throw new UnsupportedOperationException();
		}

		@Override
		public void seekMap(SeekMap seekMap) {
			throw new UnsupportedOperationException();
		}

	};

	TrackOutput track(int id, int type);

	void endTracks();

	void seekMap(SeekMap seekMap);

}
