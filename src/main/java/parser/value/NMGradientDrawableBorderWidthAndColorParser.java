/*
 * Sets a GradientDrawable's stroke from a full background string: a separate BgParserHelper parses
 * it, and the extracted border width and color set the stroke only when both can be parsed.
 * Otherwise setStroke(0, 0) removes any stroke from an earlier call on the same drawable. The
 * helper needs its compilers through the setters below before parsing.
 */
package parser.value;

import android.graphics.drawable.GradientDrawable;

import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.view.view.BgParserHelper;

public class NMGradientDrawableBorderWidthAndColorParser {

    public CommonDimensionValueParser commonDimensionValueParser = new CommonDimensionValueParser();
    public NMCommonColorValueParser commonColorValueParser = new NMCommonColorValueParser();

    public BgParserHelper helper = new BgParserHelper();

    public void setScriptCompiler(ScriptCompiler scriptCompiler) {
        helper.setScriptCompiler(scriptCompiler);
    }

    public void setPathCompiler(PathCompiler pathCompiler) {
        helper.setPathCompiler(pathCompiler);
    }


    public void setParam(GradientDrawable gradientDrawable, String colorString) {
        helper.reset();
        helper.parse(colorString);
        String borderWidth = helper.getValue(helper.getBorderWidth());
        String borderColor = helper.getValue(helper.getBorderColor());
        // Both canAppliedTo calls must run before apply, since the color parser picks its delegate
        // there.
        if (commonDimensionValueParser.canAppliedTo(borderWidth) && commonColorValueParser.canAppliedTo(borderColor)) {
            int width = commonDimensionValueParser.apply(borderWidth);
            int color = commonColorValueParser.apply(borderColor);
            gradientDrawable.setStroke(width, color);
        } else {
            gradientDrawable.setStroke(0, 0);
        }

    }
}
