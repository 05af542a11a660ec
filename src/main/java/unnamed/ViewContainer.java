/*
 * Wraps a possibly null View; EMPTY is a shared holder with a null view.
 */
package unnamed;

import android.view.View;

public class ViewContainer {
    public static final ViewContainer EMPTY = new ViewContainer(null);
    public View view;

    public ViewContainer(View view) {
        this.view = view;
    }
}
