package com.wellatro.chameleon.parser.view;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayout;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.value.AlignItemsValueParser;
import com.wellatro.chameleon.value.FlexDirectionValueParser;
import com.wellatro.chameleon.value.JustifyContentValueParser;

// #[target=all] : FlexboxLayout 容器
@ViewParserFactory(category = "DynamicUi", viewName = "FlexboxLayout")
public class FlexboxLayoutParser extends BaseViewParser<FlexboxLayout> {

    @SetAttribute("alignItems")
    public void setAlignItems(FlexboxLayout layout, String value, AlignItemsValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            layout.setAlignItems(valueParser.apply(value));
        }
    }

    @SetAttribute("justifyContent")
    public void setJustifyContent(FlexboxLayout layout, String value, JustifyContentValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            layout.setJustifyContent(valueParser.apply(value));
        }
    }

    @SetAttribute("flexDirection")
    public void setFlexDirection(FlexboxLayout layout, String value, FlexDirectionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            layout.setFlexDirection(valueParser.apply(value));
        }
    }

    @Override
    public FlexboxLayout createView(Context context) {
        return new FlexboxLayout(context);
    }
}
