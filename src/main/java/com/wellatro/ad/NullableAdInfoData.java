/*
 * Empty IAdInfoData shared as one lazily created instance. Every setter ignores its input and
 * every getter returns null or 0, so no state can build up on the shared object. isNullable
 * returns true so callers can detect it.
 */
package com.wellatro.ad;

import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;

public final class NullableAdInfoData implements IAdInfoData {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile NullableAdInfoData instance;

    public static NullableAdInfoData getInstance(){
        if(instance == null){
            synchronized (NullableAdInfoData.class){
                if(instance == null){
                    instance = new NullableAdInfoData();
                }
            }
        }
        return instance;
    }

    @Override
    public void setImageUrl(String url) {

    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public void setDuration(int seconds) {

    }

    @Override
    public int getDuration() {
        // Returns 0 rather than the six-second default AdInfoData uses, so a caller that times a
        // display needs to check isNullable first.
        return 0;
    }

    @Override
    public void setCard(@Nullable Card card) {

    }

    @Nullable
    @Override
    public Card getCard() {
        return null;
    }

    @Override
    public void setDesc(String desc) {

    }

    @Nullable
    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public void setButtonName(String name) {

    }

    @Override
    public String getButtonName() {
        return null;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setType(int type) {

    }

    @Override
    public int getThirdAdType() {
        return 0;
    }

    @Override
    public void setThirdAdType(int thirdAdType) {

    }

    @Override
    public void setThirdAdView(View view) {

    }

    @Override
    public View getThirdAdView() {
        return null;
    }

    @Override
    public String[] getFallingImageUrls() {
        return null;
    }

    @Override
    public void setFallingImageUrls(String[] urls) {

    }

    @Override
    public boolean isNullable() {
        return true;
    }
}
