/*
 * Rewrites an XML layout element that has children into a ConstraintLayout structure. convert
 * stores the element, builds a new ConstraintLayout root, and returns the element's former parent,
 * which now holds the root in the element's place, or the root itself when there was no parent.
 * buildLayout runs the steps in a fixed order. The root takes the element's layout attributes
 * except width and height, and the element is constrained to parent on four sides and added as the
 * root's first child. Then the element's own children are detached, their edge offsets are turned
 * into parent constraints, and they are added after it. The fields carry state between steps and
 * are overwritten on every convert call.
 */
package unnamed;

import android.util.Log;

import com.wellatro.chameleon.xml.XmlElement;

import java.util.Iterator;
import java.util.Map;

public class ConstraintLayoutConverter implements ElementConverter {

    public IntHolder idResolver;
    public XmlElement sourceElement;
    public XmlElement resultElement;
    public XmlElement layoutRoot;

    public ConstraintLayoutConverter(final IntHolder idResolver) {
        this.idResolver = idResolver;
    }

    @Override
    public XmlElement convert(final XmlElement element) {
        // Leaf elements are returned unchanged; only elements with children are wrapped.
        if (element.getChildren().isEmpty()) {
            return element;
        }
        this.sourceElement = element;
        // The parent is read before buildLayout so appendRoot can put the new root in its place;
        // null makes the root itself the result.
        this.resultElement = element.getParent();
        buildLayout();
        Log.e("layoutdev", "convert element : " + resultElement.toString());
        return resultElement;
    }

    public final void buildLayout() {
        layoutRoot = new XmlElement();
        layoutRoot.setTagName("ConstraintLayout");
        // move or apply all layout attrs to this layoutRoot
        copyAttributes(sourceElement.getLayoutParams());
        addParentConstraints();
        moveRoot();
        moveChildren();
        appendRoot();
    }

    // turns edge offsets into constraints to the given id plus margins
    public final void convertEdges(final String childId, final XmlElement element) {
        if (element == null) {
            return;
        }
        // Each of left, right, top and bottom becomes a constraint to childId plus a margin with
        // the same value, and is removed through the iterator so it is not applied twice; other
        // edge names stay. For example, left = 8dp becomes leftToLeft = childId and marginLeft =
        // 8dp.
        LayoutParamsRegistry layoutParamsRegistry = element.getLayoutParams();
        Iterator<Map.Entry<String, DataLocator>> iterator = layoutParamsRegistry.getEdgeAttributes().entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, DataLocator> entry = iterator.next();
            String name = entry.getKey();
            DataLocator value = entry.getValue();
            if ("left".equals(name)) {
                element.setStringAttribute("leftToLeft", childId);
                element.setAttribute("marginLeft", value);
                iterator.remove();
            } else if ("right".equals(name)) {
                element.setStringAttribute("rightToRight", childId);
                element.setAttribute("marginRight", value);
                iterator.remove();
            } else if ("top".equals(name)) {
                element.setStringAttribute("topToTop", childId);
                element.setAttribute("marginTop", value);
                iterator.remove();
            } else if ("bottom".equals(name)) {
                element.setStringAttribute("bottomToBottom", childId);
                element.setAttribute("marginBottom", value);
                iterator.remove();
            }
        }
    }

    public final void appendRoot() {
        // With a parent, the root is linked to it and replaces the source among its children;
        // otherwise the root becomes the value convert returns.
        if (resultElement != null) {
            layoutRoot.setParent(resultElement);
            resultElement.replaceChild(sourceElement, layoutRoot);
        } else {
            resultElement = layoutRoot;
        }
    }

    public final void addParentConstraints() {
        sourceElement.setStringAttribute("leftToLeft", "parent");
        sourceElement.setStringAttribute("rightToRight", "parent");
        sourceElement.setStringAttribute("topToTop", "parent");
        sourceElement.setStringAttribute("bottomToBottom", "parent");
    }

    public final void copyAttributes(final LayoutParamsRegistry layoutRegistry) {
        // The root defaults to wrapContent. Width and height are skipped below, so they stay in
        // the source element's registry.
        layoutRoot.setStringAttribute("width", "wrapContent");
        layoutRoot.setStringAttribute("height", "wrapContent");
        Iterator<Map.Entry<String, DataLocator>> iterator = layoutRegistry.getLayoutAttributes().entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, DataLocator> entry = iterator.next();
            String name = entry.getKey();
            DataLocator value = entry.getValue();
            if ("width".equals(name) || "height".equals(name)) {
                continue;
            }
            layoutRoot.setAttribute(name, value);
            // Each copied attribute is removed from the source's registry, so it then lives only
            // on the root.
            iterator.remove();
        }
    }

    public final void moveRoot() {
        // This runs before moveChildren, so the source element is the root's first child and its
        // former children follow it.
        sourceElement.setParent(layoutRoot);
        layoutRoot.addChild(sourceElement);
    }

    public final void moveChildren() {
        Iterator<XmlElement> iterator = sourceElement.getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = iterator.next();
            // Each child is constrained to "parent", which after the move is the new root, and is
            // unlinked before being added. Removing it through the iterator empties the source's
            // child list.
            convertEdges("parent", child);
            child.clearParent();
            layoutRoot.addChild(child);
            iterator.remove();
        }
    }

}
