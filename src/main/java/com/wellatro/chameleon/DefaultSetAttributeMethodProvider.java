package com.wellatro.chameleon;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.layout.base.value.WidthAndHeightValueParser;
import com.wellatro.chameleon.layout.constraintlayout.value.ConstraintLayoutValueParser;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.AlignItemsValueParser;
import com.wellatro.chameleon.value.AlignmentValueParser;
import com.wellatro.chameleon.value.EllipsizeValueParser;
import com.wellatro.chameleon.value.FlexDirectionValueParser;
import com.wellatro.chameleon.value.FontStyleValueParser;
import com.wellatro.chameleon.value.IdResValueParser;
import com.wellatro.chameleon.value.JustifyContentValueParser;
import com.wellatro.chameleon.value.base.BooleanValueParser;
import com.wellatro.chameleon.value.base.FloatValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.chameleon.view.view.BgParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Generated
public final class DefaultSetAttributeMethodProvider {

    public DefaultSetAttributeMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public final Map<Class, List<SetAttributeMethodInfo>> setAttributeMethodMap = new HashMap<>();

    public static DefaultSetAttributeMethodProvider getInstance() {
        return InnerClass.INSTANCE;
    }

    public static class InnerClass {
        public static DefaultSetAttributeMethodProvider INSTANCE = new DefaultSetAttributeMethodProvider();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap() {
        return setAttributeMethodMap;
    }

