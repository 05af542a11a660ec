package com.wellatro.chameleon.parser;

import com.wellatro.chameleon.IViewParserFactory;
import com.wellatro.chameleon.annotation.Generated;

import javax.inject.Inject;

import parser.NMConstraintLayoutViewParser;
import parser.NMFlexboxLayoutViewParser;
import parser.NMGalleryViewParser;
import parser.NMGifViewParser;
import parser.NMImageViewParser;
import parser.NMLocalFileWebViewViewParser;
import parser.NMNetworkImageViewParser;
import parser.NMTextViewParser;
import parser.NMViewParser;

@Generated
public final class NightModeViewParserFactory implements IViewParserFactory {
    @Inject
    public NightModeViewParserFactory() {
    }

    /**
     * Returns the view parser for the given tag name, or null if the tag is unknown.
     */
    @Override
    public Object getViewParser(final String tagName) {
        if ("Gallery".equalsIgnoreCase(tagName)) {
            return new NMGalleryViewParser();
        }
        if ("Image".equalsIgnoreCase(tagName)) {
            return new NMImageViewParser();
        }
        if ("ConstraintLayout".equalsIgnoreCase(tagName)) {
            return new NMConstraintLayoutViewParser();
        }
        if ("View".equalsIgnoreCase(tagName)) {
            return new NMViewParser();
        }
        if ("FlexboxLayout".equalsIgnoreCase(tagName)) {
            return new NMFlexboxLayoutViewParser();
        }
        if ("WebView".equalsIgnoreCase(tagName)) {
            return new NMLocalFileWebViewViewParser();
        }
        if ("Gif".equalsIgnoreCase(tagName)) {
            return new NMGifViewParser();
        }
        if ("Label".equalsIgnoreCase(tagName)) {
            return new NMTextViewParser();
        }
        if ("NetImage".equalsIgnoreCase(tagName)) {
            return new NMNetworkImageViewParser();
        }
        return null;
    }
}
