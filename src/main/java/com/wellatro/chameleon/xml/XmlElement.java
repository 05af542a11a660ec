/*
 * Represents one element of the parsed layout tree: its view name, five node/helper pairs for the
 * layout, attr, data, action and ref attributes, and its children. Each helper writes into the
 * node it was built with, so parse fills the nodes and the getters expose them. Children are split
 * into normal and absolute lists when added, based on each child's own position type. Each child
 * also records this element as its parent, which getLayoutType reads.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class XmlElement {
    @Retention(RetentionPolicy.SOURCE)
    public @interface LAYOUT_TYPE {}
    public String viewName;
    public LayoutNode layout;
    public LayoutHelper layoutHelper;
    public AttrNode attr;
    public AttrHelper attrHelper;
    public DataNode data;
    public DataHelper dataHelper;
    public ActionNode action;
    public ActionHelper actionHelper;
    public RefNode ref;
    public RefHelper refHelper;
    public List<XmlElement> subElements;
    // 绝对布局的view
    public List<XmlElement> subAbsoluteElements;
    public int type;
    public XmlElement parentElement = null;

    public XmlElement() {
        subElements = new ArrayList<>();
        subAbsoluteElements = new ArrayList<>();
        type = 0;

        layout = new LayoutNode();
        layoutHelper = new LayoutHelper(layout);
        attr = new AttrNode();
        attrHelper = new AttrHelper(attr);
        data = new DataNode();
        dataHelper = new DataHelper(data);
        action = new ActionNode();
        actionHelper = new ActionHelper(action);
        ref = new RefNode();
        refHelper = new RefHelper(ref);
    }

    public void setViewName(String name) {
        viewName = name;
    }

    /**
     * Each attribute string goes to its own helper; null or empty strings are ignored, except by
     * the data helper, which resets data to the empty Value.
     */
    public void parse(String layoutStr, String attrStr, String dataStr, String actionStr, String ref) {
        layoutHelper.parse(layoutStr);
        attrHelper.parse(attrStr);
        dataHelper.parse(dataStr);
        actionHelper.parse(actionStr);
        refHelper.parse(ref);
    }

    public String getViewName() {
        return viewName;
    }

    public LayoutNode getLayout() {
        return layout;
    }

    public AttrNode getAttr() {
        return attr;
    }

    public DataNode getData() {
        return data;
    }

    public ActionNode getAction() {
        return action;
    }

    public RefNode getRef() {
        return ref;
    }



    public List<XmlElement> getSubElements() {
        return subElements;
    }

    public void addSubElement(XmlElement subElement) {
        if (subElement == null) {
            return;
        }
        // The list is chosen from the child's position type at this moment, so the child must be
        // parsed first; clearing its position later does not move it between lists.
        subElement.parentElement = this;
        if (subElement.isPositionAbsoluteElement()) {
            subAbsoluteElements.add(subElement);
        } else {
            subElements.add(subElement);
        }

    }

    public List<XmlElement> getSubAbsoluteElements() {
        return subAbsoluteElements;
    }

    public XmlElement getParentElement() {
        return parentElement;
    }

    public void setParentElement(XmlElement parentElement) {
        this.parentElement = parentElement;
    }

    public void replaceSubElementWithNewOne(XmlElement oldSubElement, XmlElement subElement) {
        if ((oldSubElement != null) && (subElement != null)) {
            if (subElements.contains(oldSubElement)) {
                // The new element is inserted at the old one's index, which shifts the old one up
                // by one, and then the old one is removed, so the new one takes its place. Only
                // the normal child list is searched, and the new element's parent is not set here.
                int index = subElements.indexOf(oldSubElement);
                subElements.add(index, subElement);
                subElements.remove(oldSubElement);
            } else {
                // When the old element is not found, the new one is appended instead.
                subElements.add(subElement);
            }
        }
    }

    /**
     * 对于当前节点来说：判断它的layout类型（父节点的类型）
     * 0：无父节点或父节点无名字，2：父节点为ConstraintLayout，1：其他
     */
    public @LAYOUT_TYPE int getLayoutType() {
        if ((parentElement == null) || (TextUtils.isEmpty(parentElement.getViewName()))) {
            return 0;
        }
        String parentNodeName = parentElement.getViewName();

        // Any name containing the substring counts, so a fully qualified ConstraintLayout class
        // name also returns 2.
        if(parentNodeName.contains("ConstraintLayout")){
            return 2;
        }

        return 1;
    }

    /**
     * 判断是否是 position为absolute的元素
     */
    public boolean isPositionAbsoluteElement() {
        return layoutHelper.isPositionAbsoluteElement();
    }

    public boolean hasMaxMinWidthHeight() {
        return layoutHelper.hasMaxMinWidthHeightLayoutParam();
    }

    public void clearPositionType() {
        layoutHelper.clearPossition();
    }

    public void addLayoutPair(String key, Value value) {
        layoutHelper.addToNode(key, value);
    }

    public void addLayoutPair(String key, String value) {
        // The string is wrapped in a Value, which classifies it as path, script or direct data
        // before it is routed.
        addLayoutPair(key, new Value(value));
    }

    public void addAttrPair(String key, String value) {
        attrHelper.addToNode(key, new Value(value));
    }

    @Override
    public String toString(){
        List<XmlElement> elements = new ArrayList<>();
        elements.addAll(subElements);
        elements.addAll(subAbsoluteElements);
        return String.format("<%s Layout = %s, Attr = %s, Data = %s >\n\t%s\n</%s>",
                viewName, layout.toString(), attr.toString(), data.toString(), elements.toString(), viewName);
    }
}
