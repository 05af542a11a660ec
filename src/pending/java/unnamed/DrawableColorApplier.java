/*
 * Sets a GradientDrawable's fill from a color string through CompositeResolver; any string the
 * resolver rejects falls back to color 0.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class DrawableColorApplier {
    public CompositeResolver colorParser = new CompositeResolver();

    public void setBackgroundColor(GradientDrawable drawable, String color) {
        if(colorParser.accepts(color)) {
            Integer intColor = colorParser.apply(color);
            drawable.setColor(intColor);
        } else {
            drawable.setColor(0);
        }
    }

}
