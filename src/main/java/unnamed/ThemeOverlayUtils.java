/*
 * Wraps a Context in the theme overlay named by the materialThemeOverlay attribute, then reapplies
 * the view's own theme attribute on top so an explicit theme still wins over the overlay. Both
 * reader methods recycle their TypedArray before returning.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    /**
     * Index 0 is android:theme and index 1 the app theme attribute; getThemeResId2 reads them in
     * that order.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};


     @StyleRes
    public static int getThemeResId2(
            @NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);

        // 0 means the attribute is absent, so the app attribute is used only when android:theme is
        // not set.
        int themeResId = a.getResourceId(0, 0);
        if (themeResId == 0) {
            themeResId = a.getResourceId(1, 0);
        }
        a.recycle();

        return themeResId;

    }

    @StyleRes
    public static int getThemeOverlayResId(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        // defStyleAttr and defStyleRes let a style supply the overlay when attrs do not.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);

        int themeResId = a.getResourceId(0, 0);
        a.recycle();

        return themeResId;
    }

    @NonNull
    public static Context createThemedContext(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        int themeOverlayId = getThemeOverlayResId(context, attrs, defStyleAttr, defStyleRes);

        boolean sameThemeOverlay =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

        // Returns the same context when there is no overlay or it already wraps exactly this
        // overlay, which avoids nesting identical wrappers.
        if (themeOverlayId == 0 || sameThemeOverlay) {
            return context;
        }

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);

        int themeId = getThemeResId2(context, attrs);
        if (themeId != 0) {
            // force=true lets the view's own theme override values the overlay set.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }

        return contextThemeWrapper;
    }
}
