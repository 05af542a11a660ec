/*
 * Parses a template XML document with a pull parser into an XmlElement tree and captures the text
 * of a script tag. It then runs a chain of preprocessors over the tree and wraps the result in an
 * XmlElementHolder. The ShapeXmlParser runs first, and its collected strings become the holder's
 * rows and attributes once preprocessing ends. Any failure yields XmlElementHolder.EMPTY, and the
 * reader is closed on every non-null path.
 */
package unnamed;

import com.wellatro.news.util.LogUtils;

import android.text.TextUtils;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.xml.XmlElement;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 模板Xml解析器.
 */
public class TemplateParser {

    public XmlPullParser xmlParser;
    public ShapeXmlParser defaultPreprocessor;
    public Set<XmlParser> preprocessors;
    public String scriptText;

    /**
     * If parser creation fails, xmlParser stays null and parse then ends in EMPTY through the
     * RuntimeException catch.
     */
    public TemplateParser() {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            xmlParser = factory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        defaultPreprocessor = new ShapeXmlParser();
        preprocessors = new TreeSet<XmlParser>(new Comparator<XmlParser>() {
            @Override
            public int compare(XmlParser ap, XmlParser ap2) {
                // Never reports two parsers as equal, so the set keeps duplicates. Each new
                // element sorts after every existing one, so iteration follows insertion order
                // with the default preprocessor first.
                return 1;
            }
        });
        preprocessors.add(defaultPreprocessor);

        if (Chameleon.getInstance().getListeners() != null && !Chameleon.getInstance().getListeners().isEmpty()) {
            preprocessors.addAll(Chameleon.getInstance().getListeners());
        }
    }

    public final XmlElementHolder parse(Reader inputSource) {
        if (inputSource == null) {
            return XmlElementHolder.EMPTY;
        }
        try {
            TraceCompat.beginSection("XMLPARSE_PARSE");
            // Cleared on each call so a document without a script tag keeps no text from the
            // previous document.
            scriptText = null;
            xmlParser.setInput(inputSource);
            // Moves to the first start tag, which parseElement expects as its current event.
            xmlParser.nextTag();

            XmlElement root;
            TraceCompat.beginSection("PARSE_XML");
            root = parseElement();
            TraceCompat.endSection();
            if (root == null) {
                return XmlElementHolder.EMPTY;
            }

            TraceCompat.beginSection("PREPROCESS");
            preprocess(root);
            TraceCompat.endSection();


            XmlElementHolder holder = new XmlElementHolder(root, scriptText);

            holder.setRows(defaultPreprocessor.getStringArrays());
            holder.setAttributes(defaultPreprocessor.getStrings());

            return holder;
        } catch (XmlPullParserException e) {
            LogUtils.printStackTrace(e);
            return XmlElementHolder.EMPTY;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return XmlElementHolder.EMPTY;
        } catch (RuntimeException e) {
            LogUtils.printStackTrace(e);
            return XmlElementHolder.EMPTY;
        } finally {
            // Ends the outer section begun at the top of the try.
            TraceCompat.endSection();
            try {
                inputSource.close();
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Reads the element at the current start tag. The first start tag names it and sets its
     * attributes, each later start tag recurses to build a child, and the loop stops at this
     * element's end tag. For <a><b/><c/></a>, the call on a recurses for b and c, each returning
     * at its own end tag, and then stops at </a>. Returns null if the parser throws.
     */
    public final XmlElement parseElement() {
        try {
            int eventType = xmlParser.getEventType();
            XmlElement element = new XmlElement();
            boolean handledParent = false;
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = xmlParser.getName();
                    if ("script".equalsIgnoreCase(name)) {
                        // Takes the event right after the script start tag as the script text,
                        // then skips to the script's end tag so its content is not read as
                        // elements. A later script tag overwrites earlier text.
                        xmlParser.next();
                        scriptText = xmlParser.getText();
                        while (xmlParser.getEventType() != XmlPullParser.END_TAG) {
                            xmlParser.next();
                        }
                    } else if (!handledParent) {
                        element.setName(name);
                        String layoutId = xmlParser.getAttributeValue(null, "layout");
                        String attributes = xmlParser.getAttributeValue(null, "attr");
                        String data = xmlParser.getAttributeValue(null, "data");
                        String actions = xmlParser.getAttributeValue(null, "action");
                        String refs = xmlParser.getAttributeValue(null, "ref");
                        element.setAttributes(layoutId, attributes, data, actions, refs);
                        handledParent = true;
                    } else {
                        XmlElement node = parseElement();
                        element.addChild(node);
                    }
                }
                eventType = xmlParser.next();
            }
            return element;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    public final XmlElement preprocess(XmlElement root) {
        for (XmlParser ap : preprocessors) {
            ap.process(root);
        }
        return root;
    }

    public XmlElementHolder parseString(String data) {
        if (TextUtils.isEmpty(data)) {
            return XmlElementHolder.EMPTY;
        }

        return parse(new StringReader(data));
    }
}
