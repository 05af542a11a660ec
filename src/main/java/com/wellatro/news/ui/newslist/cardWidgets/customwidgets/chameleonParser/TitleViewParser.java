/*
 * Builds ReadStateTitleView instances for the parser framework and binds card data to them,
 * converting the keyed string through StringToCardValueParser only when that parser accepts the
 * key.
 */
package com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;


@ViewParserFactory(category = "Wellatro", viewName = "Title")
public class TitleViewParser extends BaseViewParser<ReadStateTitleView> {

    @BindingData
    public void setData(final ReadStateTitleView readStateTitleView, String key, StringToCardValueParser cardParser) {
        // If the card parser rejects the key, nothing is bound and the view keeps whatever data it
        // already shows.
        if (cardParser.canAppliedTo(key)) {
            readStateTitleView.onBindData(cardParser.apply(key));
        }
    }

    @Override
    public ReadStateTitleView createView(Context context) {
        return new ReadStateTitleView(context);
    }
}
