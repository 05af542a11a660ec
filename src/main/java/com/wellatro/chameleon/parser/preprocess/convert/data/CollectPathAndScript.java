/*
 * Assigns index numbers to the path and script Values of each visited element, recording every
 * distinct path array in pathList and every distinct script string in scriptList, so a Value's
 * index points to its entry there. Per element, layout Values come first, then attribute Values,
 * then the data Value, which fixes the order in which new entries are numbered.
 */
package com.wellatro.chameleon.parser.preprocess.convert.data;

import com.wellatro.chameleon.parser.preprocess.convert.IConverter;
import com.wellatro.chameleon.utils.ArrayUtils;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.chameleon.xml.XmlElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectPathAndScript implements IConverter {
    public List<String> scriptList;
    public List<String[]> pathList;
    /**
     * These hold the last index handed out, so each stays one less than its list's size; -1 means
     * the list is empty.
     */
    public int scriptIndex = -1;
    public int pathIndex = -1;

    public CollectPathAndScript() {
        scriptList = new ArrayList<>();
        pathList = new ArrayList<>();
    }

    @Override
    public XmlElement convert(XmlElement currentElement) {
        fromLayout(currentElement);
        fromAttr(currentElement);
        fromData(currentElement);
        return currentElement;
    }

    public final void fromData(XmlElement currentElement) {
        Value dataVlaue = currentElement.getData().getValue();
        addToList(dataVlaue);
    }

    public final void fromAttr(XmlElement currentElement) {
        // Merging into one map means a key present in both maps keeps only the layout-pairs Value.
        // Layout pairs were already indexed in fromLayout and get the same index again here.
        Map<String ,Value> params = new HashMap<>();
        params.putAll(currentElement.getAttr().getAttrParameters());
        params.putAll(currentElement.getLayout().getLayoutParis());
        for (Map.Entry<String, Value> entry : params.entrySet()) {
            Value attrValue = entry.getValue();
            addToList(attrValue);
        }
    }

    public final void fromLayout(XmlElement currentElement) {
        Map<String ,Value> params = new HashMap<>();
        params.putAll(currentElement.getLayout().getLayoutParamsParis());
        params.putAll(currentElement.getLayout().getLayoutParis());
        params.putAll(currentElement.getLayout().getPositionPairs());
        // HashMap iteration order is unspecified, so the order in which an element's new paths are
        // numbered is not tied to declaration order.
        for (Map.Entry<String, Value> entry : params.entrySet()) {
            Value layoutValue = entry.getValue();
            addToList(layoutValue);
        }

        Value aspectValue = currentElement.getLayout().getAspectRatioValue();
        addToList(aspectValue);
    }

    public final void addToList(Value layoutValue) {
        // A repeated path or script gets the index of its existing entry: with paths A, B, A the
        // Values get 0, 1 and 0.
        if (layoutValue.isPath() && !ArrayUtils.containsArray(pathList , layoutValue.getRelatedPath())) {
            pathList.add(layoutValue.getRelatedPath());
            pathIndex = pathIndex + 1;
            layoutValue.setIndex(pathIndex);
        } else if (layoutValue.isPath()) {
            int existing = indexOfPath(layoutValue.getRelatedPath());
            if (existing >= 0) {
                layoutValue.setIndex(existing);
            }
        } else if (layoutValue.isScript() && !scriptList.contains(layoutValue.getScript())) {
            scriptList.add(layoutValue.getScript());
            scriptIndex = scriptIndex + 1;
            layoutValue.setIndex(scriptIndex);
        } else if (layoutValue.isScript()) {
            // indexOf returns the first equal string, which is the only one, since duplicates are
            // never added.
            layoutValue.setIndex(scriptList.indexOf(layoutValue.getScript()));
        }
    }

    /**
     * A linear scan that returns the position of the first stored path that isSameArray matches,
     * or -1.
     */
    private int indexOfPath(String[] path) {
        for (int i = 0; i < pathList.size(); i++) {
            if (ArrayUtils.isSameArray(pathList.get(i), path)) {
                return i;
            }
        }
        return -1;
    }
}
