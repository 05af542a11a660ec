/*
 * Builds night-mode image views for the annotation-driven layout parser. contentMode is forwarded
 * to a stock ImageViewParser, while bound data is resolved to a drawable through the night-mode
 * drawable parser.
 */
package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.ImageViewParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.nightmode_widget.NMYdImageView;

import parser.value.NMImageDrawableValueParser;

@ViewParserFactory(viewName = "Image", category = "NightMode")
public class NMImageViewParser extends NMBaseViewParser<NMYdImageView> {

    private ImageViewParser delegate = new ImageViewParser();

    @SetAttribute("contentMode")
    public void setScaleType(NMYdImageView imageView, String value, ScaleTypeValueParser valueParser) {
        delegate.setScaleType(imageView, value, valueParser);
    }

    @BindingData
    public void bindData(NMYdImageView imageView, String src, NMImageDrawableValueParser imageDrawableValueParser) {
        // The use-default marker clears the image. src must be non-null, because equals is called
        // on it.
        if (src.equals(Value.USE_DEFAULT_VALUE_IF_HAVE)) {
            imageView.setImageDrawable(null);
        } else if (imageDrawableValueParser.canAppliedTo(src)) {
            imageView.setImageDrawable(imageDrawableValueParser.apply(src));
            imageView.setImageResValue(src);
        }
    }

    @Override
    public NMYdImageView createView(Context context) {
        return new NMYdImageView(context);
    }
}
