package com.wellatro.news.arouter;

import android.content.Context;

import com.wellatro.news.data.card.Card;

/**
 * Runs the template action of a card (an ad's "action" with its JSON "actionParams") for modules
 * that cannot reach the feed's template processors themselves. Set on CommonBusinessModule.
 */
public interface TemplateRouter {

    void process(Context context, Card card, String action, String actionParams);
}
