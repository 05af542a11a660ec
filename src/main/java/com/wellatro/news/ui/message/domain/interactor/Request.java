/*
 * Holds the message type handed to the data source.
 */
package com.wellatro.news.ui.message.domain.interactor;

import android.text.TextUtils;

public class Request {
    public int type;

    public static Request create(String title) {
        Request request = new Request();
        // One fixed title gives 1; any other title, including null, gives 0.
        request.type = TextUtils.equals(title, "\u4e92\u52a8")  ? 1 : 0 ;
        return request;
    }
}
