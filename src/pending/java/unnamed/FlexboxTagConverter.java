/*
 * Wraps a flex element whose type is not 1 in a new FlexboxLayout element: process stores the
 * element and its parent in fields, then buildFlexboxLayout reads them, and the wrapper is
 * returned in the element's place.
 */
package unnamed;

import com.wellatro.chameleon.xml.XmlElement;

import java.util.Map;

/**
 * Wraps an element into a new FlexboxLayout element that takes over its attributes
 */
public class FlexboxTagConverter implements ElementConverter {
    public XmlElement result;
    public XmlElement element;
    public XmlElement parent;

    @Override
    public XmlElement process(XmlElement element) {
        if (element.getType() != 1 && element.isFlex()) {
            this.element = element;
            parent = element.getParent();
            buildFlexboxLayout();
            element = result;
        }
        return element;
    }

    public final void buildFlexboxLayout() {
        result = new XmlElement();
        result.setName("FlexboxLayout");
        // Every attribute of the wrapped element is added to the wrapper; the element keeps its
        // own as well.
        for (Map.Entry<String, DataLocator> entry : element.getAttributes().toMap().entrySet()) {
            String key = entry.getKey();
            DataLocator value = entry.getValue();
            result.addAttribute(key, value);
        }
        // An element with no parent is only nested, with no slot to swap.
        if (parent != null) {
            parent.replaceChild(element, result);
            result.setParent(parent);
        }
        result.addChild(element);
        element.setParent(result);
    }
}
