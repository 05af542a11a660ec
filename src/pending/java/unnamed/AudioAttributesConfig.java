/*
 * Immutable set of five integer audio attributes that converts to a Bundle and back, and to a
 * platform AudioAttributes on API 21 and later. Instances come from the Builder, whose defaults
 * make up DEFAULT, or from CREATOR, which rebuilds what toBundle wrote. getAudioAttributesWrapper
 * builds the platform object on first use and keeps it. The wrapper applies the capture policy and
 * spatialization values only on SDK levels that have those setters, through small nested classes
 * that hold the newer calls.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

public final class AudioAttributesConfig implements BundleConvertible {
    /**
     * Uses the Builder defaults: content type 0, flags 0, usage 1, capture policy 1,
     * spatialization 0.
     */
    public static final AudioAttributesConfig DEFAULT = new Builder()
            .build();
    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;
    /**
     * toBundle and CREATOR both rely on these keys from MediaUtil.keyForField with indexes 0 to 4.
     * Changing an index makes Bundles written under the other index unreadable.
     */
    public static final String FIELD_CONTENT_TYPE = MediaUtil.keyForField(0);
    public static final String FIELD_FLAGS = MediaUtil.keyForField(1);
    public static final String FIELD_USAGE = MediaUtil.keyForField(2);
    public static final String FIELD_ALLOWED_CAPTURE_POLICY = MediaUtil.keyForField(3);
    public static final String FIELD_SPATIALIZATION_BEHAVIOR = MediaUtil.keyForField(4);
    /**
     * Filled lazily by getAudioAttributesWrapper and excluded from equals and hashCode.
     */
    @Nullable
    public AudioAttributesWrapper cachedAudioAttributes;

    /**
     * Any key missing from the Bundle keeps its Builder default, so an empty Bundle yields an
     * object equal to DEFAULT.
     */
    public static final BundleConvertible.Creator<AudioAttributesConfig> CREATOR = bundle -> {
        AudioAttributesConfig.Builder builder = new AudioAttributesConfig.Builder();
        if(bundle.containsKey(FIELD_CONTENT_TYPE)){
            builder.setContentType(bundle.getInt(FIELD_CONTENT_TYPE));
        }
        if(bundle.containsKey(FIELD_FLAGS)){
            builder.setFlags(bundle.getInt(FIELD_FLAGS));
        }
        if(bundle.containsKey(FIELD_USAGE)){
            builder.setUsage(bundle.getInt(FIELD_USAGE));
        }
        if(bundle.containsKey(FIELD_ALLOWED_CAPTURE_POLICY)){
            builder.setAllowedCapturePolicy(bundle.getInt(FIELD_ALLOWED_CAPTURE_POLICY));
        }
        if(bundle.containsKey(FIELD_SPATIALIZATION_BEHAVIOR)){
            builder.setSpatializationBehavior(bundle.getInt(FIELD_SPATIALIZATION_BEHAVIOR));
        }
        return builder.build();
    };

    public AudioAttributesConfig(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }


    /**
     * Built on the first call and reused afterwards. The fields are final, so the cached wrapper
     * always matches them.
     */
    @RequiresApi(21)
    public AudioAttributesWrapper getAudioAttributesWrapper() {
        if (cachedAudioAttributes == null) {
            cachedAudioAttributes = new AudioAttributesWrapper(this);
        }
        return cachedAudioAttributes;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AudioAttributesConfig.class != o.getClass()) {
            return false;
        }
        AudioAttributesConfig other = (AudioAttributesConfig) o;
        // Equality compares only the five ints, never the cached wrapper.
        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy
                && spatializationBehavior == other.spatializationBehavior;
    }

    @Override
    public int hashCode() {
        // Uses the usual 17/31 mix. For DEFAULT it computes 17·31+0 = 527, then 16337, then
        // 506449, then 15699920, then 486697520.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        result = 31 * result + allowedCapturePolicy;
        result = 31 * result + spatializationBehavior;
        return result;
    }

    @Override
    public Bundle toBundle() {
        // All five fields are written, so CREATOR applied to this Bundle returns an object equal
        // to this one.
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_CONTENT_TYPE, contentType);
        bundle.putInt(FIELD_FLAGS, flags);
        bundle.putInt(FIELD_USAGE, usage);
        bundle.putInt(FIELD_ALLOWED_CAPTURE_POLICY, allowedCapturePolicy);
        bundle.putInt(FIELD_SPATIALIZATION_BEHAVIOR, spatializationBehavior);
        return bundle;
    }

    /**
     * Mutable and chainable: each setter returns this, and build copies the current values, so one
     * Builder can produce several configs.
     */
    public static final class Builder {
        public int contentType = 0;
        public int flags = 0;

        public int usage = 1;
        public int allowedCapturePolicy = 1;
        public int spatializationBehavior = 0;

        @CanIgnoreReturnValue
        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
            this.allowedCapturePolicy = allowedCapturePolicy;
            return this;
        }

        @CanIgnoreReturnValue
        public Builder setSpatializationBehavior(int spatializationBehavior) {
            this.spatializationBehavior = spatializationBehavior;
            return this;
        }

        public AudioAttributesConfig build() {
            return new AudioAttributesConfig(
                    contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
        }
    }

    @RequiresApi(21)
    public static final class AudioAttributesWrapper {

        public final AudioAttributes audioAttributes;

        public AudioAttributesWrapper(AudioAttributesConfig audioAttributesConfig) {
            // Content type, flags and usage are always applied. The other two are applied only
            // when MediaUtil.SDK_INT reaches 29 or 32; below that, the platform builder's own
            // values stay.
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(audioAttributesConfig.contentType)
                            .setFlags(audioAttributesConfig.flags)
                            .setUsage(audioAttributesConfig.usage);
            if (MediaUtil.SDK_INT >= 29) {
                CapturePolicyApi29.applyAllowedCapturePolicy(
                        builder, audioAttributesConfig.allowedCapturePolicy);
            }
            if (MediaUtil.SDK_INT >= 32) {
                SpatializationApi32.applySpatializationBehavior(
                        builder, audioAttributesConfig.spatializationBehavior);
            }
            audioAttributes = builder.build();
        }
    }

    @RequiresApi(29)
    public static final class CapturePolicyApi29 {
        @DoNotInline
        public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder, int allowedCapturePolicy) {
            builder.setAllowedCapturePolicy(allowedCapturePolicy);
        }
    }


    /**
     * Same pattern for the API 32 spatialization setter.
     */
    @RequiresApi(32)
    public static final class SpatializationApi32 {
        @DoNotInline
        public static void applySpatializationBehavior(AudioAttributes.Builder builder, int spatializationBehavior) {
            builder.setSpatializationBehavior(spatializationBehavior);
        }
    }
}
