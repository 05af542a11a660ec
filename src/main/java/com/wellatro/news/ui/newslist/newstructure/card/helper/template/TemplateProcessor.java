/*
 * Builds and runs one template action through a fluent chain. actionProcessor(action) picks the
 * handler from a factory created on first use, and dataParser(card, params) picks the parser for
 * that same action string. The two update methods store the refresh data and context.
 * processAction hands these to the handler before asking it to act on the parser, so
 * actionProcessor must be called before dataParser and processAction.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.Context;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import org.json.JSONObject;

public class TemplateProcessor {
    public TemplateActionProcessorFactory factory;
    public IActionDataParser dataParser;
    public ITemplateAction actionProcessor;

    public String action;
    public RefreshData refreshData;
    public Context context;
    public Card card;
    public JSONObject actionParams;

    public TemplateProcessor actionProcessor(String action) {
        this.action = action;
        actionProcessor = getFactory().getActionProcessor(action);
        return this;
    }

    public TemplateProcessor dataParser(Card card, JSONObject actionParams) {
        this.card = card;
        this.actionParams = actionParams;
        // Reads the stored action, which is still null on a fresh instance if
        // actionProcessor(action) has not run yet.
        dataParser = getFactory().getParser(this.action, card, actionParams);
        return this;
    }

    public TemplateProcessor updateRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
        return this;
    }

    public TemplateProcessor updateContext(Context context) {
        this.context = context;
        return this;
    }

    public void processAction() {
        // Order matters: the handlers shown read the context and refresh data stored by this call
        // while they process the action.
        actionProcessor.updateRefreshDataAndContext(refreshData, context);
        actionProcessor.processAction(dataParser);
    }

    public IActionDataParser getDataParser() {
        return dataParser;
    }

    public final TemplateActionProcessorFactory getFactory() {
        if (factory == null) {
            factory = new TemplateActionProcessorFactory();
        }
        return factory;
    }
}
