package com.wellatro.chameleon.parser.xml.listener;

/**
 * Told when data is bound to, or unbound from, a rendered template instance.
 */
public interface IBindListener {
    void onBindData(Object data, String instanceId);

    void onUnbindData(String instanceId);
}
