/*
 * Chooses one of three shared layout-params parsers from an element's layout type.
 */
package com.wellatro.chameleon.parser.layout;

import com.wellatro.chameleon.xml.XmlElement;

public class ViewLayoutParamsParserFactory implements IViewLayoutParamsParserFactory {

    /**
     * Each parser is created once per factory and reused for every element, so compiler fields set
     * on one apply to every element it serves.
     */
    public FlexboxLayoutParamsParser flexLayoutParamsParser = new FlexboxLayoutParamsParser();
    public ConstraintLayoutParamsParser constraintLayoutParamsParser = new ConstraintLayoutParamsParser();
    public MarginLayoutParamsParser marginLayoutParamsParser = new MarginLayoutParamsParser();

    /**
     * Any layout type other than 2 or 0 gets the Flexbox parser.
     */
    @Override
    public ILayoutParamsParser getLayoutParamsParser(XmlElement element) {
        // 2: ConstraintLayout, 0: plain margin layout
        if (element.getLayoutType() == 2) {
            return constraintLayoutParamsParser;
        } else if (element.getLayoutType() == 0) {
            return marginLayoutParamsParser;
        } else {
            // 默认 FlexboxLayout.LayoutParams
            return flexLayoutParamsParser;
        }
    }
}
