/*
 * Chameleon view parser that creates NewsItemBottom views and binds a text value to them through
 * updateData.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.NewsItemBottom;

@ViewParserFactory(category = "Wellatro", viewName = "NewsItemBottom")
public class NewsItemBottomParser extends BaseViewParser<NewsItemBottom> {

    @BindingData
    public void bindData(final NewsItemBottom v, String value, CommonTextViewStringValueParser parser) {
        // The value is passed on only when the string parser accepts it; otherwise the view keeps
        // what it already shows.
        if (parser.canAppliedTo(value)) {
            v.updateData(parser.apply(value));
        }
    }

    @Override
    public NewsItemBottom createView(Context context) {
        return new NewsItemBottom(context);
    }

}
