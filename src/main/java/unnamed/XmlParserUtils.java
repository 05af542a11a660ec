/*
 * Static helpers that read attributes and test the current event of an XmlPullParser, with
 * variants that match names after dropping a namespace prefix. Each method looks only at the
 * parser's current position and never advances it.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlParserUtils {

    /**
     * Scans attributes in order and returns the value of the first whose full name equals
     * attributeName, or null when none matches.
     */
    @Nullable
    public static String getAttributeValue(XmlPullParser xmlParser, String attributeName) {
        int attrCount = xmlParser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            if (xmlParser.getAttributeName(i).equals(attributeName)) {
                return xmlParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Compares names after stripPrefix, so asking for "id" also matches "android:id".
     */
    @Nullable
    public static String getAttributeValueNoPrefix(XmlPullParser xmlParser, String attributeName) {
        int attrCount = xmlParser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            if (stripPrefix(xmlParser.getAttributeName(i)).equals(attributeName)) {
                return xmlParser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isEndTag(XmlPullParser xmlParser) throws XmlPullParserException {
        // Event type 3 is XmlPullParser.END_TAG.
        return xmlParser.getEventType() == 3;
    }

    public static boolean isEndTagNamed(XmlPullParser xmlParser, String tagName)
            throws XmlPullParserException {
        return isEndTag(xmlParser) && xmlParser.getName().equals(tagName);
    }

    public static boolean isStartTag(XmlPullParser xmlParser) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG.
        return xmlParser.getEventType() == 2;
    }

    public static boolean isStartTagNamed(XmlPullParser xmlParser, String tagName)
            throws XmlPullParserException {
        return isStartTag(xmlParser) && xmlParser.getName().equals(tagName);
    }

    public static boolean isStartTagLocalNamed(XmlPullParser xmlParser, String localName)
            throws XmlPullParserException {
        return isStartTag(xmlParser) && stripPrefix(xmlParser.getName()).equals(localName);
    }

    /**
     * Drops everything up to and including the first colon: "a:b:c" gives "b:c", and a name
     * without a colon comes back unchanged.
     */
    public static String stripPrefix(String name) {
        int prefixIndex = name.indexOf(':');
        return (prefixIndex != -1) ? name.substring(prefixIndex + 1) : name;
    }
}
