package com.wellatro.chameleon.parser.xml;

import android.view.View;

/**
 * The native view tree created from a template. RENDER_FAIL stands for a template whose views
 * could not be created and is compared by identity.
 */
public class XmlRenderResult {
    public static final XmlRenderResult RENDER_FAIL = new XmlRenderResult(null);

    public final View rootNativeView;

    public XmlRenderResult(View rootNativeView) {
        this.rootNativeView = rootNativeView;
    }
}
