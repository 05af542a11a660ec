package com.wellatro.news.data.comic;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a comic classify list: the albums shown, and the categories the list can be
 * filtered by.
 */
public class ComicClassify {
    public List<ComicAlbum> contentList = new ArrayList<>();
    public List<CategoryContext> categoryList = new ArrayList<>();
}
