/*
 * Pairs an XmlElement with a tag name; rows and attributes stay null until their setters run.
 */
package unnamed;

import com.wellatro.chameleon.xml.XmlElement;

import java.util.List;

public class XmlElementHolder {
    /**
     * Shared instance whose element and tag are both null.
     */
    public static final XmlElementHolder EMPTY = new XmlElementHolder((XmlElement)null, (String)null);
    public XmlElement element;
    public String tagName;
    public List<String[]> rows;
    public List<String> attributes;

    public XmlElementHolder(XmlElement element, String tagName) {
        this.element = element;
        this.tagName = tagName;
    }

    public void setRows(List<String[]> rows) {
        this.rows = rows;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }
}
