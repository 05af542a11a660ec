/*
 * Builds the text of an XML end tag from a local name and an optional namespace prefix.
 */
package unnamed;

public class XmlEndTag {

    public String localName;
    public String prefix;

    public String getLocalName() {
        return localName;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("</");
        // A null prefix drops the colon too: prefix "a" and name "b" give </a:b>, with no prefix
        // the result is </b>.
        if (prefix != null) {
            result.append(prefix);
            result.append(":");
        }
        result.append(localName);
        result.append('>');
        return result.toString();
    }
}
