/*
 * Shows a countdown to the card's start time and, once that time has passed, a day background with
 * an ad image. onBindViewHolder measures the remaining milliseconds against server time, then
 * either starts a one-second CountDownTimer through setDate or goes straight to timeFinish. onTick
 * splits the remaining time across four text views, and onFinish calls timeFinish. countDownTimer
 * and mCard are shared by these methods; setDate and timeFinish both cancel any earlier timer
 * first, and onDetach cancels it too.
 */
package com.wellatro.news.ui.newslist.cardWidgets.olympic;

import com.jalrelia.wellatro.R;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.WinterOlympicBackgroundCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

import java.text.DecimalFormat;

public class WinterOlympicBackgroundViewHolder extends BaseItemViewHolderWithExtraData<WinterOlympicBackgroundCard, NewsBaseCardViewHelper<WinterOlympicBackgroundCard>> {

    public final ViewGroup contanier;
    public final ViewGroup adContainer;
    public final ViewGroup countdownContainer;
    public final YdNetworkImageView adImage;
    public final TextView tvDay;
    public final TextView tvHour;
    public final TextView tvMinute;
    public final TextView tvSecond;
    /**
     * The running countdown, or null when none is running; setDate replaces it and
     * cancelCountDownTimer clears it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Card from the latest bind; timeFinish reads it to load the ad image and skips the ad while
     * it is null.
     */
    public WinterOlympicBackgroundCard mCard;

    public WinterOlympicBackgroundViewHolder(ViewGroup parent) {
        super(parent, R.layout.winter_olympic_background_layout, new NewsBaseCardViewHelper<>());
        contanier = findViewById(R.id.winter_olympic_background_contanier);
        adContainer = findViewById(R.id.winter_olympic_ad_container);
        adImage = findViewById(R.id.ad_channel_image);
        countdownContainer = findViewById(R.id.winter_olympic_count_down);
        tvDay = findViewById(R.id.first_number);
        tvHour = findViewById(R.id.second_number);
        tvMinute = findViewById(R.id.third_number);
        tvSecond = findViewById(R.id.forth_number);
    }

    @Override
    public void onBindViewHolder(WinterOlympicBackgroundCard data, @Nullable ActionHelperRelatedData extraData) {
        super.onBindViewHolder(data, extraData);
        long currentTime = TimeUtil.convertToServerTimeMillis(System.currentTimeMillis());
        // olympicStartTime is multiplied by 1000, so it is treated as seconds: a start of
        // 1,000,000 s with a server time of 999,990,000 ms leaves 10,000 ms.
        long countDownTime = data.olympicStartTime * 1000 - currentTime;
        // Stored before the branch because timeFinish, reached on the else path, needs it to show
        // the ad.
        mCard = data;
        // A zero or negative gap means the start has passed, so no timer is created.
        if(countDownTime > 0) {
            contanier.setBackground(ResourceUtil.getDrawable(R.drawable.winter_olympic_background));
            adContainer.setVisibility(View.GONE);
            countdownContainer.setVisibility(View.VISIBLE);
            setDate(countDownTime);
        } else {
            timeFinish();
        }
    }

    public final void timeFinish() {
        contanier.setBackground(ResourceUtil.getDrawable(R.drawable.winter_olympic_day_background));
        countdownContainer.setVisibility(View.GONE);
        cancelCountDownTimer();
        if (mCard != null) {
            adContainer.setVisibility(View.VISIBLE);
            adImage.withImage(mCard.adChannelImage)
                    .withDirectUrl(true)
                    .build();
        }
    }

    public final void setDate(long countDownTime) {
        // Cancelling first keeps a timer from an earlier bind of this recycled holder from writing
        // into the same text views.
        cancelCountDownTimer();
        countDownTimer = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each unit is what remains after the larger ones are removed: 90,061,000 ms gives
                // 1 day (86,400,000 ms), then 1 hour, 1 minute and 1 second.
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24))
                        / (1000 * 60 * 60);
                long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour
                        * (1000 * 60 * 60))
                        / (1000 * 60);
                long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour
                        * (1000 * 60 * 60) - minute * (1000 * 60))
                        / 1000;
                // Pads each value to at least two digits, so 5 shows as 05, while a three-digit
                // day count is kept whole.
                DecimalFormat df = new DecimalFormat("00");
                String dayText = df.format(day) + "天";
                SpannableString spanString = new SpannableString(dayText);
                int dText = dayText.indexOf("天");
                // The span runs from 0 to the unit character's index, so only the digits get the
                // 23dp size and the unit keeps the view's own text size.
                spanString.setSpan(new AbsoluteSizeSpan(23, true), 0, dText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDay.setText(spanString);
                String hourText = df.format(hour) + "时";
                SpannableString hourSpan = new SpannableString(hourText);
                int hText = hourText.indexOf("时");
                hourSpan.setSpan(new AbsoluteSizeSpan(23, true), 0, hText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHour.setText(hourSpan);
                String minuteText = df.format(minute) + "分";
                SpannableString minuteSpan = new SpannableString(minuteText);
                int mText = minuteText.indexOf("分");
                minuteSpan.setSpan(new AbsoluteSizeSpan(23, true), 0, mText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMinute.setText(minuteSpan);
                String secondText = df.format(second) + "秒";
                SpannableString secondSpan = new SpannableString(secondText);
                int sText = secondText.indexOf("秒");
                secondSpan.setSpan(new AbsoluteSizeSpan(23, true), 0, sText, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSecond.setText(secondSpan);
            }

            public void onFinish() { // 计时完毕时触发
                timeFinish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    /**
     * Stops the ticks when the view is detached; onAttach does not restart the timer, so the
     * countdown resumes only on the next bind.
     */
    @Override
    public void onDetach() {
        cancelCountDownTimer();
    }

    /**
     * Does nothing when no timer is running, and nulling the field makes a second call do nothing
     * as well.
     */
    public final void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
