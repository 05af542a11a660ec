/*
 * Static helpers for half a view's laid-out size and for moving a list element.
 */
package unnamed;

import android.view.View;

import java.util.List;

public class ViewLayoutUtils {

    /**
     * get the half view width
     */
    public static float halfWidth(View view) {
        // Integer division truncates before the float conversion, so a width of 101 gives 50.0.
        return Math.abs((view.getRight() - view.getLeft()) / 2);
    }

    /**
     * get the half view height
     */
    public static float halfHeight(View view) {
        return Math.abs((view.getBottom() - view.getTop()) / 2);
    }

    public static void moveItem(List list, int sourceIndex, int destPosition) {
        // Removal shifts later indices first: moving 0 to 2 in [a,b,c,d] gives [b,c,a,d].
        list.add(destPosition, list.remove(sourceIndex));
    }

}
