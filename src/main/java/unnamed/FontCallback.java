package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RestrictTo;

/**
 * Callback for asynchronous font requests.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public abstract class FontCallback {

    /**
     * Called when the font request was completed successfully.
     *
     * @param typeface present font request response
     */
    public abstract void onFontLoaded(Typeface typeface,
            boolean mainThreadAsync);

    /**
     * Called when the font request was completed unsuccessfully
     *
     * @param reason failure reason
     */
    public abstract void onFontLoadFailed(int reason);
}
