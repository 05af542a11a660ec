package com.wellatro.local.widget;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.RawResValueParser;
import com.wellatro.chameleon.value.UrlValueParser;
import com.wellatro.chameleon.value.base.FloatValueParser;

/**
 * Parser of a lottie animation, loaded from a raw resource or from a url (json in the lottie
 * format) and played once loaded.
 */
public class LottieViewParser extends BaseViewParser<LottieAnimationView> {

    @SetAttribute("rawRes")
    public void setAnimationRes(LottieAnimationView view, String value, RawResValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setAnimation(valueParser.apply(value));
            view.playAnimation();
        }
    }

    @SetAttribute("url")
    public void setAnimationUrl(LottieAnimationView view, String value, UrlValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setAnimationFromUrl(valueParser.apply(value));
            view.playAnimation();
        }
    }

    @SetAttribute("progress")
    public void setInitialProgress(LottieAnimationView view, String value, FloatValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setProgress(valueParser.apply(value));
        }
    }

    @SetAttribute("scale")
    public void setScale(LottieAnimationView view, String value, FloatValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setScale(valueParser.apply(value));
        }
    }

    @Override
    public LottieAnimationView createView(Context context) {
        return new LottieAnimationView(context);
    }
}
