/*
 * Folds an element's background-related attributes, those whose keys are in ViewConstants.BG_SET,
 * into one "bg" attribute and removes the originals. Image elements and elements that already have
 * "bg" are returned unchanged.
 */
package com.wellatro.chameleon.parser.preprocess.convert.view;

import com.wellatro.chameleon.parser.preprocess.convert.IConverter;
import com.wellatro.chameleon.view.view.ViewConstants;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.chameleon.xml.XmlElement;

import java.util.Iterator;
import java.util.Map;

/**
 * Collects background attributes into a single "bg" attribute.
 */
public class AddBgAttrConverter implements IConverter {
    @Override
    public XmlElement convert(XmlElement currentElement) {
        if ("Image".equals(currentElement.getViewName())) {
            return currentElement;
        }

        Map<String, Value> attrMap = currentElement.getAttr().getAttrParameters();
        // This check also turns a repeat visit to the same element into a no-op.
        if (attrMap.containsKey("bg")) {
            return currentElement;
        }

        Iterator<Map.Entry<String, Value>> iterator = attrMap.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            Map.Entry<String, Value> next = iterator.next();
            String key = next.getKey();
            Value value = next.getValue();
            String strVal = value.valueStr;


            if (ViewConstants.BG_SET.contains(key)) {
                iterator.remove();
                // Example: matching attributes a=1 and b=2 give "a:1,b:2," with a trailing comma;
                // their order follows the map's iteration order.
                sb.append(key + ":" + strVal);
                sb.append(",");
            }

        }

       if (sb.length() >0) {
           currentElement.addAttrPair("bg", sb.toString());
       } else {
           // A marker value is stored even when no attribute matches, so every non-Image element
           // that reaches this point ends up with a "bg" key.
           currentElement.addAttrPair("bg", "EMPTY_BG");
       }

       return currentElement;
    }
}
