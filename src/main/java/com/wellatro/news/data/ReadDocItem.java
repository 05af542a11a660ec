package com.wellatro.news.data;

import java.io.Serializable;

/**
 * A document the user has read: the channel it was read in and how far its page was scrolled.
 * Kept in the visited map that is saved to a file.
 */
public class ReadDocItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String docChannel;
    public int scrollTop;

    public ReadDocItem(String docChannel) {
        this.docChannel = docChannel;
    }
}
