package com.wellatro.news.ui.content.toolbar.data;

/**
 * Toolbar data of a web page: its title, a background image and a logo image (urls).
 */
public class ContentViewToolBarWebData implements IContentViewToolBarData {
    public String title;
    public String imagePath;
    public String logoImgPath;

    public ContentViewToolBarWebData(String title, String imagePath, String logoImgPath) {
        this.title = title;
        this.imagePath = imagePath;
        this.logoImgPath = logoImgPath;
    }
}
