package com.wellatro.news.ui.content.contextMenuFavourite;

/**
 * Favourite by long pressing in content
 */
public class ContextMenuFavourite {

    /* The doc id of favorite doc */
    public String docId;
    /* The full json data of the favorite doc */
    public String json;
    /* The text if user apply long pressing */
    public String selectedText;
}
