/*
 * Holds a text paint and a font spec, measures text width with a cached result, and tells a weakly
 * held listener when the font or its loading changes. setFont applies the spec's measure and draw
 * state to the paint and marks the cached width stale. The font callback marks it stale again when
 * a requested font arrives or fails, except when a fallback font is used. getTextWidth measures
 * again only while the stale flag is set; otherwise it returns the last width, whatever text is
 * passed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class FontTextMeasurer {
    public final TextPaint paint;
    public float measuredWidth;

    @Nullable
    public TextAppearanceSpec font;
    public final FontCallback fontCallback;

    /**
     * Starts true, so the first getTextWidth call always measures.
     */
    private boolean measureDirty = true;

    @Nullable
    private WeakReference<TextStateListener> listenerRef;

    public interface TextStateListener {
        void onTextStateChanged();

        @NonNull
        int[] getState();

        boolean onStateChange(int[] state);
    }

    public FontTextMeasurer(@Nullable TextStateListener listener) {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        fontCallback = new FontCallback() {
            @Override
            public void onFontRetrievalFailed(int reason) {
                measureDirty = true;
                // The listener is held weakly and may already be gone, in which case it is
                // skipped.
                TextStateListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onTextStateChanged();
                }
            }

            @Override
            public void onFontRetrieved(@NonNull Typeface typeface, boolean isFallbackFontUsed) {
                // A fallback font leaves the cached width and the listener untouched.
                if (isFallbackFontUsed) {
                    return;
                }
                measureDirty = true;
                TextStateListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onTextStateChanged();
                }
            }
        };
        listenerRef = new WeakReference<>(null);
        setListener(listener);
    }

    public final float measureText(@Nullable CharSequence text) {
        if (text == null) {
            // Null text measures as 0; other text is measured in full with the current paint.
            return 0;
        }
        return paint.measureText(text, 0, text.length());
    }

    @Nullable
    public TextAppearanceSpec getFont() {
        return font;
    }

    public void setFont(@Nullable TextAppearanceSpec font, Context context) {
        // This is an identity check: passing the same spec object does nothing, but an equal,
        // distinct object is applied again.
        if (this.font == font) {
            return;
        }
        this.font = font;

        // Passing null clears the font but leaves the paint and the stale flag as they were,
        // though the listener is still notified.
        if (font != null) {
            font.updateMeasureState(context, paint, fontCallback);
            TextStateListener listener = listenerRef.get();
            if (listener != null) {
                paint.drawableState = listener.getState();
            }
            font.updateDrawState(context, paint, fontCallback);
            measureDirty = true;
        }

        TextStateListener listener = listenerRef.get();
        if (listener != null) {
            // The listener is told about the change and then asked to handle its own current state
            // again.
            listener.onTextStateChanged();
            listener.onStateChange(listener.getState());
        }
    }

    public void loadFont(Context context) {
        // Precondition: setFont must already have set a non-null font.
        font.updateDrawState(context, paint, fontCallback);
    }

    @NonNull
    public TextPaint getPaint() {
        return paint;
    }

    /**
     * Example: after measuring "ab", a call with "abcd" still returns the width of "ab" until
     * setFont, a font callback or setMeasureDirtyFlag(true) marks the width stale.
     */
    public float getTextWidth(String text) {
        if (!measureDirty) {
            return measuredWidth;
        }

        measuredWidth = measureText(text);
        measureDirty = false;
        return measuredWidth;
    }

    public void setListener(@Nullable TextStateListener listener) {
        // Held weakly, so this measurer does not keep the listener alive.
        listenerRef = new WeakReference<>(listener);
    }

    public void setMeasureDirtyFlag(boolean flag) {
        measureDirty = flag;
    }

}
