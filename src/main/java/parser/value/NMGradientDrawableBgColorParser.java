/*
 * Sets a GradientDrawable's fill color from a color string, calling canAppliedTo before apply as
 * NMCommonColorValueParser requires; strings it rejects set color 0, replacing any earlier fill.
 */
package parser.value;

import android.graphics.drawable.GradientDrawable;

public class NMGradientDrawableBgColorParser {

    public NMCommonColorValueParser commonColorValueParser = new NMCommonColorValueParser();


    public void setParam(GradientDrawable gradientDrawable ,String colorString) {
        if (commonColorValueParser.canAppliedTo(colorString)) {
            gradientDrawable.setColor( commonColorValueParser.apply(colorString));
        } else {
            gradientDrawable.setColor(0);
        }
    }

}
