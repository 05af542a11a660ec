package com.wellatro.news.ui.interestsplash.bean;

/**
 * A gender choice of the interest splash: its type id and the answer text sent for it.
 */
public class GenderBean {
    public final int typeId;
    public final String content;

    public GenderBean(int typeId, String content) {
        this.typeId = typeId;
        this.content = content;
    }
}
