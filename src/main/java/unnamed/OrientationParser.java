/*
 * Maps an orientation string to a LinearLayout constant, ignoring case. "vertical" gives VERTICAL;
 * anything else, including null, gives HORIZONTAL, so accepts approves everything.
 */
package unnamed;

import android.widget.LinearLayout;

public class OrientationParser implements StringParser<Integer> {
    @Override
    public Integer apply(String value) {
        if ("vertical".equalsIgnoreCase(value)) {
            return LinearLayout.VERTICAL;
        } else if ("horizontal".equalsIgnoreCase(value)) {
            return LinearLayout.HORIZONTAL;
        }
        return LinearLayout.HORIZONTAL;
    }

    @Override
    public boolean accepts(String value) {
        return true;
    }
}
