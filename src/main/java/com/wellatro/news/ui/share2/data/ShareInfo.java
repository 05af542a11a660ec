/*
 * Serializable holder with one public, mutable string field, which stays null until assigned.
 */
package com.wellatro.news.ui.share2.data;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private static final long serialVersionUID = 8728623471992697714L;

    public String shareDisplayStyle;

}
