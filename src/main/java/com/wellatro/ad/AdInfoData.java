/*
 * Mutable holder for what one ad displays: image, display length, card, text, button label,
 * third-party view and falling-animation images. It is the real IAdInfoData, as opposed to the
 * empty shared one, so isNullable reports false.
 */
package com.wellatro.ad;

import android.view.View;

import com.wellatro.news.data.card.Card;

public class AdInfoData implements IAdInfoData {
    public String imgUrl;
    public int duration;
    /**
     * Stays 0 until set, since the constructor does not assign it.
     */
    public int type;//2-gif; 4-掉落动画
    public Card mCard;
    public String description;
    public View thirdAdView;
    public int thirdAdType;

    public String buttonName;

    public String[] fallingImageUrls;//掉落动画的图片url

    /**
     * Starts with an empty image URL, a six-second duration and third-party type 0; all other
     * references stay null until set.
     */
    public AdInfoData(){
        imgUrl = "";
        duration = 6;
        thirdAdType = 0;
    }

    @Override
    public void setImageUrl(String url) {
        imgUrl = url;
    }

    @Override
    public String getImageUrl() {
        return imgUrl;
    }

    @Override
    public void setDuration(int seconds) {
        // Zero or negative input falls back to the six-second default, so setDuration(0) gives 6
        // and setDuration(15) keeps 15.
        duration = (seconds <= 0) ? 6 : seconds;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public void setCard(Card card) {
        this.mCard = card;
    }

    @Override
    public Card getCard() {
        return mCard;
    }

    @Override
    public void setDesc(String desc) {
        this.description = desc;
    }

    @Override
    public String getDesc() {
        return description;
    }

    @Override
    public void setButtonName(String name) {
        buttonName = name;
    }

    @Override
    public String getButtonName() {
        return buttonName;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getThirdAdType() {
        return thirdAdType;
    }

    @Override
    public void setThirdAdType(int thirdAdType) {
        this.thirdAdType = thirdAdType;
    }

    @Override
    public void setThirdAdView(View adView) {
        this.thirdAdView = adView;
    }

    @Override
    public View getThirdAdView() {
        return thirdAdView;
    }

    @Override
    public String[] getFallingImageUrls() {
        return fallingImageUrls;
    }

    @Override
    public void setFallingImageUrls(String[] urls) {
        fallingImageUrls = urls;
    }

    @Override
    public boolean isNullable() {
        return false;
    }
}