    public final void fillSetAttributeMethodMap() {
        setAttributeMethodMap.put(BaseViewParser.class, createBaseViewParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.layout.FlexboxLayoutParamsParser.class, createFlexboxLayoutParamsParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.view.FlexboxLayoutParser.class, createFlexboxLayoutParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.view.DashLineViewParser.class, createDashLineViewParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.view.TextViewParser.class, createTextViewParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.layout.ConstraintLayoutParamsParser.class, createConstraintLayoutParamsParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.view.ImageViewParser.class, createImageViewParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.layout.MarginLayoutParamsParser.class, createMarginLayoutParamsParserMethodInfoList());
        setAttributeMethodMap.put(com.wellatro.chameleon.parser.layout.BaseLayoutParamsParser.class, createBaseLayoutParamsParserMethodInfoList());
    }
    public final List<SetAttributeMethodInfo> createBaseViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setLeftPadding", "paddingLeft", android.view.View.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setRightPadding", "paddingRight", android.view.View.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setTopPadding", "paddingTop", android.view.View.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setBottomPadding", "paddingBottom", android.view.View.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setBackground", "bg", android.view.View.class, String.class, BgParser.class));
        list.add(new SetAttributeMethodInfo("setId", "id", android.view.View.class, String.class, IdResValueParser.class));
        list.add(new SetAttributeMethodInfo("setGoneOrNot", "included", android.view.View.class, String.class, BooleanValueParser.class));
        list.add(new SetAttributeMethodInfo("setVisibility", "visibility", android.view.View.class, String.class, BooleanValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createFlexboxLayoutParamsParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setWidth", "width", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, WidthAndHeightValueParser.class));
        list.add(new SetAttributeMethodInfo("setHeight", "height", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, WidthAndHeightValueParser.class));
        list.add(new SetAttributeMethodInfo("setFlexGrow", "flexGrow", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, IntegerValueParser.class));
        list.add(new SetAttributeMethodInfo("setFlexShrink", "flexShrink", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, IntegerValueParser.class));
        list.add(new SetAttributeMethodInfo("setMaxWidth", "maxWidth", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setMinWidth", "minWidth", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setMaxHeight", "maxHeight", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setMinHeight", "minHeight", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setAlignSelf", "alignSelf", com.google.android.flexbox.FlexboxLayout.LayoutParams.class, String.class, AlignItemsValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createFlexboxLayoutParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setAlignItems", "alignItems", com.google.android.flexbox.FlexboxLayout.class, String.class, AlignItemsValueParser.class));
        list.add(new SetAttributeMethodInfo("setJustifyContent", "justifyContent", com.google.android.flexbox.FlexboxLayout.class, String.class, JustifyContentValueParser.class));
        list.add(new SetAttributeMethodInfo("setFlexDirection", "flexDirection", com.google.android.flexbox.FlexboxLayout.class, String.class, FlexDirectionValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createDashLineViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setStrokeWidth", "strokeWidth", com.wellatro.chameleon.parser.view.DashLineView.class, String.class, FloatValueParser.class));
        list.add(new SetAttributeMethodInfo("setAdvance", "advance", com.wellatro.chameleon.parser.view.DashLineView.class, String.class, FloatValueParser.class));
        list.add(new SetAttributeMethodInfo("setColor", "color", com.wellatro.chameleon.parser.view.DashLineView.class, String.class, CommonColorValueParser.class));
        list.add(new SetAttributeMethodInfo("setShape", "shape", com.wellatro.chameleon.parser.view.DashLineView.class, String.class, CommonTextViewStringValueParser.class));
        list.add(new SetAttributeMethodInfo("setLength", "length", com.wellatro.chameleon.parser.view.DashLineView.class, String.class, FloatValueParser.class));
        list.add(new SetAttributeMethodInfo("setDividerOrientation", "dividerOrientation", com.wellatro.chameleon.parser.view.DashLineView.class, String.class, CommonTextViewStringValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createTextViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setFontSize", "fontSize", android.widget.TextView.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setTextColor", "textColor", android.widget.TextView.class, String.class, CommonColorValueParser.class));
        list.add(new SetAttributeMethodInfo("setAlignment", "alignment", android.widget.TextView.class, String.class, AlignmentValueParser.class));
        list.add(new SetAttributeMethodInfo("setMaxLines", "maxLines", android.widget.TextView.class, String.class, IntegerValueParser.class));
        list.add(new SetAttributeMethodInfo("setFontStyle", "fontStyle", android.widget.TextView.class, String.class, FontStyleValueParser.class));
        list.add(new SetAttributeMethodInfo("setEllipsize", "lineBreakMode", android.widget.TextView.class, String.class, EllipsizeValueParser.class));
        list.add(new SetAttributeMethodInfo("setLineSpacing", "lineSpacing", android.widget.TextView.class, String.class, FloatValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createConstraintLayoutParamsParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setWidth", "width", androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class, String.class, WidthAndHeightValueParser.class));
        list.add(new SetAttributeMethodInfo("setHeight", "height", androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class, String.class, WidthAndHeightValueParser.class));
        list.add(new SetAttributeMethodInfo("setTopToTop", "topToTop", androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class, String.class, ConstraintLayoutValueParser.class));
        list.add(new SetAttributeMethodInfo("setBottomToBottom", "bottomToBottom", androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class, String.class, ConstraintLayoutValueParser.class));
        list.add(new SetAttributeMethodInfo("setLeftToLeft", "leftToLeft", androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class, String.class, ConstraintLayoutValueParser.class));
        list.add(new SetAttributeMethodInfo("setRightToRight", "rightToRight", androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.class, String.class, ConstraintLayoutValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setScaleType", "contentMode", android.widget.ImageView.class, String.class, ScaleTypeValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createMarginLayoutParamsParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setWidth", "width", android.view.ViewGroup.LayoutParams.class, String.class, WidthAndHeightValueParser.class));
        list.add(new SetAttributeMethodInfo("setHeight", "height", android.view.ViewGroup.LayoutParams.class, String.class, WidthAndHeightValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createBaseLayoutParamsParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setTopMargin", "marginTop", android.view.ViewGroup.MarginLayoutParams.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setBottomMargin", "marginBottom", android.view.ViewGroup.MarginLayoutParams.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setLeftMargin", "marginLeft", android.view.ViewGroup.MarginLayoutParams.class, String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setRightMargin", "marginRight", android.view.ViewGroup.MarginLayoutParams.class, String.class, CommonDimensionValueParser.class));
        return list;
    }

}
