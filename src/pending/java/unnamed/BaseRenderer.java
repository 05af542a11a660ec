/*
 * Base class for Renderer implementations; it keeps the lifecycle state and the current sample
 * stream, and handles time offsets. Subclasses react through the on* hooks. Enabling with p sets
 * the state to 1, installs the stream through l and resets the position. start moves 1 to 2 and
 * stop moves 2 back to 1. e returns to 0, and reset is called at 0. readSource and skipSource
 * convert between stream time and renderer time using the stream offset. readingPositionUs uses
 * Long.MIN_VALUE as its end-of-stream marker.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

/**
 * An abstract base class suitable for most implementations of {@link Renderer}.
 */
public abstract class BaseRenderer implements Renderer, RendererCapabilities {

    public final int trackType;
    /**
     * The same holder is reused for every read; getFormatHolder calls releaseSession on it before
     * handing it out.
     */
    public final DrmSessionHolder formatHolder;
    @Nullable
    public Param rendererConfiguration;
    public int index;
    public int state;
    @Nullable
    public SampleStream stream;
    @Nullable
    public Format2[] streamFormats;
    public boolean streamIsFinal;
    public long streamOffsetUs;
    public long readingPositionUs;
    public long lastResetPositionUs;
    public SessionIdHolder playerId;
    /**
     * Set while a(format) runs inside createRendererException, so a reentrant call skips the
     * format lookup.
     */
    public boolean isTransformingFormat;

