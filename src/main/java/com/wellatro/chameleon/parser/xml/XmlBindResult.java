/*
 * Carries the outcome of binding one parsed layout to data: the script context and the three
 * compilers that view parsers read while building and rebinding views. Failure is the shared
 * BIND_FAIL instance, which callers check by identity.
 */
package com.wellatro.chameleon.parser.xml;

import com.wellatro.chameleon.data.OriginalDataCompiler;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.js.JsContext;

/**
 * 文件解析结果封装，封装数据绑定结果
 */
public class XmlBindResult {

    /**
     * 绑定失败的静态常量
     */
    public static final XmlBindResult BIND_FAIL = new XmlBindResult(null, null, null, null);

    /** 与js绑定之后得到的执行语境 */
    public JsContext jsContext;

    /** 原始数据编译结果 */
    public OriginalDataCompiler originalDataCompiler;

    /** 脚本编译结果 */
    public ScriptCompiler scriptCompiler;

    /** 数据值类型解析器的编译结果 */
    public PathCompiler pathCompiler;

    public XmlBindResult(JsContext jsContext, OriginalDataCompiler originalDataCompiler, ScriptCompiler scriptCompiler,
                         PathCompiler pathCompiler) {
        this.jsContext = jsContext == null ? JsContext.EMPTY : jsContext;
        this.originalDataCompiler = originalDataCompiler;
        this.scriptCompiler = scriptCompiler;
        this.pathCompiler = pathCompiler;
    }

    public String getInstanceId() {
        // Null whenever the context is JsContext.EMPTY, which includes BIND_FAIL.
        return (jsContext != null && !jsContext.equals(JsContext.EMPTY)) ? jsContext.instanceId : null;
    }
}
