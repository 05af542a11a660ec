/*
 * Shows an ad landing page in the hybrid web screen and reports how long the user stays on it.
 * parseAdCard reads the ad card from the launching intent. From the card's hybrid content it
 * derives the page URL, background and toolbar style, and it adds the user's city to lottery
 * pages. The card's flags decide whether the share button shows, which orientation the screen
 * takes and whether media may autoplay. onResume stamps a start time that onPause turns into a
 * stay-duration report. For reward ad cards, onResume also schedules a one-shot delayed toast, and
 * onPause cancels it.
 */
package com.wellatro.news.ui.content;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.wellatro.ad.JiLi.JiLiAdManager;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LocationUtils;
import com.wellatro.news.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONObject;

@Route(path = "/m/adwebview")
public class AdHipuWebViewActivity extends HipuWebViewActivity {

    /**
     * URL prefixes that mark a lottery page. parseAdCard matches them with startsWith, so any
     * query after the prefix still matches.
     */
    private static String LOTTERY_URL = "http://lottery.example/lottery/web/list";
    private static String LOTTERY_URL_DEBUG = "http://10.120.30.10:3210/lottery/web/list";
    /**
     * Reset on every onResume, so each resume/pause pair is measured on its own.
     */
    private long landingPageStartTime;
    /**
     * Created only when the reward toast is scheduled. It stays null otherwise, and onPause skips
     * the cancel.
     */
    private Handler jiLiHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already true while base-class setup runs.
        mCanShare = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        landingPageStartTime = System.currentTimeMillis();
        // 激励一打开h5 延时五秒提示
        if (mAdCard instanceof JiLiAdCard && JiLiAdManager.getInstance().openJiLiH5) {
            JiLiAdManager.getInstance().openJiLiH5 = false;
            jiLiHandler = new Handler();
            jiLiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CustomizedToastUtil.showJiLiAdTaskingToast("请先安装应用再体验～");
                }
            }, 5 * 1000);
        }
    }

    @Override
    public void parseAdCard(Intent intent) {
        // Without an ad_card extra nothing is parsed, and mPageURL and the toolbar type keep
        // whatever they already held.
        if ((intent.getSerializableExtra("ad_card") != null)) {
            mAdCard = (AdvertisementCard) intent.getSerializableExtra("ad_card");
            try {
                // Hybrid content is parsed from the JSON string only if it was not parsed already.
                // A parse failure is printed and leaves mHybridContent null, so the next block is
                // skipped.
                if (mAdCard.mHybridContent == null
                        && !TextUtils.isEmpty(mAdCard.getHybridContentString())) {
                    JSONObject originFullJsonObj = new JSONObject(mAdCard.getHybridContentString());
                    AdvertisementCard.parseHybridContent(mAdCard, originFullJsonObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mAdCard.mHybridContent != null) {
                mPageURL = mAdCard.mHybridContent.h5_tpl_id;
                // Color.WHITE is passed as the fallback colour. is_full_screen equal to 1 gives
                // "fullscreen"; any other value gives "top".
                mBgColor = ColorUtil.getIntColor(mAdCard.mHybridContent
                        .webview_bgc, Color.WHITE);
                mBgImage = mAdCard.mHybridContent.webview_bg;
                mToolbarType = mAdCard.mHybridContent.is_full_screen == 1 ? "fullscreen" : "top";
            }

            //如果是激励页，需要将fullscreenFlag=1的类型指定为激励页
            if (!TextUtils.isEmpty(mPageURL)
                    && mPageURL.contains("fullscreenFlag=1")) {
                // This runs after the hybrid block, so a URL containing fullscreenFlag=1 overrides
                // the toolbar type taken from the card.
                mToolbarType = "excitation";
            }

            //公益彩票跟随城市改变而改变
            if (!TextUtils.isEmpty(mPageURL)) {
                if (mPageURL.startsWith(LOTTERY_URL) || mPageURL.startsWith(LOTTERY_URL_DEBUG)) {
                    StringBuilder stringBuilder = new StringBuilder(mPageURL);
                    // The separator depends on the URL's end. "…/list" becomes "…/list?city=…",
                    // and "…/list?a=1" becomes "…/list?a=1&city=…". A URL already ending in "?" or
                    // "&" gets no extra separator.
                    if (!mPageURL.contains("?")) {
                        stringBuilder.append("?");
                    } else if (!mPageURL.endsWith("?") && !mPageURL.endsWith("&")) {
                        stringBuilder.append("&");
                    }
                    // An empty city name falls back to a fixed default city.
                    String city = TextUtils.isEmpty(LocationUtils.getCityOnlyName()) ? "北京市" : LocationUtils.getCityOnlyName();
                    try {
                        // If encoding fails, mPageURL keeps its value without the city parameter.
                        String urlEncodedCity = URLEncoder.encode(city, "utf-8");
                        mPageURL = stringBuilder.append("city=").append(urlEncodedCity).toString();
                    } catch (UnsupportedEncodingException e) {
                        LogUtils.printStackTrace(e);
                    }
                }
            }
        }
    }

    @Override
    public void initShareButton() {
        // With no share button inflated there is nothing to toggle.
        if (mHybridShareButton == null) {
            return;
        }
        if (canShare()) {
            mHybridShareButton.setVisibility(View.VISIBLE);
        } else {
            mHybridShareButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canShare() {
        // Sharing needs all three: the flag, a card, and the card's show-share value equal to 1.
        return mCanShare && null != mAdCard && mAdCard.getShowShare() == 1;
    }

    @Override
    public void onShare(final View v) {
        // Shareable ads go through the web fragment's ad share flow. Otherwise a scenario-6 share
        // sheet opens, and every command it sends refreshes the page via onRefresh.
        if (canShare()) {
            mWebFragment.downloadAdShareImage();
            mWebFragment.onAdShareClick();
        } else {
            ShareFragment shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                    .scenario(6));
            shareFragment.show(getSupportFragmentManager(), null);
            shareFragment.setItemProcessor(new ShareFragment.Host() {
                @Override
                public void doCommand(int commandId) {
                    AdHipuWebViewActivity.this.onRefresh(v);
                }
            });
        }
    }

    @Override
    public void setOrientation() {
        // Hybrid ads are locked to portrait, and other ads follow the user's orientation. Autoplay
        // without a user gesture is allowed when the card asks for sound or is hybrid. Without a
        // card, the base behaviour applies.
        if (mAdCard != null) {
            if (!TextUtils.isEmpty(mAdCard.getHybridContentString())) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }


            if (mAdCard.getPlaySound() == 1 || !TextUtils.isEmpty(mAdCard.getHybridContentString())) {
                mWebFragment.setMediaPlaybackRequiresUserGesture(false);
            }

        } else {
            super.setOrientation();
        }
    }

    @Override
    public void setCard() {
        if (mAdCard != null) {
            // Gives the web fragment the card and channel id; nothing happens without a card.
            mWebFragment.setAdCid(mAdCard, mCid);
        }
    }

    @Override
    public boolean allowSwipeBack() {
        return super.allowSwipeBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdCard != null) {
            // Only stays over 100 ms are reported. For example, a resume at 1000 and a pause at
            // 1050 give 50 ms, which is not sent.
            Long stayDuration = System.currentTimeMillis() - landingPageStartTime;
            if (stayDuration > 100) {
                AdvertisementUtil.reportLandingPageStayEvent(
                        mAdCard, mCid, mPageURL, stayDuration);
            }
        }
        // Drops a pending reward toast so it cannot appear after the user has left.
        if (jiLiHandler != null) {
            jiLiHandler.removeCallbacksAndMessages(null);
        }
    }
}
