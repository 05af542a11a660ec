package com.wellatro.local.widget;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;

/**
 * Parser of the gallery view, a horizontal or vertical list of template cells.
 */
@ViewParserFactory(category = "DemoDynamicUi", viewName = "Gallery")
public class GalleryViewParser extends BaseViewParser<GalleryView> {

    @SetAttribute("direction")
    public void setDirection(GalleryView galleryView, String value, GalleryScrollDirectionValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.setOrientation(valueParser.apply(value));
        }
    }

    @SetAttribute("itemSize")
    public void setCellSize(GalleryView galleryView, String value, GalleryItemSizeValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.setCellSize(valueParser.apply(value));
        }
    }

    @SetAttribute("footerSize")
    public void setFooterSize(GalleryView galleryView, String value, GalleryItemSizeValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.setFooterSize(valueParser.apply(value));
        }
    }

    @SetAttribute("headerSize")
    public void setHeaderSize(GalleryView galleryView, String value, GalleryItemSizeValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.setHeaderSize(valueParser.apply(value));
        }
    }

    @SetAttribute("cellId")
    public void setCellId(GalleryView galleryView, String value, IntegerValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.setCellId(valueParser.apply(value));
        }
    }

    @SetAttribute("footerId")
    public void setFooterId(GalleryView galleryView, String value, IntegerValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.setFooterId(valueParser.apply(value));
        }
    }

    @SetAttribute("headerId")
    public void setHeaderId(GalleryView galleryView, String value, IntegerValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.setHeaderId(valueParser.apply(value));
        }
    }

    @BindingData
    public void setData(GalleryView galleryView, String value, StringToJSONObjectValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            galleryView.updateData(valueParser.apply(value));
        }
    }

    @Override
    public GalleryView createView(Context context) {
        return new GalleryView(context);
    }
}
