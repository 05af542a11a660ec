/*
 * Runs a list of element converters over an XML tree, depth first. process replaces the root with
 * its converted form, and each child is converted after its parent, in list order. setProcessors
 * must be called before process, because processors is null until then and the loop would throw.
 */
package unnamed;

import com.wellatro.chameleon.xml.XmlElement;

import java.util.List;

public class XmlProcessingChain {
    public XmlElement root;

    public ElementConverter[] processors;

    public XmlProcessingChain(XmlElement root) {
        this.root = root;
    }

    public final XmlElement applyProcessors(XmlElement node) {
        // A null node is returned as is, without running any converter.
        if (node == null) {
            return node;
        }
        for (int i = 0; i < processors.length; i++) {
            node = processors[i].convert(node);
        }
        List<XmlElement> children = node.getChildren();
        if (children.isEmpty()) {
            return node;
        }
        for (int i = 0; i < children.size(); i++) {
            XmlElement child = children.get(i);
            // The value returned for a child is not stored back, so only changes made to the child
            // object itself stay in the tree.
            applyProcessors(child);
        }
        return node;
    }

    public void setProcessors(ElementConverter... processors) {
        this.processors = processors;
    }

    public void process() {
        this.root = applyProcessors(root);
    }
}
