/*
 * Applies width, height and the inherited margin attributes to plain ViewGroup.MarginLayoutParams,
 * creating them in setLayoutParams and updating the existing ones in rebindLayoutParams.
 */
package com.wellatro.chameleon.parser.layout;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.layout.base.value.WidthAndHeightValueParser;
import com.wellatro.chameleon.xml.LayoutNode;

public class MarginLayoutParamsParser extends BaseLayoutParamsParser<ViewGroup.MarginLayoutParams> {


    /**
     * The parameter is the wider ViewGroup.LayoutParams, which the MarginLayoutParams passed by
     * reflection still matches. The parsed size, MATCH_PARENT included, is stored as is.
     */
    @SetAttribute("width")
    public void setWidth(ViewGroup.LayoutParams params, String orgValue, WidthAndHeightValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            int value = parser.apply(orgValue);
            params.width = value;
        }
    }

    @SetAttribute("height")
    public void setHeight(ViewGroup.LayoutParams params, String orgValue, WidthAndHeightValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            int value = parser.apply(orgValue);
            params.height = value;
        }
    }

    @Override
    public void setLayoutParams(View view, LayoutNode node) {
        // A missing width or height attribute leaves a size of 0.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(0, 0);
        processLayoutParams(params, node);
        view.setLayoutParams(params);
    }

    @Override
    public void rebindLayoutParams(View view, LayoutNode node) {
        // Requires the view to already carry MarginLayoutParams or a subclass of it.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        bindScriptLayoutParams(params, node);
        view.setLayoutParams(params);
    }
}
