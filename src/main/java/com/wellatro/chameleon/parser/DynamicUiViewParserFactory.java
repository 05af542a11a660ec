package com.wellatro.chameleon.parser;

import com.wellatro.chameleon.IViewParserFactory;
import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.parser.view.ConstraintLayoutParser;
import com.wellatro.chameleon.parser.view.DashLineViewParser;
import com.wellatro.chameleon.parser.view.FlexboxLayoutParser;
import com.wellatro.chameleon.parser.view.ImageViewParser;
import com.wellatro.chameleon.parser.view.TextViewParser;
import com.wellatro.chameleon.parser.view.ViewParser;

import javax.inject.Inject;

@Generated
public final class DynamicUiViewParserFactory implements IViewParserFactory {

    @Inject
    public DynamicUiViewParserFactory() {
    }

    @Override
    public Object getViewParser(String type) {
        if ("DottedLine".equalsIgnoreCase(type)) {
            return new DashLineViewParser();
        }
        if ("View".equalsIgnoreCase(type)) {
            return new ViewParser();
        }
        if ("Image".equalsIgnoreCase(type)) {
            return new ImageViewParser();
        }
        if ("Label".equalsIgnoreCase(type)) {
            return new TextViewParser();
        }
        if ("ConstraintLayout".equalsIgnoreCase(type)) {
            return new ConstraintLayoutParser();
        }
        if ("FlexboxLayout".equalsIgnoreCase(type)) {
            return new FlexboxLayoutParser();
        }
        return null;
    }
}
