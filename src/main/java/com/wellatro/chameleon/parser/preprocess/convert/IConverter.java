package com.wellatro.chameleon.parser.preprocess.convert;

import com.wellatro.chameleon.xml.XmlElement;

/**
 * Converts one element of the tree; returns the element that stands in its place.
 */
public interface IConverter {
    XmlElement convert(XmlElement currentElement);
}
