package com.wellatro.chameleon.js;

/**
 * The script instance that a rendered template's data was compiled in. EMPTY stands for a template
 * without a compiled script.
 */
public class JsContext {
    public static final JsContext EMPTY = new JsContext();

    public String instanceId;
}
