/*
 * Wraps a document id passed in directly, with no JSON involved, into a NovelAction.Data. parse
 * copies it as is, so a null id stays null.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.NovelAction;

public class NovelDeeplinkParser implements IActionDataParser<NovelAction.Data> {
    public String docId;

    public NovelDeeplinkParser(String docId) {
        this.docId = docId;
    }

    @Override
    public NovelAction.Data parse() {
        NovelAction.Data data = new NovelAction.Data();
        data.docId = docId;
        return data;
    }
}
