/*
 * Turns a parsed XML element into a configured Android view of type T. construct makes the bare
 * view through the subclass's createView, applies each mapped attribute by reflection, then hands
 * the layout section to a layout-params parser picked by the factory. Attribute setters are public
 * methods marked @SetAttribute with a (view, String, parser) signature, resolved per runtime class
 * by ViewParserManager, so a subclass adds attributes just by declaring such methods. The three
 * compilers turn each raw Value into the string the setters receive, and are also passed on to the
 * background and layout-params parsers.
 */
package com.wellatro.chameleon.parser.view;

import android.content.Context;
import android.view.View;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.SetAttributeMethod;
import com.wellatro.chameleon.data.OriginalDataCompiler;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.parser.layout.BaseLayoutParamsParser;
import com.wellatro.chameleon.parser.layout.ILayoutParamsParser;
import com.wellatro.chameleon.parser.layout.IViewLayoutParamsParserFactory;
import com.wellatro.chameleon.value.IdResValueParser;
import com.wellatro.chameleon.value.ValueParserManager;
import com.wellatro.chameleon.value.base.BooleanValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.view.view.BgParser;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.chameleon.xml.XmlElement;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseViewParser<T extends View> implements IViewParser<T> {
    /**
     * Chooses the layout-params parser for each element. It stays null until
     * setViewLayoutParamsParserFactory is called, and both layout paths dereference it, so it must
     * be set before construct or rebindLayoutParams.
     */
    public IViewLayoutParamsParserFactory layoutParamsParserFactory;
    /**
     * The compilers are shared by getValue, the bg setter and each layout-params parser configured
     * here, so all of them resolve values the same way.
     */
    public ScriptCompiler scriptCompiler;
    public PathCompiler pathCompiler;
    public OriginalDataCompiler originalDataCompiler;


    // Padding +-------------------------------------------------------------
    // #[target=all] : 设置视图的左偏移量。
    @SetAttribute("paddingLeft")
    public void setLeftPadding(T view, String value, CommonDimensionValueParser valueParser) {
        // Only the left side changes: the other three sides are read back from the view, so
        // padding set by earlier attributes in the same pass is kept. A value the parser rejects
        // leaves the padding untouched.
        if (valueParser.canAppliedTo(value)) {
            view.setPadding(valueParser.apply(value), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    // #[target=all] : 设置视图的右偏移量。
    @SetAttribute("paddingRight")
    public void setRightPadding(T view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), valueParser.apply(value), view.getPaddingBottom());
        }
    }

    // #[target=all] : 设置视图的顶部偏移量。
    @SetAttribute("paddingTop")
    public void setTopPadding(T view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setPadding(view.getPaddingLeft(), valueParser.apply(value), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    // #[target=all] : 设置视图的底部偏移量。
    @SetAttribute("paddingBottom")
    public void setBottomPadding(T view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), valueParser.apply(value));
        }
    }
    // Padding -------------------------------------------------------------


    // bg +-------------------------------------------------------------

    // #[target=all] : 设置视图的背景。
    @SetAttribute("bg")
    public void setBackground(T view, String value, BgParser valueParser) {
        // The bg parser is given this parser's current compilers before each use, because it
        // resolves the value itself from the view and the string. There is no canAppliedTo check,
        // so whatever apply returns becomes the background.
        valueParser.setPathCompiler(pathCompiler);
        valueParser.setScriptCompiler(scriptCompiler);
        view.setBackground(valueParser.apply(view, value));
    }

    // bg -------------------------------------------------------------

    // id +-------------------------------------------------------------
    @SetAttribute("id")
    public void setId(T view, String value, IdResValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setId(valueParser.apply(value));
        }
    }
    // id -------------------------------------------------------------


    // included +-------------------------------------------------------------

    @SetAttribute("included")
    public void setGoneOrNot(T view, String value, BooleanValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            // true maps to VISIBLE and false to GONE, so an excluded view takes no layout space.
            view.setVisibility(valueParser.apply(value) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Uses the same boolean parsing as included, but false yields INVISIBLE: the view is hidden
     * yet still takes up its space in the layout.
     */
    @SetAttribute("visibility")
    public void setVisibility(T view, String value, BooleanValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setVisibility(valueParser.apply(value) ? View.VISIBLE : View.INVISIBLE);
        }
    }
    // included -------------------------------------------------------------

    @Override
    public void setViewLayoutParamsParserFactory(IViewLayoutParamsParserFactory layoutParamsParserFactory) {
        this.layoutParamsParserFactory = layoutParamsParserFactory;
    }

    @Override
    public T construct(Context context, XmlElement xmlElement) {
        // The three phases run in a fixed order: create, attributes, then layout params. Each
        // phase has its own trace section, so their costs show up separately in a system trace.
        TraceCompat.beginSection("VIEW_CONSTRUCTOR");
        T view = createView(context);
        TraceCompat.endSection();
        TraceCompat.beginSection("VIEW_ATTR");
        setAttributes(view, xmlElement);
        TraceCompat.endSection();
        TraceCompat.beginSection("VIEW_LAYOUT");
        setLayoutParams(view, xmlElement);
        TraceCompat.endSection();
        return view;
    }

    @Override
    public void rebindAttribute(XmlElement xmlElement, T view) {
        // Reapplies only the attribute setters to an existing view. Layout params and data are
        // left as they are.
        TraceCompat.beginSection("VIEW_ATTR");
        setAttributes(view, xmlElement);
        TraceCompat.endSection();
    }

    @Override
    public void rebindLayoutParams(XmlElement xmlElement, T view) {
        TraceCompat.beginSection("VIEW_LAYOUT");
        // The arguments are swapped to (view, element) so that the private overload is chosen.
        // Passing them as (element, view) would call this method again without end.
        rebindLayoutParams(view, xmlElement);
        TraceCompat.endSection();
    }


    @Override
    public void bindData(XmlElement xmlElement, T view) {
        // The same swapped-argument dispatch reaches the private bindData.
        bindData(view, xmlElement);
    }


    public void setScriptCompiler(ScriptCompiler scriptCompiler) {
        this.scriptCompiler = scriptCompiler;
    }

    public void setPathCompiler(PathCompiler pathCompiler) {
        this.pathCompiler = pathCompiler;
    }

    public void setOriginalDataCompiler(OriginalDataCompiler originalDataCompiler) {
        this.originalDataCompiler = originalDataCompiler;
    }

    private void setAttributes(T view, XmlElement xmlElement) {
        Map<String, Value> mapAttr = new HashMap<>();
        mapAttr.putAll(xmlElement.getAttr().getAttrParameters());
        // Layout pairs are added after the plain attributes, so when both sections hold the same
        // key the layout value wins.
        mapAttr.putAll(xmlElement.getLayout().getLayoutParis());
        // The map is ViewParserManager's cached one for the runtime subclass, so setters declared
        // here and those declared in the subclass are both found.
        Map<String, SetAttributeMethod> attrList = ViewParserManager.getInstance().getSetAttributeMethodList(this.getClass());
        for (Map.Entry<String, Value> entry : mapAttr.entrySet()) {
            SetAttributeMethod setAttributeMethod = attrList.get(entry.getKey());
            // Keys with no registered setter are skipped without error.
            if (setAttributeMethod == null) {
                continue;
            }
            try {
                // Each setter receives the view, the string resolved by getValue, and the
                // value-parser instance ValueParserManager gives for the parser class recorded at
                // registration.
                setAttributeMethod.method.invoke(
                        this,
                        view,
                        getValue(entry.getValue()),
                        ValueParserManager.getInstance().getValueParser(setAttributeMethod.valueParser));
            } catch (IllegalAccessException e) {
                // Reflection failures, including exceptions thrown inside a setter, are printed
                // and the loop moves on, so one failing attribute does not stop the rest.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    private void bindData(T view, XmlElement xmlElement) {
        Value dataValue = xmlElement.getData().getValue();
        Map<String, SetAttributeMethod> attrList = ViewParserManager.getInstance().getBindDataMethodList(this.getClass());
        // Only the entry under the empty key is looked up, so at most one bind method runs. A
        // class without one binds nothing.
        SetAttributeMethod setAttributeMethod = attrList.get("");
        if (setAttributeMethod == null) {
            return;
        }
        try {
            setAttributeMethod.method.invoke(
                    this,
                    view,
                    getValue(dataValue),
                    ValueParserManager.getInstance().getValueParser(setAttributeMethod.valueParser));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves a Value into the string the setters parse, using the original-data, path and script
     * compilers exactly as they are currently set.
     */
    public String getValue(Value value) {
        return value.getValueForValueParser(originalDataCompiler, pathCompiler, scriptCompiler);
    }

    private void setLayoutParams(View view, XmlElement xmlElement) {
        ILayoutParamsParser layoutParamsParser = layoutParamsParserFactory.getLayoutParamsParser(xmlElement);
        // The cast requires the factory's parser to extend BaseLayoutParamsParser. The compilers
        // are injected before use so that layout values resolve the same way attribute values do.
        setCompilers((BaseLayoutParamsParser) layoutParamsParser);
        layoutParamsParser.setLayoutParams(view, xmlElement.getLayout());

    }

    private void rebindLayoutParams(View view, XmlElement xmlElement) {
        ILayoutParamsParser layoutParamsParser = layoutParamsParserFactory.getLayoutParamsParser(xmlElement);
        setCompilers((BaseLayoutParamsParser) layoutParamsParser);
        // Uses the same selection and compiler injection as setLayoutParams, but updates the
        // params of a view that already exists.
        layoutParamsParser.rebindLayoutParams(view, xmlElement.getLayout());
    }

    private void setCompilers(BaseLayoutParamsParser layoutParamsParser) {
        layoutParamsParser.setPathCompiler(pathCompiler);
        layoutParamsParser.setScriptCompiler(scriptCompiler);
        layoutParamsParser.setOriginalDataCompiler(originalDataCompiler);
    }

    public abstract T createView(Context context);
}
