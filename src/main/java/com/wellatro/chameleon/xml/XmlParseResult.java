package com.wellatro.chameleon.xml;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed template: the preprocessed element tree, its script, and the data paths and script
 * snippets that the preprocessor collected from it. PARSE_FAIL stands for a template that could
 * not be parsed and is compared by identity.
 */
public class XmlParseResult {
    public static final XmlParseResult PARSE_FAIL = new XmlParseResult(null, null);

    public final XmlElement rootElement;
    public final String script;
    public List<String[]> pathList = new ArrayList<>();
    public List<String> scriptList = new ArrayList<>();

    public XmlParseResult(XmlElement rootElement, String script) {
        this.rootElement = rootElement;
        this.script = script;
    }

    public void setPathList(List<String[]> pathList) {
        this.pathList = pathList;
    }

    public void setScriptList(List<String> scriptList) {
        this.scriptList = scriptList;
    }
}
