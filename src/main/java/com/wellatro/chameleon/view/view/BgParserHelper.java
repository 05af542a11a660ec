/*
 * Collects background fields from a style string. parse hands the string to CommonParser.getPairs,
 * which calls getPair back for each key-value pair, and getPair stores the five recognized keys as
 * Value objects. getValue then resolves a stored Value to a string through the three compilers.
 * Fields start at XmlElementConstants.EMPTY_VALUE and reset returns them to it.
 */
package com.wellatro.chameleon.view.view;

import android.text.TextUtils;

import com.wellatro.chameleon.data.OriginalDataCompiler;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.chameleon.xml.XmlElementConstants;
import com.wellatro.chameleon.xml.utils.CommonParser;

public class BgParserHelper implements CommonParser.ICallback {

    public CommonParser commonParser = new CommonParser();

    public Value bgColor = XmlElementConstants.EMPTY_VALUE;

    public Value bgShape = XmlElementConstants.EMPTY_VALUE;

    public Value conerRadius = XmlElementConstants.EMPTY_VALUE;

    public Value borderWidth = XmlElementConstants.EMPTY_VALUE;

    public Value borderColor = XmlElementConstants.EMPTY_VALUE;

    public OriginalDataCompiler originalDataCompiler;

    public PathCompiler pathCompiler;

    public ScriptCompiler scriptCompiler;

    public void parse(String value) {
        // An empty or null string returns without a reset, so the fields from the last parse stay.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        // Clears every field first, so keys missing from this string don't keep values from an
        // earlier one.
        reset();
        CommonParser.getPairs(value, this);
    }

    @Override
    public void getPair(CommonParser.Pair pair) {
        // Unknown keys are dropped, and a repeated key keeps its last value; "cornerRadius" is
        // stored in conerRadius.
        if ("bgColor".equals(pair.key)) {
            bgColor = pair.value;
        } else if ("bgShape".equals(pair.key)) {
            bgShape = pair.value;
        } else if ("cornerRadius".equals(pair.key)) {
            conerRadius = pair.value;
        } else if ("borderColor".equals(pair.key)) {
            borderColor = pair.value;
        } else if ("borderWidth".equals(pair.key)) {
            borderWidth = pair.value;
        }
    }

    public Value getBgColor() {
        return bgColor;
    }

    public Value getConerRadius() {
        return conerRadius;
    }

    public Value getBorderWidth() {
        return borderWidth;
    }

    public Value getBorderColor() {
        return borderColor;
    }

    public Value getBgShape() {
        return bgShape;
    }

    public final void reset() {
        bgColor = XmlElementConstants.EMPTY_VALUE;
        conerRadius = XmlElementConstants.EMPTY_VALUE;
        borderWidth = XmlElementConstants.EMPTY_VALUE;
        borderColor = XmlElementConstants.EMPTY_VALUE;
        bgShape = XmlElementConstants.EMPTY_VALUE;
    }

    public void setScriptCompiler(ScriptCompiler scriptCompiler) {
        this.scriptCompiler = scriptCompiler;
    }

    public void setPathCompiler(PathCompiler pathCompiler) {
        this.pathCompiler = pathCompiler;
    }

    /**
     * The compilers are read at call time, so the setters must run before any value is resolved.
     */
    public String getValue(Value item) {
        return item.getValueForValueParser(originalDataCompiler, pathCompiler, scriptCompiler);
    }
}
