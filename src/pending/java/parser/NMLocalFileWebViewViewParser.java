package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.nightmode_widget.NMLocalFileWebViewContainer;

import unnamed.DataMapper;
import unnamed.IntegerValidator;
import unnamed.PathMapper;

/**
 * Extends BaseViewParser directly, not NMBaseViewParser, so the "bg" attribute handler is not
 * inherited here.
 */
@ViewParserFactory(category = "NightMode", viewName = "WebView")
public class NMLocalFileWebViewViewParser extends BaseViewParser<NMLocalFileWebViewContainer> {
    public NMLocalFileWebViewViewParser() {
    }

    @Override
    public NMLocalFileWebViewContainer createView(Context context) {
        return new NMLocalFileWebViewContainer(context);
    }

    @BindingData
    public void setData(NMLocalFileWebViewContainer container, String dataName, DataMapper dataMapper) {
        // Rejected data names are ignored and the previous data stays.
        if (dataMapper.accepts(dataName)) {
            container.setOriginalData(dataMapper.apply(dataName));
        }
    }

    @SetAttribute("path")
    public void setPath(NMLocalFileWebViewContainer container, String attr, PathMapper pathMapper) {
        // Rejected paths leave the current HTML file path unchanged.
        if (pathMapper.accepts(attr)) {
            container.setHtmlFilePath(pathMapper.apply(attr));
        }
    }

    @SetAttribute("zoom")
    public void setZoom(NMLocalFileWebViewContainer container, String attr, IntegerValidator zoomValidator) {
        // Rejected values leave the current text zoom unchanged.
        if (zoomValidator.accepts(attr)) {
            container.setTextZoom(zoomValidator.apply(attr));
        }
    }
}
