/*
 * Contract for an ad's display data, set and read through paired methods. Through INullable,
 * callers can tell the empty NullableAdInfoData from a real AdInfoData without checking for null.
 */
package com.wellatro.ad;

import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.video.INullable;

public interface IAdInfoData extends INullable{

    void setImageUrl(String url);

    String getImageUrl();

    void setDuration(int seconds);

    int getDuration();

    void setCard(@Nullable Card card);

    @Nullable
    Card getCard();

    void setDesc(String desc);

    @Nullable
    String getDesc();

    void setButtonName(String name);

    String getButtonName();

    int getType();

    void setType(int type);

    int getThirdAdType();

    void setThirdAdType(int thirdAdType);

    void setThirdAdView(View view);

    View getThirdAdView();

    String[] getFallingImageUrls();

    void setFallingImageUrls(String[] urls);
}
