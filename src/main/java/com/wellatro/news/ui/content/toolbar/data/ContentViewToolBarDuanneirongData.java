package com.wellatro.news.ui.content.toolbar.data;

/**
 * Toolbar data of a short content page: the author's name and portrait url.
 */
public class ContentViewToolBarDuanneirongData implements IContentViewToolBarData {
    private final String authorName;
    private final String authorImage;

    public ContentViewToolBarDuanneirongData(String authorName, String authorImage) {
        this.authorName = authorName;
        this.authorImage = authorImage;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorImage() {
        return authorImage;
    }
}
