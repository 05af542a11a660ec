package wellatro.android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drawer layout under the name that the layouts and the screens use: the served androidx
 * DrawerLayout, whose setChildInsets(Object, boolean) is the DrawerLayoutImpl method.
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout implements DrawerLayoutImpl {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
