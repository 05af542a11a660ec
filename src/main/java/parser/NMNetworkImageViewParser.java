/*
 * Builds night-mode network image views for the annotation-driven layout parser. Scale type and
 * URL binding are forwarded to a stock NetworkImageViewParser, and the placeholder is resolved
 * through the night-mode drawable parser. Each corner attribute converts its value with
 * DensityUtil.dp2px and passes it to withRadius together with a fixed integer selector.
 */
package parser;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.value.UrlValueParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.local.widget.NetworkImageViewParser;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode_widget.NMYdNetworkImageView;

import parser.value.NMImageDrawableValueParser;

@ViewParserFactory(viewName = "NetImage", category = "NightMode")
public class NMNetworkImageViewParser extends NMBaseViewParser<NMYdNetworkImageView> {

    private NetworkImageViewParser delegate = new NetworkImageViewParser();

    @SetAttribute("contentMode")
    public void setScaleType(NMYdNetworkImageView networkImageView, String value, ScaleTypeValueParser valueParser) {
        delegate.setScaleType(networkImageView, value, valueParser);
    }

    @SetAttribute("placeholder")
    public void setPlaceHolder(NMYdNetworkImageView imageView, String value, NMImageDrawableValueParser valueParser) {
        // Values the night-mode drawable parser rejects leave the existing placeholder as it is.
        if (valueParser.canAppliedTo(value)) {
            imageView.withPlaceHolderImageDrawable(valueParser.apply(value));
        }
    }

    /**
     * The guard only asks whether ImageDrawableValueParser accepts the string. The value must
     * still parse as a plain integer, so input such as "4.5" or " 4" makes Integer.parseInt throw
     * NumberFormatException. The parsed number goes through DensityUtil.dp2px and is passed with
     * selector 0.
     */
    @SuppressLint("WrongConstant")
    @SetAttribute("cornerRadiusAll")
    public void setCornerRadiusAll(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 0);
        }
    }

    /**
     * Works like cornerRadiusAll but passes selector 1. Each sibling below differs only in its
     * attribute name and its selector, which runs from 2 to 8 in order.
     */
    @SuppressLint("WrongConstant")
    @SetAttribute("showCornerRadiusBottom")
    public void setShowCornerRadiusBottom(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 1);
        }
    }

    /**
     * Selector 2. Like the other corner setters, this is typed as YdNetworkImageView rather than
     * NMYdNetworkImageView.
     */
    @SuppressLint("WrongConstant")
    @SetAttribute("showCornerRadiusLeft")
    public void setShowCornerRadiusLeft(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 2);
        }
    }

    /**
     * Selector 3, with the same integer-only parsing as the others.
     */
    @SuppressLint("WrongConstant")
    @SetAttribute("showCornerRadiusTop")
    public void setShowCornerRadiusTop(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 3);
        }
    }

    @SuppressLint("WrongConstant")
    @SetAttribute("showCornerRadiusRight")
    public void setShowCornerRadiusRight(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 4);
        }
    }

    /**
     * Selector 5. The setters from here on follow the same guard, parse and convert steps.
     */
    @SuppressLint("WrongConstant")
    @SetAttribute("cornerRadiusTopLeft")
    public void setCornerRadiusTopLeft(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 5);
        }
    }

    @SuppressLint("WrongConstant")
    @SetAttribute("cornerRadiusTopRight")
    public void setCornerRadiusTopRight(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 6);
        }
    }

    @SuppressLint("WrongConstant")
    @SetAttribute("cornerRadiusBottomLeft")
    public void setCornerRadiusBottomLeft(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 7);
        }
    }

    /**
     * Selector 8, the last of the corner selectors.
     */
    @SuppressLint("WrongConstant")
    @SetAttribute("cornerRadiusBottomRight")
    public void setCornerRadiusBottomRight(YdNetworkImageView imageView, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            imageView.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 8);
        }
    }

    /**
     * Hands the URL and its parser straight to the delegate, so URL checks and image loading
     * follow NetworkImageViewParser.
     */
    @BindingData
    public void bindData(NMYdNetworkImageView networkImageView, String url, UrlValueParser urlValueParser) {
        delegate.bindData(networkImageView, url, urlValueParser);
    }

    /**
     * Each call returns a new NMYdNetworkImageView bound to the given context.
     */
    @Override
    public NMYdNetworkImageView createView(Context context) {
        return new NMYdNetworkImageView(context);
    }
}
