/*
 * Reapplies a night-mode-aware ListView's divider from the current theme. The inherited helper
 * supplies mView and mAttr, and doApplyAttr resolves that attribute to a drawable and sets it as
 * the divider.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.wellatro.nightmode.helper.divider.DividerAttrHelper;
import com.wellatro.nightmode.util.INightMode;

public class ListViewDividerThemer<T extends ListView & INightMode> extends DividerAttrHelper<T>{

    public ListViewDividerThemer(T view) {
        super(view);
    }

    @Override
    public void doApplyAttr(Resources.Theme theme) {
        // getDrawable returns null when the theme does not define mAttr, which clears the
        // divider.
        TypedArray a = theme.obtainStyledAttributes(new int[]{this.mAttr});
        Drawable dividerDrawable = a.getDrawable(0);
        ((ListView)mView).setDivider(dividerDrawable);
        // Recycling returns the TypedArray to the framework pool; the drawable already read from
        // it stays usable.
        a.recycle();
    }
}
