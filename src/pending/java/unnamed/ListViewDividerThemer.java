package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

public class ListViewDividerThemer<T extends ListView & DividerCapable> extends BaseViewThemer<T>{

    public ListViewDividerThemer(T view) {
        super(view);
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
        // getDrawable returns null when the theme does not define attrId, which clears the
        // divider.
        TypedArray a = theme.obtainStyledAttributes(new int[]{this.attrId});
        Drawable dividerDrawable = a.getDrawable(0);
        ((ListView)view).setDivider(dividerDrawable);
        // Recycle only after the drawable has been read.
        a.recycle();
    }
}
