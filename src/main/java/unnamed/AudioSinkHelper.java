/*
 * Static hook that accepts an audio sink and a position and discards both.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioSink;

public final class AudioSinkHelper {
    public static void ignoreSinkPosition(AudioSink audioSink, long j) {
        // Intentionally does nothing.
    }
}
