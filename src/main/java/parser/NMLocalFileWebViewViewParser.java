/*
 * Configures night-mode local-file web view containers directly. It extends BaseViewParser, so it
 * has no delegate and no night-mode bg setter. Bound data, the html path and the text zoom follow
 * one pattern: canAppliedTo checks the string first, and only an accepted value is converted and
 * passed to the container.
 */
package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.nightmode_widget.NMLocalFileWebViewContainer;

import com.wellatro.local.widget.StringToJSONObjectValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.LocalWebFilePathValueParser;

@ViewParserFactory(category = "NightMode", viewName = "WebView")
public class NMLocalFileWebViewViewParser extends BaseViewParser<NMLocalFileWebViewContainer> {
    public NMLocalFileWebViewViewParser() {
    }

    @Override
    public NMLocalFileWebViewContainer createView(Context context) {
        return new NMLocalFileWebViewContainer(context);
    }

    @BindingData
    public void setData(NMLocalFileWebViewContainer container, String dataName, StringToJSONObjectValueParser dataMapper) {
        // When the mapper rejects the data, setOriginalData is not called and no error is raised.
        if (dataMapper.canAppliedTo(dataName)) {
            container.setOriginalData(dataMapper.apply(dataName));
        }
    }

    @SetAttribute("path")
    public void setPath(NMLocalFileWebViewContainer container, String attr, LocalWebFilePathValueParser pathMapper) {
        // A path the mapper rejects is dropped, and setHtmlFilePath is not called.
        if (pathMapper.canAppliedTo(attr)) {
            container.setHtmlFilePath(pathMapper.apply(attr));
        }
    }

    @SetAttribute("zoom")
    public void setZoom(NMLocalFileWebViewContainer container, String attr, IntegerValueParser zoomValidator) {
        // When the validator rejects the zoom string, setTextZoom is not called.
        if (zoomValidator.canAppliedTo(attr)) {
            container.setTextZoom(zoomValidator.apply(attr));
        }
    }
}
