/*
 * Maps node attributes onto ConstraintLayout.LayoutParams. Size setters turn MATCH_PARENT into a
 * zero, match-constraint size pinned to both parent edges, and constraint setters write the anchor
 * ids that ConstraintLayoutValueParser produces. setLayoutParams builds fresh params and applies
 * every attribute, while rebindLayoutParams updates the view's current params with only the
 * calculated values.
 */
package com.wellatro.chameleon.parser.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.layout.base.value.WidthAndHeightValueParser;
import com.wellatro.chameleon.layout.constraintlayout.value.ConstraintLayoutValueParser;
import com.wellatro.chameleon.xml.LayoutNode;

public class ConstraintLayoutParamsParser extends BaseLayoutParamsParser<ConstraintLayout.LayoutParams> {

    @SetAttribute("width")
    public void setWidth(ConstraintLayout.LayoutParams params, String orgValue, WidthAndHeightValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            int value = parser.apply(orgValue);
            // If the parser yields MATCH_PARENT, the width becomes 0 (match-constraint in
            // ConstraintLayout) and both horizontal edges are tied to the parent, so a parsed -1
            // ends as width 0 with leftToLeft and rightToRight set to PARENT_ID. Attributes run in
            // the node map's order, so a leftToLeft or rightToRight entry applied after this
            // overrides the parent anchor, and one applied before it is overwritten.
            if (value == ViewGroup.LayoutParams.MATCH_PARENT) {
                value = 0;
                params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (value == ViewGroup.LayoutParams.WRAP_CONTENT) {
                // WRAP_CONTENT keeps its value, but constrainedWidth makes the wrapped width
                // respect the constraints.
                params.constrainedWidth = true;
            }
            params.width = value;
        }
    }

    @SetAttribute("height")
    public void setHeight(ConstraintLayout.LayoutParams params, String orgValue, WidthAndHeightValueParser parser) {
        if (parser.canAppliedTo(orgValue)) {
            int value = parser.apply(orgValue);
            // Same rule vertically: MATCH_PARENT becomes 0 with top and bottom tied to the parent.
            if (value == ViewGroup.LayoutParams.MATCH_PARENT) {
                value = 0;
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else if (value == ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.constrainedHeight = true;
            }
            params.height = value;
        }
    }

    @SetAttribute("topToTop")
    public void setTopToTop(ConstraintLayout.LayoutParams params, String orgValue, ConstraintLayoutValueParser parser) {
        if(parser.canAppliedTo(orgValue)) {
            params.topToTop = parser.apply(orgValue);
        }
    }

    @SetAttribute("bottomToBottom")
    public void setBottomToBottom(ConstraintLayout.LayoutParams params, String orgValue, ConstraintLayoutValueParser parser) {
        if(parser.canAppliedTo(orgValue)) {
            params.bottomToBottom = parser.apply(orgValue);
        }
    }

    @SetAttribute("leftToLeft")
    public void setLeftToLeft (ConstraintLayout.LayoutParams params, String orgValue, ConstraintLayoutValueParser parser) {
        if(parser.canAppliedTo(orgValue)) {
            params.leftToLeft = parser.apply(orgValue);
        }
    }

    @SetAttribute("rightToRight")
    public void setRightToRight (ConstraintLayout.LayoutParams params, String orgValue, ConstraintLayoutValueParser parser) {
        if(parser.canAppliedTo(orgValue)) {
            params.rightToRight = parser.apply(orgValue);
        }
    }

    @Override
    public void setLayoutParams(View view, LayoutNode node) {
        // Width and height start at 0, so a node without them gets match-constraint sizes.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        processLayoutParams(params, node);
        view.setLayoutParams(params);
    }

    @Override
    public void rebindLayoutParams(View view, LayoutNode node) {
        // The cast needs the view to already hold ConstraintLayout params, as setLayoutParams
        // gives it; setting them again makes the view lay out anew.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        bindScriptLayoutParams(params, node);
        view.setLayoutParams(params);
    }
}
