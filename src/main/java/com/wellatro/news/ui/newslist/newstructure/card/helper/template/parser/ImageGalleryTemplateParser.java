/*
 * Builds an ImageGalleryAction.Data from JSON: document fields, a start image index, a raw data
 * string and a list of image URLs. It then adds the card's tracking ids, and either source may be
 * null.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ImageGalleryAction;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageGalleryTemplateParser implements IActionDataParser<ImageGalleryAction.Data> {
    public JSONObject actionParams;
    public Card card;

    public ImageGalleryTemplateParser(JSONObject jsonObject, Card card) {
        this.actionParams = jsonObject;
        this.card = card;
    }

    @Override
    public ImageGalleryAction.Data parse() {
        ImageGalleryAction.Data data = new ImageGalleryAction.Data();
        if (actionParams != null) {
            data.docId = actionParams.optString("docid");
            data.cType = actionParams.optString("ctype");
            // A missing "imageIndex" reads as 0.
            data.imageIndex = actionParams.optInt("imageIndex");
            data.data = actionParams.optString("data");
            // A fresh list is made on each call, so once parameters exist the list is never null.
            // An absent "imageUrls" gives an empty list.
            ArrayList<String> list = new ArrayList<>();
            JSONArray jsonArray = actionParams.optJSONArray("imageUrls");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each entry is taken as text. For example, ["a.jpg","b.jpg"] gives a two-item
                    // list, and a non-string entry becomes its string form.
                    list.add(jsonArray.optString(i));
                }
            }
            data.list = list;
        }
        if (card != null) {
            data.impId = card.impId;
            data.logMeta = card.log_meta;
            data.pageId = card.pageId;
        }
        return data;
    }
}
