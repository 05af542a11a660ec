package unnamed;

import com.wellatro.chameleon.IViewParserFactory;
import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.NewsItemBottomParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.QuickNewsParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.TitleViewParser;

import javax.inject.Inject;

@Generated
public final class ChameleonParserFactory implements IViewParserFactory {

    @Inject
    public ChameleonParserFactory() {
        super();
    }

    @Override
    public Object getViewParser(String name) {
        if ("NewsRichLabel".equalsIgnoreCase(name)) {
            return new QuickNewsParser();
        } else if ("NewsItemBottom".equalsIgnoreCase(name)) {
            return new NewsItemBottomParser();
        } else if ("Title".equalsIgnoreCase(name)) {
            return new TitleViewParser();
        }
        return null;
    }

}
