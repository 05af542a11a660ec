package com.wellatro.chameleon.parser.preprocess.convert.view;

import com.wellatro.chameleon.parser.preprocess.convert.IConverter;
import com.wellatro.chameleon.xml.XmlElement;

/**
 * A plain "View" element cannot hold children. One that has children becomes a FlexboxLayout, which
 * keeps its attributes and lays the children out.
 */
public class ViewToFlexboxLayoutConverter implements IConverter {

    @Override
    public XmlElement convert(XmlElement currentElement) {
        if ("View".equals(currentElement.getViewName())
                && (!currentElement.getSubElements().isEmpty() || !currentElement.getSubAbsoluteElements().isEmpty())) {
            currentElement.setViewName("FlexboxLayout");
        }
        return currentElement;
    }
}
