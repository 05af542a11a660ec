package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

/**
 * Reads the data of one template action from the card and the action params it was made with.
 */
public interface IActionDataParser<Data> {
    Data parse();
}
