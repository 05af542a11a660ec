package com.wellatro.news.ui.newslist.newstructure.card.helper.template.process;

import android.content.Context;

import com.wellatro.news.arouter.TemplateRouter;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.deeplink.DeepLinkRouter;

/**
 * The app's TemplateRouter: hands the action to the feed's template processors, as the home
 * screen does for an ad template event.
 */
public class TemplateActionImpl implements TemplateRouter {

    @Override
    public void process(Context context, Card card, String action, String actionParams) {
        DeepLinkRouter.handleAdTemplateAction(context, card, action, actionParams);
    }
}
