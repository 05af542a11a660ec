/*
 * Turns an XML layout string into an XmlElement tree and wraps it in an XmlParseResult. parse
 * hands a Reader to _parse, which moves the pull parser to the root tag and builds the tree
 * recursively with _parseTree, capturing a script element's text into xmlScript. It then runs
 * every preprocessor over the root and copies the path and script lists gathered by the reserved
 * preprocessor into the result. The parser, xmlScript and preprocessors are instance state shared
 * by every call, so one instance handles one document at a time.
 */
package com.wellatro.chameleon.xml;

import android.text.TextUtils;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.parser.preprocess.IPreprocessor;
import com.wellatro.chameleon.parser.preprocess.ReservedPreprocessor;
import com.wellatro.news.util.LogUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParser {

    public XmlPullParser parser;
    /**
     * XML里面的脚本
     */
    public String xmlScript;

    /**
     * 预处理器的集合，按照接入的顺序逐次执行。
     *
     * @see Chameleon#getPreprocessorSet()
     */
    public Set<IPreprocessor> preprocessor;


    public XmlParser() {
        super();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            // If the factory fails, parser stays null; _parse then fails with a RuntimeException,
            // which it catches and reports as PARSE_FAIL.
            parser = factory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        reservedPreprocessor = new ReservedPreprocessor();

        // The comparator never reports two items equal and always places a new one after the
        // existing ones, so every preprocessor is kept and iteration follows insertion order,
        // starting with the reserved one.
        preprocessor = new TreeSet<>(new Comparator<IPreprocessor>() {
            @Override
            public int compare(IPreprocessor o1, IPreprocessor o2) {
                return 1;
            }
        });

        preprocessor.add(reservedPreprocessor);


        if (Chameleon.getInstance().getPreprocessorSet() != null && !Chameleon.getInstance().getPreprocessorSet().isEmpty()) {
            preprocessor.addAll(Chameleon.getInstance().getPreprocessorSet());
        }


    }

    public XmlParseResult parse(String content) {
        if (TextUtils.isEmpty(content)) {
            return XmlParseResult.PARSE_FAIL;
        }

        return _parse(new StringReader(content));
    }

    public final XmlParseResult _parse(Reader content) {
        if (content == null) {
            return XmlParseResult.PARSE_FAIL;
        }
        try {
            TraceCompat.beginSection("XMLPARSE_PARSE");
            // Reset so that a document without a script element does not carry over the previous
            // document's text.
            xmlScript = null;
            parser.setInput(content);
            parser.nextTag();// Jump to the root node. It also make parser begin work at first line.

            XmlElement root;
            TraceCompat.beginSection("PARSE_XML");
            root = _parseTree();
            TraceCompat.endSection();

            if (root == null) {
                return XmlParseResult.PARSE_FAIL;
            }

            TraceCompat.beginSection("PREPROCESS");
            root = _preprocess(root);
            TraceCompat.endSection();

            XmlParseResult result = new XmlParseResult(root, xmlScript);
            result.setPathList(reservedPreprocessor.getPathList());
            result.setScriptList(reservedPreprocessor.getScriptList());
            return result;
        } catch (XmlPullParserException e) {
            LogUtils.printStackTrace(e);
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }catch (RuntimeException e){
            LogUtils.printStackTrace(e);
        } finally {
            // Closes the outer trace section and the Reader on every path, including success.
            TraceCompat.endSection();
            try {
                content.close();
            } catch (IOException e1) {
                LogUtils.printStackTrace(e1);
            }
        }
        // Reached only after an exception was caught above.
        return XmlParseResult.PARSE_FAIL;
    }

    public final XmlElement _parseTree() {
        try {
            int eventType = parser.getEventType();
            XmlElement root = new XmlElement();
            boolean rootTagFound = false;

            // Stops at the END_TAG of the element this call began with and leaves the parser on
            // it; the caller's next() then moves past it.
            while (eventType != XmlPullParser.END_DOCUMENT && eventType != XmlPullParser.END_TAG) {
                if (eventType == XmlPullParser.START_TAG) {
                    String viewName = parser.getName();
                    if ("script".equalsIgnoreCase(viewName)) {
                        /**
                         * <script><![CDATA[
                         * ]]></script>
                         */
                        parser.next();
                        // next() moved onto the script's content, so getText returns its text; a
                        // later script element anywhere in the tree overwrites this one.
                        xmlScript = parser.getText();
                        while (parser.getEventType() != XmlPullParser.END_TAG) {
                            parser.next();
                        }
                    } else {
                        // The first non-script start tag in this call is the element itself; each
                        // later one starts a child subtree parsed by a recursive call.
                        if (!rootTagFound) {
                            root.setViewName(viewName);
                            root.parse(
                                       parser.getAttributeValue(null, "layout"),
                                       parser.getAttributeValue(null, "attr"),
                                       parser.getAttributeValue(null, "data"),
                                       parser.getAttributeValue(null, "action"),
                                       parser.getAttributeValue(null, "ref"));


                            rootTagFound = true;
                        } else {
                            // The recursive call returns null on a parse error, which
                            // addSubElement ignores.
                            root.addSubElement(_parseTree());
                        }
                    }
                }
                eventType = parser.next();
            }
            return root;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }


    /**
     * 依次用所有预处理器处理根节点
     */
    public final XmlElement _preprocess(XmlElement root) {
        // Each preprocessor works on the same root in place, and the root returned is the one
        // passed in.
        for (IPreprocessor iPreprocessor : preprocessor) {
            iPreprocessor.process(root);
        }
        return root;
    }


    public ReservedPreprocessor reservedPreprocessor;
}