    /**
     * @param trackType The track type that the renderer handles.
     */
    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        formatHolder = new DrmSessionHolder();
        // Long.MIN_VALUE marks that the end of the stream has been read.
        readingPositionUs = Long.MIN_VALUE;
    }

    @Override
    @Nullable
    public DataHolder v() {
        return null;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void p(
            Param configuration,
            Format2[] formats,
            SampleStream stream,
            long positionUs,
            boolean joining,
            boolean mayRenderStartOfStream,
            long startPositionUs,
            long offsetUs)
            throws ExoPlaybackException {
        // States: 0 disabled, 1 enabled, 2 started.
        Assertions.g(state == 0);
        rendererConfiguration = configuration;
        state = 1;
        // onEnabled runs before the stream is installed, and onStreamChanged and onPositionReset
        // follow in that order.
        onEnabled(joining, mayRenderStartOfStream);
        l(formats, stream, startPositionUs, offsetUs);
        resetPositionInternal(positionUs, joining);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.g(state == 1);
        state = 2;
        onStarted();
    }

    @Override
    public final void l(
            Format2[] formats, SampleStream stream, long startPositionUs, long offsetUs)
            throws ExoPlaybackException {
        Assertions.g(!streamIsFinal);
        this.stream = stream;
        // The start position is adopted only after the previous stream was read to its end;
        // otherwise the current reading position is kept.
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = startPositionUs;
        }
        streamFormats = formats;
        streamOffsetUs = offsetUs;
        // streamFormats and streamOffsetUs are already updated when the hook runs.
        onStreamChanged(formats, startPositionUs, offsetUs);
    }

    @Override
    @Nullable
    public final SampleStream s() {
        return stream;
    }

    @Override
    public final boolean f() {
        // True once readSource has set readingPositionUs to Long.MIN_VALUE, the end-of-stream
        // marker.
        return readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public final long t() {
        return readingPositionUs;
    }

    @Override
    public final void g() {
        // Once set, l is not expected to be called again until a position reset or disable clears
        // the flag.
        streamIsFinal = true;
    }

    @Override
    public final boolean k() {
        return streamIsFinal;
    }

    @Override
    public final void j() throws IOException {
        Assertions.e(stream).a();
    }

    @Override
    public final void u(long positionUs) throws ExoPlaybackException {
        // A reset through this path never counts as joining.
        resetPositionInternal(positionUs, false);
    }

    @Override
    public final void stop() {
        Assertions.g(state == 2);
        state = 1;
        onStopped();
    }

    @Override
    public final void e() {
        Assertions.g(state == 1);
        // The state goes back to 0 and the stream and its formats are dropped, but the position
        // fields are left as they are.
        formatHolder.releaseSession();
        state = 0;
        stream = null;
        streamFormats = null;
        streamIsFinal = false;
        onDisabled();
    }

    @Override
    public final void reset() {
        Assertions.g(state == 0);
        formatHolder.releaseSession();
        onReset();
    }

    @Override
    public final RendererCapabilities m() {
        return this;
    }

    @Override
    public void o(float currentPlaybackSpeed, float targetPlaybackSpeed)
            throws ExoPlaybackException {
        // Speed handling is delegated; subclasses may override it.
        RendererUtil.applyRendererSpeed(this, currentPlaybackSpeed, targetPlaybackSpeed);
    }

    @Override
    public int q() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final void h(int index, SessionIdHolder playerId) {
        this.index = index;
        this.playerId = playerId;
    }

    @Override
    public void i(int what, @Nullable Object object) throws ExoPlaybackException {
        // Do nothing
    }

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream)
            throws ExoPlaybackException {
        // Do nothing.
    }

    public abstract void onStreamChanged(
            Format2[] formats, long startPositionUs, long offsetUs)
            throws ExoPlaybackException;

    public void onStarted() throws ExoPlaybackException {
        // Do nothing
    }

    public void onStopped() {
        // Do nothing.
    }

    public abstract void onDisabled();

    public void onReset() {
        // Do nothing.
    }

    public abstract void onPositionReset(long positionUs, boolean joining)
            throws ExoPlaybackException;

    public final int getIndex() {
        return index;
    }

    public final Param getConfiguration() {
        return Assertions.e(rendererConfiguration);
    }

    public final DrmSessionHolder getFormatHolder() {
        // Each caller gets the shared holder after releaseSession, so values from a previous read
        // are not carried over.
        formatHolder.releaseSession();
        return formatHolder;
    }

    public final SessionIdHolder getPlayerId() {
        return Assertions.e(playerId);
    }

    public final Format2[] getStreamFormats() {
        return Assertions.e(streamFormats);
    }

    public final boolean isSourceReady() {
        // Once the end of the stream has been read, readiness depends on whether the stream was
        // marked final; before that, the stream itself is asked.
        return f() ? streamIsFinal : Assertions.e(stream).isReady();
    }

    public final ExoPlaybackException createRendererException(
            Throwable cause, @Nullable Format2 format, int errorCode) {
        return createRendererException(cause, format, /* isRecoverable= */ false, errorCode);
    }

    public final ExoPlaybackException createRendererException(
            Throwable cause, @Nullable Format2 format, boolean isRecoverable, int errorCode) {
        // When the format is null or a lookup is already running, the value 4 is passed on
        // unchanged.
        int formatSupport = 4;
        if (format != null && !isTransformingFormat) {
            // Prevent recursive re-entry from subclass supportsFormat implementations.
            isTransformingFormat = true;
            try {
                formatSupport = FormatSupportFlags.getFormatSupport(a(format));
            } catch (ExoPlaybackException e) {
                // Ignored, we are already failing.
            } finally {
                // The flag is cleared even if the lookup throws, so later errors can query support
                // again.
                isTransformingFormat = false;
            }
        }
        return ExoPlaybackException.createForRenderer(cause, getName(), this.getIndex(), format, formatSupport,
                isRecoverable, errorCode);
    }

    public final int readSource(
            DrmSessionHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = Assertions.e(stream).e(formatHolder, buffer, readFlags);
        // -4: buffer read, -3: nothing read, -5: format read
        if (result == -4) {
            if (buffer.k()) {
                // The end marker makes f() true. -4 is returned only when the stream is final;
                // otherwise the caller sees -3, nothing read.
                readingPositionUs = Long.MIN_VALUE;
                return streamIsFinal ? -4 : -3;
            }
            // Stream time becomes renderer time; for example, a sample at 500,000 µs with a
            // 1,000,000 µs offset becomes 1,500,000 µs.
            buffer.e += streamOffsetUs;
            // max keeps readingPositionUs from moving backwards when samples arrive out of order.
            readingPositionUs = Math.max(readingPositionUs, buffer.e);
        } else if (result == -5) {
            Format2 format = Assertions.e(formatHolder.cachedKeys);
            // An offset of Long.MAX_VALUE is left unchanged; any other offset is shifted by the
            // stream offset like sample times.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.cachedKeys =
                        format.buildUpon().setSubsampleOffsetUs(format.subsampleOffsetUs + streamOffsetUs).build();
            }
        }
        return result;
    }

    public int skipSource(long positionUs) {
        // Renderer time is converted back to stream time; for example, 1,500,000 µs with a
        // 1,000,000 µs offset skips to 500,000 µs in the stream.
        return Assertions.e(stream).o(positionUs - streamOffsetUs);
    }

    public final void resetPositionInternal(long positionUs, boolean joining)
            throws ExoPlaybackException {
        // Clearing the final flag and resetting both positions before the hook means f() is false
        // again until the new stream ends.
        streamIsFinal = false;
        lastResetPositionUs = positionUs;
        readingPositionUs = positionUs;
        onPositionReset(positionUs, joining);
    }

}
