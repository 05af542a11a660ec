package com.wellatro.local.widget;

import android.content.Context;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;

/**
 * Parser of a label with an image beside it.
 */
@ViewParserFactory(category = "DemoDynamicUi", viewName = "LabelWithImage")
public class TextWithImageViewParser extends BaseViewParser<TextWithImageView> {

    @SetAttribute("imageHeight")
    public void setImageHeight(TextWithImageView view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setImageHeight(valueParser.apply(value));
        }
    }

    @SetAttribute("imageWidth")
    public void setImageWidth(TextWithImageView view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setImageWidth(valueParser.apply(value));
        }
    }

    @SetAttribute("textHeight")
    public void setTextHeight(TextWithImageView view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setTextHeight(valueParser.apply(value));
        }
    }

    @SetAttribute("textWidth")
    public void setTextWidth(TextWithImageView view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setTextWidth(valueParser.apply(value));
        }
    }

    @SetAttribute("image")
    public void setImage(TextWithImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setImageDrawable(valueParser.apply(value));
        }
    }

    @SetAttribute("imageContentMode")
    public void setImageScaleType(TextWithImageView view, String value, ScaleTypeValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setImageScaleType(valueParser.apply(value));
        }
    }

    @SetAttribute("text")
    public void setText(TextWithImageView view, String value, CommonTextViewStringValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setText(valueParser.apply(value));
        }
    }

    @SetAttribute("textColor")
    public void setTextColor(TextWithImageView view, String value, CommonColorValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setTextColor(valueParser.apply(value));
        }
    }

    @SetAttribute("textSize")
    public void setTextSize(TextWithImageView view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setTextSize(valueParser.apply(value));
        }
    }

    @SetAttribute("innerPadding")
    public void setInnerPadding(TextWithImageView view, String value, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setImagePadding(valueParser.apply(value));
        }
    }

    @SetAttribute("imagePosition")
    public void setPosition(TextWithImageView view, String value, ImagePositionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.setImagePosition(valueParser.apply(value));
        }
    }

    @Override
    public TextWithImageView createView(Context context) {
        return new TextWithImageView(context);
    }
}
