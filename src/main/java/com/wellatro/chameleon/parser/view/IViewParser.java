package com.wellatro.chameleon.parser.view;

import android.content.Context;
import android.view.View;

import com.wellatro.chameleon.parser.layout.IViewLayoutParamsParserFactory;
import com.wellatro.chameleon.xml.XmlElement;

/**
 * Creates the native view of one element and applies the element's attributes, layout params and
 * data to it.
 */
public interface IViewParser<T extends View> {
    void setViewLayoutParamsParserFactory(IViewLayoutParamsParserFactory layoutParamsParserFactory);

    T construct(Context context, XmlElement xmlElement);

    void rebindAttribute(XmlElement xmlElement, T view);

    void rebindLayoutParams(XmlElement xmlElement, T view);

    void bindData(XmlElement xmlElement, T view);
}
