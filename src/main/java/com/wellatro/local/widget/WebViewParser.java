package com.wellatro.local.widget;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.LocalWebFilePathValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;

/**
 * Parser of a web view that shows a local html page and hands it the template data.
 */
@ViewParserFactory(category = "DemoDynamicUi", viewName = "WebView")
public class WebViewParser extends BaseViewParser<LocalFileWebViewContainer> {

    @SetAttribute("path")
    public void setPath(LocalFileWebViewContainer container, String value, LocalWebFilePathValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            container.setHtmlFilePath(valueParser.apply(value));
        }
    }

    @SetAttribute("zoom")
    public void setZoom(LocalFileWebViewContainer container, String value, IntegerValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            container.setTextZoom(valueParser.apply(value));
        }
    }

    @BindingData
    public void setData(LocalFileWebViewContainer container, String value, StringToJSONObjectValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            container.setOriginalData(valueParser.apply(value));
        }
    }

    @Override
    public LocalFileWebViewContainer createView(Context context) {
        return new LocalFileWebViewContainer(context);
    }
}
