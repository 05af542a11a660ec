/*
 * Wraps an element that has a max/min width or height in a new FlexboxLayout, unless its layout
 * type is 1. The wrapper gets a copy of the element's layout params, takes the element's place in
 * the parent's sub-element list and holds the element as its only child. convert returns the
 * wrapper, so later converters and the traversal's descent act on it and reach the original as its
 * child. The three fields are overwritten on each wrapping call.
 */
package com.wellatro.chameleon.parser.preprocess.convert.view;

import com.wellatro.chameleon.parser.preprocess.convert.IConverter;
import com.wellatro.chameleon.xml.LayoutNode;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.chameleon.xml.XmlElement;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * a special treatment for root layout with maxMin Width / Height
 * add an additional FlexboxLayout decorator to root when root has maxMinWidth or maxMinHeight.
 *
 */
public class AddAdditionalFlexboxLayoutWhenRootHasMaxMinWidthHeightConverter implements IConverter {
    public XmlElement originalElement;
    public XmlElement originalParentElement;
    public XmlElement flexboxLayoutElement;

    @Override
    public XmlElement convert(XmlElement currentElement) {
        // layout type 1 needs no extra wrapper
        if (currentElement.getLayoutType() == 1) {
            return currentElement;

        } else if (!currentElement.hasMaxMinWidthHeight()) {
            return currentElement;

        } else {
            originalElement = currentElement;
            originalParentElement = currentElement.getParentElement();
            _convert();
            return flexboxLayoutElement;
        }
    }

    public final void _convert() {
        flexboxLayoutElement = new XmlElement();
        flexboxLayoutElement.setViewName("FlexboxLayout");

        // copy layout paramters to additional FlexboxLayout
        LayoutNode originalNode = originalElement.getLayout();
        Set<Map.Entry<String, Value>> entries = originalNode.getLayoutParamsParis().entrySet();
        Iterator<Map.Entry<String, Value>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Value> entry = iterator.next();
            String key = entry.getKey();
            Value value = entry.getValue();
            // Entries are copied, not moved, so the original element keeps its own layout params.
            flexboxLayoutElement.addLayoutPair(key, value);
        }

        // An element without a parent, the root, gets no parent link; the traversal stores the
        // returned wrapper as the new root.
        if (originalParentElement != null) {
            originalParentElement.replaceSubElementWithNewOne(originalElement, flexboxLayoutElement);
            flexboxLayoutElement.setParentElement(originalParentElement);
        }

        flexboxLayoutElement.addSubElement(originalElement);
        originalElement.setParentElement(flexboxLayoutElement);
    }
}
