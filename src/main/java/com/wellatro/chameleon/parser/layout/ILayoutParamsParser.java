package com.wellatro.chameleon.parser.layout;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.chameleon.xml.LayoutNode;

/**
 * Builds, or updates, the layout params of a view from an element's layout node.
 */
public interface ILayoutParamsParser<LayoutParams extends ViewGroup.MarginLayoutParams> {
    void setLayoutParams(View view, LayoutNode node);

    void rebindLayoutParams(View view, LayoutNode node);
}
