package com.wellatro.news.data.card;

import org.json.JSONObject;

import java.io.Serializable;

/** A piece of a card's text that leads somewhere when tapped. */
public class HyperLink implements Serializable {
    private static final long serialVersionUID = 1L;

    public String text;
    public String color;
    public String action;
    public String actionParams;
    public String docid;
    public String ctype;

    public static HyperLink fromJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        HyperLink link = new HyperLink();
        link.text = json.optString("text");
        link.color = json.optString("color");
        link.action = json.optString("action");
        link.actionParams = json.optString("actionParams");
        link.docid = json.optString("docid");
        link.ctype = json.optString("ctype");
        return link;
    }
}
