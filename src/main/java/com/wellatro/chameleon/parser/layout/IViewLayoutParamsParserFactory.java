package com.wellatro.chameleon.parser.layout;

import com.wellatro.chameleon.xml.XmlElement;

/**
 * Picks the layout params parser that fits the layout type of an element.
 */
public interface IViewLayoutParamsParserFactory {
    ILayoutParamsParser getLayoutParamsParser(XmlElement element);
}
