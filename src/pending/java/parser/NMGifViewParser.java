package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.local.widget.GifViewParser;
import com.wellatro.news.helper.ImageFormat;
import com.wellatro.nightmode_widget.NMYdNetworkImageView;

import unnamed.IntegerValidator;
import unnamed.UrlMapper;

/**
 * Wrapper view parser for customised network image view.
 */
@ViewParserFactory(viewName = "Gif", category = "NightMode")
public class NMGifViewParser extends NMBaseViewParser<NMYdNetworkImageView> {

    /**
     * Used only for loopCount; data binding is handled here.
     */
    private GifViewParser delegate = new GifViewParser();

    @SetAttribute("loopCount")
    public void setLoopCount(NMYdNetworkImageView yNIV, String attr, IntegerValidator validator) {
        delegate.setLoopCount(yNIV, attr, validator);
    }

    @BindingData
    public void bindData(NMYdNetworkImageView imageView, String attr, UrlMapper mapper) {
        // Values the mapper rejects are ignored and the current image stays. The GIF format is
        // chained before the URL, then build() is called.
        if (mapper.accepts(attr)) {
            imageView.withImageFormat(ImageFormat.GIF).withImageUrl(mapper.apply(attr)).build();
        }
    }

    @Override
    public NMYdNetworkImageView createView(Context context) {
        return new NMYdNetworkImageView(context);
    }
}
