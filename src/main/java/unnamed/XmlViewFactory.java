/*
 * Builds a view of type T from an XmlElement, then binds data to it and can reapply its attributes
 * or layout params, using a parser factory supplied through the setter.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.wellatro.chameleon.parser.layout.IViewLayoutParamsParserFactory;
import com.wellatro.chameleon.xml.XmlElement;

public interface XmlViewFactory<T extends View> {
    T construct(Context context, XmlElement xmlElement);

    void bindData(XmlElement xmlElement, T v);

    void rebindAttribute(XmlElement xmlElement, T v);

    void rebindLayoutParams(XmlElement xmlElement, T v);

    void setViewLayoutParamsParserFactory(IViewLayoutParamsParserFactory viewParserFactory);
}
