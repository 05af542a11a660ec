/*
 * Builds a view's GradientDrawable background from a key-value style string. apply(View, String)
 * resets and fills a BgParserHelper, then fetches or creates the drawable cached in the view's
 * tag. It then passes shape, border, corner radius and fill color to four drawable parsers in that
 * order. The script and path compilers must be set before apply so that the helper and the border
 * parser can resolve values. The one-argument apply returns null, so only the view overload
 * produces a drawable.
 */
package com.wellatro.chameleon.view.view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.R;
import com.wellatro.chameleon.annotation.ParserFactory;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.view.view.drawable.GradientDrawableBgColorParser;
import com.wellatro.chameleon.view.view.drawable.GradientDrawableBorderWidthAndColorParser;
import com.wellatro.chameleon.view.view.drawable.GradientDrawableCornerRadiusParser;
import com.wellatro.chameleon.view.view.drawable.GradientDrawableShapeParser;

@ParserFactory(name = "ViewManual", param = "bg")
public class BgParser implements IValueParser<GradientDrawable> {

    public BgParserHelper helper = new BgParserHelper();

    /**
     * 值解析器
     */
    public GradientDrawableCornerRadiusParser gradientDrawableCornerRadiusParser = new GradientDrawableCornerRadiusParser();
    public GradientDrawableBorderWidthAndColorParser gradientDrawableBorderWidthAndColorParser = new GradientDrawableBorderWidthAndColorParser();
    public GradientDrawableBgColorParser gradientDrawableBgColorParser = new GradientDrawableBgColorParser();
    public GradientDrawableShapeParser gradientDrawableShapeParser = new GradientDrawableShapeParser();

    public BgParser() {

    }

    public void setScriptCompiler(ScriptCompiler scriptCompiler) {
        helper.setScriptCompiler(scriptCompiler);
        gradientDrawableBorderWidthAndColorParser.setScriptCompiler(scriptCompiler);
    }

    public void setPathCompiler(PathCompiler pathCompiler) {
        helper.setPathCompiler(pathCompiler);
        gradientDrawableBorderWidthAndColorParser.setPathCompiler(pathCompiler);
    }

    /**
     * Reuses the drawable stored under the view's background tag, so repeated calls change one
     * instance instead of creating new ones. A missing or other-typed tag gets a fresh drawable
     * stored in its place.
     */
    public final GradientDrawable getBackgroundDrawable(View view) {
        final Object bg = view.getTag(R.id.dynamicui_view_bg);
        if (bg instanceof GradientDrawable) {
            return (GradientDrawable) bg;
        }

        GradientDrawable d = new GradientDrawable();
        view.setTag(R.id.dynamicui_view_bg, d);
        return d;
    }

    public GradientDrawable apply(View view, String value) {
        // Matches "EMPTY_BG" in any case and returns null before the helper or the view's tag is
        // touched.
        if ("EMPTY_BG".equalsIgnoreCase(value)) {
            return null;
        }

        // Reset first, so an empty value applies no fields left from an earlier value.
        helper.reset();
        helper.parse(value);

        final GradientDrawable mGradientDrawable = getBackgroundDrawable(view);

        gradientDrawableShapeParser.setParam(mGradientDrawable, helper.getValue(helper.getBgShape()));
        // Unlike the other three, the border parser receives the whole raw string instead of a
        // value resolved by the helper.
        gradientDrawableBorderWidthAndColorParser.setParam(mGradientDrawable, value);
        gradientDrawableCornerRadiusParser.setParam(mGradientDrawable, helper.getValue(helper.getConerRadius()));
        gradientDrawableBgColorParser.setParam(mGradientDrawable, helper.getValue(helper.getBgColor()));

        return mGradientDrawable;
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
        return null;
    }

}
