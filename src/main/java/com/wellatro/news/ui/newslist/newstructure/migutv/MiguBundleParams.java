package com.wellatro.news.ui.newslist.newstructure.migutv;

/**
 * What a Migu TV or movie page is opened with: the doc or program, the TV name, the category it
 * was picked in, the time of the program list and whether the user keeps it as a favorite.
 */
public class MiguBundleParams {
    public String docid;
    public String prdCountId;
    public String tvName;
    public String categoryId;
    public String categoryName;
    public long requestTime;
    public boolean isFavorite;
}
