/*
 * Plain holder for a title, an ad channel image and a start time, filled through setters rather
 * than from JSON. The constructor marks every instance with the card type "fake_attention_card".
 */
package com.wellatro.news.ui.newslist.data;

import com.wellatro.news.data.card.Card;

public class WinterOlympicBackgroundCard extends Card {
    public String mTitle;
    public String adChannelImage;
    public long olympicStartTime;

    public WinterOlympicBackgroundCard() {
        this.cType = "fake_attention_card";
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getAdChannelImage() {
        return adChannelImage;
    }

    public void setAdChannelImage(String adChannelImage) {
        this.adChannelImage = adChannelImage;
    }

    public long getOlympicStartTime() {
        return olympicStartTime;
    }

    public void setOlympicStartTime(long olympicStartTime) {
        this.olympicStartTime = olympicStartTime;
    }
}
