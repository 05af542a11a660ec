/*
 * Walks an XmlElement tree depth first. Each converter is applied to an element in array order,
 * each one receiving the previous one's result, and the traversal then recurses into that result's
 * sub-elements.
 */
package com.wellatro.chameleon.parser.preprocess;

import com.wellatro.chameleon.parser.preprocess.convert.IConverter;
import com.wellatro.chameleon.xml.XmlElement;

import java.util.List;

/**
 * XmlElement Tree 遍历工具类
 */
public class XmlElementTreeTraversal {
    public XmlElement root;
    public IConverter[] converters;

    public XmlElementTreeTraversal(XmlElement xmlElement) {
        root = xmlElement;
    }

    public void setConverter(IConverter... converter) {
        this.converters = converter;
    }

    public void traversal() {
        root = _traversal(root);
    }

    public final XmlElement _traversal(XmlElement currentElement) {
        if (currentElement == null) return currentElement;
        // setConverter must have been called first, because converters is null until then.
        for (int index = 0; index < converters.length; index++) {
            currentElement = converters[index].convert(currentElement);
        }
        List<XmlElement> subElementList = currentElement.getSubElements();
        if (subElementList.isEmpty()) return currentElement;
        for (int index = 0; index < subElementList.size(); index++) {
            XmlElement element = subElementList.get(index);
            // The return value is dropped, so a converter that swaps out a child must itself
            // update the parent's sub-element list.
            _traversal(element);
        }
        return currentElement;
    }
}
