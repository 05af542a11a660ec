package com.wellatro.news.ui.newslist.newstructure.xima.bean;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;

import java.io.Serializable;

/**
 * A tip shown in place of the albums of a list: a picture and a message, for an empty list or a
 * failed load.
 */
public class XimaTipBean extends AlbumBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int resId;
    private final String message;

    public XimaTipBean(int resId, String message) {
        this.resId = resId;
        this.message = message;
    }

    public int getResId() {
        return resId;
    }

    public String getMessage() {
        return message;
    }
}
