package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;

/**
 * Marks the search entry at the head of a category's album list.
 */
public class XimaCategorySearchBean extends AlbumBean {
}
