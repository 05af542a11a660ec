/*
 * Builds plain ImageViews, maps the contentMode attribute to a scale type, and binds data as the
 * image drawable.
 */
package com.wellatro.chameleon.parser.view;

import android.content.Context;
import android.widget.ImageView;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.chameleon.xml.Value;

// #[target=all] : 图片视图
@ViewParserFactory(category = "DynamicUi", viewName = "Image")
public class ImageViewParser extends BaseViewParser<ImageView> {


    @SetAttribute("contentMode")
    public void setScaleType(ImageView imageView, String valueStr, ScaleTypeValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            imageView.setScaleType(valueParser.apply(valueStr));
        }
    }

    @BindingData
    public void bindData(ImageView imageView, String valueStr, ImageDrawableValueParser valueParser) {
        // The default-value marker clears the image, while a string the parser rejects leaves the
        // current drawable in place. valueStr must not be null, since equals is called on it.
        if (valueStr.equals(Value.USE_DEFAULT_VALUE_IF_HAVE)) {
            imageView.setImageDrawable(null);
        } else if (valueParser.canAppliedTo(valueStr)) {
            imageView.setImageDrawable(valueParser.apply(valueStr));
        }
    }

    @Override
    public ImageView createView(Context context) {
        ImageView view = new ImageView(context);
        return view;
    }


}
