/*
 * Re-applies a ProgressBar's progress drawable from a theme. getStyleAttr names
 * android.R.attr.progressDrawable, and applyTheme resolves the inherited attr against the theme
 * and sets the resulting drawable on the view.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

public class ProgressBarThemer<T extends ProgressBar & DividerCapable> extends ViewThemer<T> {

    public ProgressBarThemer(T progressBar) {
        super(progressBar);
    }

    @Override
    public int getStyleAttr() {
        return android.R.attr.progressDrawable;
    }

    @Override
    public long getStyleId() {
        return 64L;
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        // Index 0 is the single attribute requested. If the theme does not define it, getDrawable
        // returns null and that null is set on the bar. The TypedArray is recycled once the
        // drawable has been read.
        TypedArray tarr = theme.obtainStyledAttributes(new int[]{attr});
        Drawable drawable = tarr.getDrawable(0);
        view.setProgressDrawable(drawable);
        tarr.recycle();
    }
}
