package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.local.widget.GifViewParser;
import com.wellatro.nightmode_widget.NMYdNetworkImageView;

import com.wellatro.chameleon.value.base.IntegerValueParser;
import parser.value.NMGifDrawableValueParser;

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
    public void setLoopCount(NMYdNetworkImageView yNIV, String attr, IntegerValueParser validator) {
        delegate.setLoopCount(yNIV, attr, validator);
    }

    @BindingData
    public void bindData(NMYdNetworkImageView imageView, String attr, NMGifDrawableValueParser mapper) {
        // Values the mapper rejects are ignored and the current image stays.
        if (mapper.canAppliedTo(attr)) {
            imageView.setImageDrawable(mapper.apply(attr));
            // The raw value is kept so a theme switch loads the gif of the new theme.
            imageView.setGifResValue(attr);
        }
    }

    @Override
    public NMYdNetworkImageView createView(Context context) {
        return new NMYdNetworkImageView(context);
    }
}
