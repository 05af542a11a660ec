/*
 * Base for hot-tracking cards: createFrom fills the shared Card fields and copies title and
 * summary from "doc_info", and a rotating index steps through the item count that each subclass
 * reports.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;

import org.json.JSONObject;

public abstract class HotTrackingCard extends ContentCard {

    private static final long serialVersionUID = 3715790458601890247L;
    public int mCurrentIndex;
    private News docInfo;

    @Override
    public Card createFrom(@NonNull JSONObject jsonObject) {
        Card.fromJson(this, jsonObject);
        // Parse doc_info
        docInfo = News.fromJSON(jsonObject.optJSONObject("doc_info"));
        // When News.fromJSON yields null, an empty News is used, so getDocInfo and the title and
        // summary copy below never see null.
        if (docInfo == null) {
            docInfo = new News();
        }

        this.title = docInfo.title;
        this.summary = docInfo.summary;
        return this;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void incrementIndex() {
        // The index wraps: with 3 items it goes 0, 1, 2, 0. With no items it resets to 0, which
        // avoids a modulo by zero.
        if (this.getItemCount() > 0) {
            mCurrentIndex = (mCurrentIndex + 1) % this.getItemCount();
        } else {
            mCurrentIndex = 0;
        }

    }

    public News getDocInfo() {
        return docInfo;
    }

    public abstract int getItemCount();

}
