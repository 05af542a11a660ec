/*
 * Runs one media load on a Loader thread. load() opens a cache entry for sourceId, posts the
 * entry's key and the entry to the listener on the looper of the thread that built this object,
 * then drives an RtpExtractor until cancelLoad or the end of input. Other threads steer the loop
 * only through the volatile canceled, pendingSeekUs and positionUs fields, which each pass checks
 * before it reads. release, selectTrack and seekTo act on extractor, which only load() assigns.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;

public final class MediaLoadable implements Loader.Loadable {
    public final ExtractorOutput dataSource;
    public final ExtractorFactory extractorFactory;
    public RtpExtractor extractor;
    public final Handler handler;
    public volatile boolean canceled;
    public volatile long pendingSeekUs;
    public volatile long positionUs;
    public final MediaLoadable.LoadListener listener;
    public final int sourceId;
    public final CacheEntry3.Factory3 sourceFactory;

    public MediaLoadable(int videoId, ExtractorFactory extractorFactory, MediaLoadable.LoadListener listener, ExtractorOutput dataSource, CacheEntry3.Factory3 sourceFactory) {
        this.sourceId = videoId;
        this.extractorFactory = extractorFactory;
        this.listener = listener;
        this.dataSource = dataSource;
        handler = Util.createHandlerForCurrentLooper();
        this.sourceFactory = sourceFactory;
        // no pending seek
        pendingSeekUs = -9223372036854775807L;
    }

    private void notifyLoaded(String url, CacheEntry3 source) {
        listener.onLoaded(url, source);
    }

    @Override
    public void cancelLoad() {
        canceled = true;
    }

    public void release() {
        Assertions.checkNotNull(extractor).markSeekPending();
    }

    public void setSeekPosition(long pendingSeekUs, long positionUs) {
        this.pendingSeekUs = pendingSeekUs;
        this.positionUs = positionUs;
    }

    public void selectTrack(int sequenceNumber) {
        if (!Assertions.checkNotNull(extractor).isOutputInitialized()) {
            extractor.setSequenceNumber(sequenceNumber);
        }
    }

    public void seekTo(long positionUs) {
        if (positionUs != -9223372036854775807L) {
            if (!Assertions.checkNotNull(extractor).isOutputInitialized()) {
                extractor.setBaseTimestamp(positionUs);
            }
        }
    }

    @Override
    public void load() throws IOException {
        CacheEntry3 cacheEntry = null;
        try {
            cacheEntry = sourceFactory.createEntry(sourceId);
            String key = cacheEntry.getKey();
            CacheEntry3 source = cacheEntry;
            // The listener hears of the entry before extraction begins, while extraction goes on;
            // key and source are effectively final copies for the lambda.
            handler.post(() -> notifyLoaded(key, source));
            // This local input shadows the dataSource field: the field is the ExtractorOutput
            // passed to init, and this is the input that is read.
            DefaultExtractorInput dataSource = new DefaultExtractorInput(
                    Assertions.checkNotNull(cacheEntry), 0L, -1L);
            extractor = new RtpExtractor(extractorFactory.rtpSource, sourceId);
            extractor.init(this.dataSource);
            while (true) {
                if (canceled) {
                    break;
                }
                // A seek set through setSeekPosition is applied once, before the next read, and
                // the sentinel is restored so that it isn't repeated.
                if (pendingSeekUs != -9223372036854775807L) {
                    extractor.seek(positionUs, pendingSeekUs);
                    pendingSeekUs = -9223372036854775807L;
                }
                final PositionHolder seekPosition = new PositionHolder();
                // -1 marks the end of input
                if (extractor.read(dataSource, seekPosition) == -1) {
                    break;
                }
            }
        } finally {
            // Runs on every exit, cancellation and exceptions included, so the entry is closed
            // even when extraction stops early.
            IoUtils.closeQuietly(cacheEntry);
        }
    }

    public interface LoadListener {
        void onLoaded(String referKey, CacheEntry3 mediaSource);
    }
}
