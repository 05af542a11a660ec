package com.wellatro.local.widget;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.GifDrawableValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.news.image.YdNetworkImageView;

/**
 * Parser of an image view that shows a gif from the template resources.
 */
@ViewParserFactory(category = "DemoDynamicUi", viewName = "Gif")
public class GifViewParser extends BaseViewParser<YdNetworkImageView> {

    @SetAttribute("loopCount")
    public void setLoopCount(YdNetworkImageView view, String value, IntegerValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withGifLoopCount(valueParser.apply(value));
        }
    }

    @BindingData
    public void bindData(YdNetworkImageView view, String value, GifDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setImageDrawable(valueParser.apply(value));
        }
    }

    @Override
    public YdNetworkImageView createView(Context context) {
        return new YdNetworkImageView(context);
    }
}
