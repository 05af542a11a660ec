/*
 * Placeholder items that sit in a ComicAlbum list to show an icon and a message in place of
 * albums: the error variant pairs the retry drawable with a message from the caller, and the empty
 * variant pairs the empty icon with the empty_tip string.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.bean;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.util.ContextUtil;

public class ComicTipBean extends ComicAlbum {
    private static final long serialVersionUID = -5313525873868904953L;
    private final int resId;
    private final String message;

    public ComicTipBean(int resId, String message) {
        this.resId = resId;
        this.message = message;
    }

    public int getResId() {
        return resId;
    }

    public String getMessage() {
        return message;
    }

    public static class ComicErrorTipBean extends ComicTipBean {
        private static final long serialVersionUID = 8032732799922524620L;

        public ComicErrorTipBean(String message) {
            super(R.drawable.nb_button_retry, message);
        }
    }

    public static class ComicEmptyTipBean extends ComicTipBean {
        private static final long serialVersionUID = -1357242445582405798L;

        public ComicEmptyTipBean() {
            // The message is read from ContextUtil's context when the bean is constructed, not
            // when it is shown.
            super(R.drawable.icon_empty, ContextUtil.getContext().getString(R.string.empty_tip));
        }
    }
}
