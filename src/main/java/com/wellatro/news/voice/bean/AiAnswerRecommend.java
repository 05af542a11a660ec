/*
 * Data holder pairing a recommended document's id with its title and type string, read through
 * getters.
 */
package com.wellatro.news.voice.bean;

public class AiAnswerRecommend {

    public String docId;
    public String title;
    public String ctype;

    public String getDocId() {
        return docId;
    }

    public String getTitle() {
        return title;
    }

    public String getCtype() {
        return ctype;
    }
}
