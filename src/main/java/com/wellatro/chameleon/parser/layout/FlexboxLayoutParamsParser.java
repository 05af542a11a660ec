/*
 * Maps node attributes onto FlexboxLayout.LayoutParams: size, flex grow and shrink, min and max
 * dimensions and self alignment. Each value is written only when its value parser accepts the
 * string. setLayoutParams creates new params and applies all attributes, while rebindLayoutParams
 * reapplies only the calculated values to the params already on the view.
 */
package com.wellatro.chameleon.parser.layout;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.layout.base.value.WidthAndHeightValueParser;
import com.wellatro.chameleon.value.AlignItemsValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.xml.LayoutNode;

public class FlexboxLayoutParamsParser extends BaseLayoutParamsParser<FlexboxLayout.LayoutParams> {

    @SetAttribute("width")
    public void setWidth(FlexboxLayout.LayoutParams params, String orgValue, WidthAndHeightValueParser parser) {
        // Unlike the ConstraintLayout variant, the parsed size, MATCH_PARENT or WRAP_CONTENT
        // included, is stored unchanged.
        if (parser.canAppliedTo(orgValue)) {
            int value = parser.apply(orgValue);
            params.width = value;
        }
    }

    @SetAttribute("height")
    public void setHeight(FlexboxLayout.LayoutParams params, String orgValue, WidthAndHeightValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            int value = parser.apply(orgValue);
            params.height = value;
        }
    }

    @SetAttribute("flexGrow")
    public void setFlexGrow(FlexboxLayout.LayoutParams params, String orgValue, IntegerValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            // The parsed number goes through intValue, so grow and shrink are always whole
            // numbers; a parsed 2 gives a factor of 2.0.
            params.setFlexGrow(parser.apply(orgValue).intValue());
        }
    }

    @SetAttribute("flexShrink")
    public void setFlexShrink(FlexboxLayout.LayoutParams params, String orgValue, IntegerValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.setFlexShrink(parser.apply(orgValue).intValue());
        }
    }

    @SetAttribute("maxWidth")
    public void setMaxWidth(FlexboxLayout.LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            // The min and max bounds come from CommonDimensionValueParser and are passed straight
            // to the params.
            params.setMaxWidth(parser.apply(orgValue));
        }
    }

    @SetAttribute("minWidth")
    public void setMinWidth(FlexboxLayout.LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.setMinWidth(parser.apply(orgValue));
        }
    }

    @SetAttribute("maxHeight")
    public void setMaxHeight(FlexboxLayout.LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.setMaxHeight(parser.apply(orgValue));
        }
    }

    @SetAttribute("minHeight")
    public void setMinHeight(FlexboxLayout.LayoutParams params, String orgValue, CommonDimensionValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            params.setMinHeight(parser.apply(orgValue));
        }
    }

    @SetAttribute("alignSelf")
    public void setAlignSelf(FlexboxLayout.LayoutParams params, String orgValue, AlignItemsValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            // AlignItemsValueParser yields the constant handed to setAlignSelf.
            params.setAlignSelf(parser.apply(orgValue));
        }
    }

    @Override
    public void setLayoutParams(View view, LayoutNode node) {
        // Width and height start at 0, so a node lacking size attributes gets a zero-sized child
        // unless flex grow stretches it.
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(0, 0);
        processLayoutParams(params, node);
        view.setLayoutParams(params);
    }

    @Override
    public void rebindLayoutParams(View view, LayoutNode node) {
        // Casts the view's current params, so the view must already have been given FlexboxLayout
        // params, as setLayoutParams does.
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) view.getLayoutParams();
        bindScriptLayoutParams(params, node);
        view.setLayoutParams(params);
    }
}
