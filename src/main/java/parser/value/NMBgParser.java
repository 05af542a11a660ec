/*
 * Applies a background description string to a view's GradientDrawable: BgParserHelper splits the
 * string into shape, corner radius and fill color, which go to their own sub-parsers, while the
 * border parser re-parses the raw string with its own helper. The drawable is cached on the view
 * as a tag, so repeated apply calls reconfigure the same object. Compilers must be set through
 * this class so both helpers receive them.
 */
package parser.value;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.R;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.view.view.BgParserHelper;
import com.wellatro.chameleon.view.view.drawable.GradientDrawableCornerRadiusParser;
import com.wellatro.chameleon.view.view.drawable.GradientDrawableShapeParser;

public class NMBgParser implements IValueParser<GradientDrawable> {
    public BgParserHelper helper = new BgParserHelper();
    public GradientDrawableCornerRadiusParser gradientDrawableCornerRadiusParser = new GradientDrawableCornerRadiusParser();
    public NMGradientDrawableBorderWidthAndColorParser gradientDrawableBorderWidthAndColorParser = new NMGradientDrawableBorderWidthAndColorParser();
    public NMGradientDrawableBgColorParser gradientDrawableBgColorParser = new NMGradientDrawableBgColorParser();
    public GradientDrawableShapeParser gradientDrawableShapeParser = new GradientDrawableShapeParser();

    public void setScriptCompiler(ScriptCompiler scriptCompiler) {
        helper.setScriptCompiler(scriptCompiler);
        gradientDrawableBorderWidthAndColorParser.setScriptCompiler(scriptCompiler);
    }

    public void setPathCompiler(PathCompiler pathCompiler) {
        helper.setPathCompiler(pathCompiler);
        gradientDrawableBorderWidthAndColorParser.setPathCompiler(pathCompiler);
    }

    /**
     * Returns the drawable stored under R.id.dynamicui_view_bg, creating and storing a new one on
     * first use or when the tag holds some other type.
     */
    public final GradientDrawable getBackgroundDrawable(View view) {
        Object tagObj = view.getTag(R.id.dynamicui_view_bg);
        if (tagObj instanceof GradientDrawable) {
            return (GradientDrawable) tagObj;
        }
        GradientDrawable background = new GradientDrawable();
        view.setTag(R.id.dynamicui_view_bg, background);
        return background;
    }

    /**
     * Every value builds a background; "EMPTY_BG" builds none.
     */
    @Override
    public boolean canAppliedTo(String value) {
        return true;
    }

    @Override
    public GradientDrawable apply(String value) {
        // Returns null for every value; a drawable comes only from apply(View, String), which
        // needs the view to find or cache it.
        return null;
    }

    public GradientDrawable apply(View view,String originalValue) {
        if ("EMPTY_BG".equalsIgnoreCase(originalValue)) {
            return null;
        }
        // Reset clears what the previous value left in the helper before the new one is parsed.
        helper.reset();
        helper.parse(originalValue);
        GradientDrawable background=getBackgroundDrawable(view);

        gradientDrawableShapeParser.setParam(background, helper.getValue(helper.getBgShape()));
        // Gets the raw string, not a helper value, because this parser extracts width and color
        // itself.
        gradientDrawableBorderWidthAndColorParser.setParam(background,originalValue);
        gradientDrawableCornerRadiusParser.setParam(background, helper.getValue(helper.getConerRadius()));
        gradientDrawableBgColorParser.setParam(background, helper.getValue(helper.getBgColor()));
        return background;
    }
    /**
     * These getters read helper state from the last non-EMPTY_BG apply call, since the EMPTY_BG
     * return skips the reset and parse.
     */
    public String getBorderWidth(){
       return helper.getValue(helper.getBorderWidth());
    }
    public String getBorderColor(){
        return helper.getValue(helper.getBorderColor());
    }
    public String getBgColor(){
        return helper.getValue(helper.getBgColor());
    }
}
