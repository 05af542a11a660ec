package unnamed;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/**
 * Parameters that apply to media playback, including speed and pitch settings.
 */
public final class PlaybackParameters implements Bundleable {

    /** Parameters with speed and pitch set to 1. */
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    /**
     * The factor by which playback will be sped up. Should be greater than zero.
     */
    public final float speed;

    /**
     * The factor by which the audio pitch will be scaled. Should be greater than zero.
     */
    public final float pitch;

    /**
     * The speed scaled by 1000, used to turn a millisecond duration into microseconds.
     */
    public final int scaledUsPerMs;

    /**
     * Creates new playback parameters with provided {@code speed} and a pitch of 1.
     *
     * @param speed The factor by which playback will be sped-up. Must be greater than zero.
     */
    public PlaybackParameters(@FloatRange(from = 0, fromInclusive = false) float speed) {
        this(speed, /* pitch= */ 1f);
    }

    /**
     * Scales the millisecond duration {@code timeMs} by the playback speed, returning the result in
     * microseconds.
     */
    public long scaleUs(long timeMs) {
        return timeMs * scaledUsPerMs;
    }

    /** Returns a new instance with the {@link #speed} replaced. */
    @CheckResult
    public PlaybackParameters withSpeed(@FloatRange(from = 0, fromInclusive = false) float speed) {
        return new PlaybackParameters(speed, pitch);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public int hashCode() {
        return (527 + Float.floatToRawIntBits(speed)) * 31 + Float.floatToRawIntBits(pitch);
    }

    @Override
    public String toString() {
        return ByteUtil.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }

    // Bundleable implementation.

    public static final String FIELD_SPEED = ByteUtil.intToStringMaxRadix(0);
    public static final String FIELD_PITCH = ByteUtil.intToStringMaxRadix(1);

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putFloat(FIELD_SPEED, speed);
        bundle.putFloat(FIELD_PITCH, pitch);
        return bundle;
    }

    public static final Creator<PlaybackParameters> CREATOR = bundle -> {
        float speed = bundle.getFloat(FIELD_SPEED, 1f);
        float pitch = bundle.getFloat(FIELD_PITCH, 1f);
        return new PlaybackParameters(speed, pitch);
    };

    public PlaybackParameters(
            @FloatRange(from = 0, fromInclusive = false) float speed,
            @FloatRange(from = 0, fromInclusive = false) float pitch) {
        Assertions.checkArgument(speed > 0);
        Assertions.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        scaledUsPerMs = Math.round(speed * 1000.0F);
    }
}
