/*
 * Applies the layout attributes of a LayoutNode to a margin-based LayoutParams object by
 * reflection. Subclasses declare setters tagged with @SetAttribute. For every attribute key in the
 * node, processLayoutParams looks up the matching setter from ViewParserManager, fetches that
 * setter's value parser from ValueParserManager, resolves the raw Value to a string through
 * getValue, and invokes the setter. bindScriptLayoutParams repeats this only for values that need
 * calculation. The three compiler fields are shared state read by getValue, so they must be set
 * through the setters before values are resolved.
 */
package com.wellatro.chameleon.parser.layout;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.SetAttributeMethod;
import com.wellatro.chameleon.data.OriginalDataCompiler;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.parser.view.ViewParserManager;
import com.wellatro.chameleon.value.ValueParserManager;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.xml.LayoutNode;
import com.wellatro.chameleon.xml.Value;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public abstract class BaseLayoutParamsParser<LayoutParams extends ViewGroup.MarginLayoutParams>
        implements ILayoutParamsParser<LayoutParams> {
    /**
     * Read on every getValue call, so whatever was set last is used for each value this instance
     * resolves.
     */
    public ScriptCompiler scriptCompiler;
    public PathCompiler pathCompiler;
    public OriginalDataCompiler originalDataCompiler;

    public void setScriptCompiler(ScriptCompiler scriptCompiler) {
        this.scriptCompiler = scriptCompiler;
    }

    public void setPathCompiler(PathCompiler pathCompiler) {
        this.pathCompiler = pathCompiler;
    }

    public void setOriginalDataCompiler(OriginalDataCompiler compiler) {
        this.originalDataCompiler = compiler;
    }

    /**
     * Each margin setter writes its field only when the parser accepts the string; otherwise the
     * field keeps its current value, such as the 0 margins of freshly created params.
     */
    @SetAttribute("marginTop")
    public void setTopMargin(LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.topMargin = parser.apply(orgValue);
        }
    }

    @SetAttribute("marginBottom")
    public void setBottomMargin(LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.bottomMargin = parser.apply(orgValue);
        }
    }

    @SetAttribute("marginLeft")
    public void setLeftMargin(LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.leftMargin = parser.apply(orgValue);
        }
    }

    @SetAttribute("marginRight")
    public void setRightMargin(LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.rightMargin = parser.apply(orgValue);
        }
    }

    public void processLayoutParams(LayoutParams params, LayoutNode node) {
        Map<String, Value> layoutParamsParis = node.getLayoutParamsParis();
        Map<String, SetAttributeMethod> setAttributeMethodList = ViewParserManager.getInstance().getSetAttributeMethodList(getClass());
        // Keys with no registered setter for this class are skipped, so unknown attributes are
        // ignored rather than failing.
        for (Map.Entry<String, Value> layoutParams : layoutParamsParis.entrySet()) {
            SetAttributeMethod setAttributeMethod = setAttributeMethodList.get(layoutParams.getKey());
            if(setAttributeMethod == null) {
                continue;
            }
            // A failing setter only prints its stack trace and the loop goes on, so the remaining
            // attributes are still applied.
            try {
                Object valueParserInstance = ValueParserManager.getInstance().getValueParser(setAttributeMethod.valueParser);
                // This instance is the receiver, and the arguments are the params, the resolved
                // string and the parser instance, matching the (params, String, value parser)
                // signature every setter uses.
                setAttributeMethod.method.invoke(this, params, getValue(layoutParams.getValue()), valueParserInstance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-applies only entries whose Value needs calculation; the other attributes keep whatever
     * the existing params already hold.
     */
    public void bindScriptLayoutParams(LayoutParams params, LayoutNode node) {
        Map<String, Value> layoutParamsParis = node.getLayoutParamsParis();
        Map<String, SetAttributeMethod> setAttributeMethodList = ViewParserManager.getInstance().getSetAttributeMethodList(getClass());
        for (Map.Entry<String, Value> layoutParams : layoutParamsParis.entrySet()) {
            // Null values are skipped before isCalculateNeeded is called on them.
            if(layoutParams.getValue() == null || !layoutParams.getValue().isCalculateNeeded()) {
                continue;
            }
            SetAttributeMethod setAttributeMethod = setAttributeMethodList.get(layoutParams.getKey());
            if(setAttributeMethod == null) {
                continue;
            }
            try {
                Object valueParserInstance = ValueParserManager.getInstance().getValueParser(setAttributeMethod.valueParser);
                setAttributeMethod.method.invoke(this, params, getValue(layoutParams.getValue()), valueParserInstance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The returned string is what the setter's value parser then checks with canAppliedTo.
     */
    public String getValue(Value value) {
        return value.getValueForValueParser(originalDataCompiler, pathCompiler, scriptCompiler);
    }

    @Override
    public abstract void rebindLayoutParams(View view, LayoutNode node);

    @Override
    public abstract void setLayoutParams(View view, LayoutNode node);
}
