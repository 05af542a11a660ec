/*
 * Font callback that passes the retrieved typeface to an apply callback, or the stored typeface
 * when retrieval fails, and stops passing anything on once cancel has been called.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TypefaceCallbackWrapper extends FontCallback {
    public final ApplyCallback callback;
    public final Typeface typeface;
    public boolean cancelled;

    public TypefaceCallbackWrapper(ApplyCallback callback, Typeface typeface) {
        this.typeface = typeface;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        applyIfNotCancelled(typeface);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        applyIfNotCancelled(typeface);
    }

    public void cancel() {
        cancelled = true;
    }

    public final void applyIfNotCancelled(Typeface typeface) {
        // The flag is checked when a result is delivered, so cancelling after a request but before
        // its result suppresses that result.
        if (!cancelled) {
            callback.apply(typeface);
        }
    }

    public interface ApplyCallback {
        void apply(Typeface typeface);
    }
}
