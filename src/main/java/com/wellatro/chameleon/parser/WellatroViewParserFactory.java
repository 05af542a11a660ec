package com.wellatro.chameleon.parser;

import com.wellatro.chameleon.IViewParserFactory;
import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.NewsItemBottomParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.QuickNewsParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.TitleViewParser;

import javax.inject.Inject;

@Generated
public final class WellatroViewParserFactory implements IViewParserFactory {

    @Inject
    public WellatroViewParserFactory() {
    }

    @Override
    public Object getViewParser(String type) {
        if ("NewsRichLabel".equalsIgnoreCase(type)) {
            return new QuickNewsParser();
        }
        if ("NewsItemBottom".equalsIgnoreCase(type)) {
            return new NewsItemBottomParser();
        }
        if ("Title".equalsIgnoreCase(type)) {
            return new TitleViewParser();
        }
        return null;
    }
}
