package com.wellatro.chameleon.parser.preprocess.convert.view;

import com.wellatro.chameleon.parser.preprocess.convert.IConverter;
import com.wellatro.chameleon.xml.XmlElement;

/**
 * A flex container element ("FLContainer") is laid out by a FlexboxLayout, so it takes that view
 * name; its attributes and children stay as they are.
 */
public class FLContainerToFlexboxLayoutConverter implements IConverter {

    @Override
    public XmlElement convert(XmlElement currentElement) {
        if ("FLContainer".equals(currentElement.getViewName())) {
            currentElement.setViewName("FlexboxLayout");
        }
        return currentElement;
    }
}
