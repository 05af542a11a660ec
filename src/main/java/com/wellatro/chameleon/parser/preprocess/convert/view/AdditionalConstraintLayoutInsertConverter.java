/*
 * Rewrites an element that has absolutely positioned children into a ConstraintLayout that holds
 * the element and those children. The ConstraintLayout takes over the element's layout params
 * other than width and height, and the element is pinned to all four of its sides. Each absolute
 * child's left, right, top and bottom positions become same-side constraints with margins, and the
 * ConstraintLayout replaces the element in its parent. _convert relies on convert having set
 * flexboxLayoutElement and parentElement, and the three element fields are overwritten on each
 * call.
 */
package com.wellatro.chameleon.parser.preprocess.convert.view;

import android.util.Log;

import com.wellatro.chameleon.parser.preprocess.convert.IConverter;
import com.wellatro.chameleon.utils.ReserveIdAssigner;
import com.wellatro.chameleon.xml.LayoutNode;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.chameleon.xml.XmlElement;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *  to Add an additional Constraint Element to some element who has any absolute subviews
 */
public class AdditionalConstraintLayoutInsertConverter implements IConverter {
    public XmlElement flexboxLayoutElement;
    public XmlElement constraintLayoutElement;
    public XmlElement parentElement;
    public ReserveIdAssigner assigner;

    public AdditionalConstraintLayoutInsertConverter(ReserveIdAssigner assigner) {
        this.assigner = assigner;
    }

    @Override
    public XmlElement convert(XmlElement currentElement) {
        List<XmlElement> absoluteSubElement = currentElement.getSubAbsoluteElements();
        if (absoluteSubElement.isEmpty()) {
            return currentElement;
        }

        flexboxLayoutElement = currentElement;
        parentElement = currentElement.getParentElement();
        this._convert();
        // parentElement is non-null here, because _convert sets it to the new ConstraintLayout
        // when the element had no parent.
        Log.e("liuyue", "convert element : " + parentElement.toString());
        // Returns the original parent when there is one, so the remaining converters and the
        // traversal's descent run on that parent. For a root it returns the new ConstraintLayout,
        // which the traversal stores as the root.
        return parentElement;
    }

    public final void _convert() {
        constraintLayoutElement = new XmlElement();
        constraintLayoutElement.setViewName("ConstraintLayout");

        // construct params on constructLayoutElement
        LayoutNode oldLayoutNode = flexboxLayoutElement.getLayout();
        // This runs before the anchor pairs are added, so those pairs are not among the entries
        // moved to the ConstraintLayout.
        constructConstriantElementLayoutParams(oldLayoutNode);

        // add Constraint params to "flexboxLayoutElement"
        addContraintLayoutParamsToFlexboxLayout();

        // make "flexboxLayoutElement" to child of "constraintLayoutElement"
        moveFlexboxLayoutToConstraintLayoutElement();

        // move "flexboxLayoutElement" AbsoluteSubElement to constraintElement
        moveSubAbsoluteElementToConstraintElement();

        // add constructElement to parent
        addConstraintLayoutToParentOfFlexbox();
    }


    public final void constructConstriantElementLayoutParams(LayoutNode oldLayoutNode) {
        // The wrapper always sizes to its content, while width and height stay on the inner
        // element.
        constraintLayoutElement.addLayoutPair("width", "wrapContent");
        constraintLayoutElement.addLayoutPair("height", "wrapContent");
        Set<Map.Entry<String, Value>> entries = oldLayoutNode.getLayoutParamsParis().entrySet();
        Iterator<Map.Entry<String, Value>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Value> entry = iterator.next();
            String key = entry.getKey();
            Value value = entry.getValue();
            // Example: params width=100, height=50, margin=8 leave width and height on the element
            // and move margin to the ConstraintLayout, removing it from the element through the
            // iterator.
            if ("width".equals(key) || "height".equals(key)) continue;
            constraintLayoutElement.addLayoutPair(key, value);
            iterator.remove();
        }
    }

    public final void addContraintLayoutParamsToFlexboxLayout() {
        // Here "parent" is the new ConstraintLayout, because the element becomes its child in the
        // next step.
        flexboxLayoutElement.addLayoutPair("leftToLeft", "parent");
        flexboxLayoutElement.addLayoutPair("rightToRight", "parent");
        flexboxLayoutElement.addLayoutPair("topToTop", "parent");
        flexboxLayoutElement.addLayoutPair("bottomToBottom", "parent");
    }

    public final void moveFlexboxLayoutToConstraintLayoutElement() {
        flexboxLayoutElement.setParentElement(constraintLayoutElement);
        this.constraintLayoutElement.addSubElement(this.flexboxLayoutElement);
    }


    public final void moveSubAbsoluteElementToConstraintElement() {
        Iterator<XmlElement> iterator = this.flexboxLayoutElement.getSubAbsoluteElements().iterator();
        while (iterator.hasNext()) {
            XmlElement absoluteSubElement = iterator.next();
            // The anchor is the literal "parent", so each child is constrained to the
            // ConstraintLayout it is added to next.
            addConstraingLayoutParamsToAbsoluteSubelement("parent", absoluteSubElement);
            absoluteSubElement.clearPositionType();
            this.constraintLayoutElement.addSubElement(absoluteSubElement);
            // Removing through the iterator drops the child from the list that
            // getSubAbsoluteElements returned without breaking the loop.
            iterator.remove();
        }
    }

    public final void addConstraingLayoutParamsToAbsoluteSubelement(String flexboxLayoutIdValue, XmlElement absoluteSubElement) {
        if (absoluteSubElement == null) return;
        LayoutNode layoutNode = absoluteSubElement.getLayout();
        Set<Map.Entry<String, Value>> entries = layoutNode.getPositionPairs().entrySet();
        Iterator<Map.Entry<String, Value>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Value> entry = iterator.next();
            String positionKey = entry.getKey();
            Value positionValue = entry.getValue();

            // Example: position pairs left=10 and top=20 become leftToLeft=parent, marginLeft=10,
            // topToTop=parent and marginTop=20, and both position entries are removed; other keys
            // are kept.
            if ("left".equals(positionKey)) {
                absoluteSubElement.addLayoutPair("leftToLeft", flexboxLayoutIdValue);
                absoluteSubElement.addLayoutPair("marginLeft", positionValue);
                iterator.remove();
            } else if ("right".equals(positionKey)) {
                absoluteSubElement.addLayoutPair("rightToRight", flexboxLayoutIdValue);
                absoluteSubElement.addLayoutPair("marginRight", positionValue);
                iterator.remove();
            } else if ("top".equals(positionKey)) {
                absoluteSubElement.addLayoutPair("topToTop", flexboxLayoutIdValue);
                absoluteSubElement.addLayoutPair("marginTop", positionValue);
                iterator.remove();
            } else if ("bottom".equals(positionKey)) {
                absoluteSubElement.addLayoutPair("bottomToBottom", flexboxLayoutIdValue);
                absoluteSubElement.addLayoutPair("marginBottom", positionValue);
                iterator.remove();
            }
        }
    }

    public final void addConstraintLayoutToParentOfFlexbox() {
        if (parentElement != null) {
            constraintLayoutElement.setParentElement(parentElement);
            // The ConstraintLayout takes the element's place in the parent's sub-element list.
            parentElement.replaceSubElementWithNewOne(flexboxLayoutElement, constraintLayoutElement);

        } else{ //XmlElement is root element
            // convert then returns the ConstraintLayout itself.
            parentElement = constraintLayoutElement;
        }
    }

}
