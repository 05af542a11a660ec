package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

/**
 * The data that a template action works on, as its parser reads it from the action params.
 */
public interface IActionData {
}
