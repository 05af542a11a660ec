/*
 * Shows a store summary card (image, name, a category and location tag, star rating and average
 * price per person) and opens the store when tapped. onBindData has to run before clicks do
 * anything: it stores the info, reports an exposure event and fills the views. A click reports a
 * click event, then tries the deeplink and falls back to an in-app web page for the store URL.
 */
package com.wellatro.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.JikeAppStoreInfo;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.Report;

public class JikeStoreInfoContainer extends YdFrameLayout implements View.OnClickListener {
    public YdNetworkImageView imageView;
    public TextView storeName;
    public TextView storeTag;
    public RatingBar starScore;
    public TextView avgprice;

    public String docId;
    public JikeAppStoreInfo appStoreInfo;

    public JikeStoreInfoContainer(Context context) {
        super(context);
        init();
    }

    public JikeStoreInfoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JikeStoreInfoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.yd_item_store_info, this, true);
        imageView = findViewById(R.id.image);
        storeName = findViewById(R.id.store_name);
        storeTag = findViewById(R.id.store_tag);
        starScore = findViewById(R.id.star_score);
        // Consuming every touch keeps the rating bar display-only; it also means taps on the stars
        // do not reach this container's click handler.
        starScore.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        avgprice = findViewById(R.id.avgprice);
        setOnClickListener(this);
    }

    public void onBindData(String docId, JikeAppStoreInfo appStoreInfo) {
        // Assigned before the null check, so binding null disables later clicks while the views
        // and docId keep their old values.
        this.appStoreInfo = appStoreInfo;
        if (appStoreInfo == null) {
            return;
        }
        this.docId = docId;
        //POI 位置卡片曝光
        new Report.Builder(2501).page(34).card(139).docId(docId).submit();
        imageView.withImageUrl(appStoreInfo.frontImage).withDirectUrl(false).build();
        this.storeName.setText(appStoreInfo.name);
        // 拼接店铺标签，分类名/区域
        StringBuilder tagSb = new StringBuilder();
        if (!TextUtils.isEmpty(appStoreInfo.thirdpartySubcatClassContent)) {
            tagSb.append(appStoreInfo.thirdpartySubcatClassContent);
        }
        // The slash is added only when both a category and a location exist: "Hotpot" with
        // district "East" gives "Hotpot/East", while a location alone gives just that location.
        if (!TextUtils.isEmpty(tagSb) && (!TextUtils.isEmpty(appStoreInfo.area) || !TextUtils.isEmpty(appStoreInfo.district))) {
            tagSb.append('/');
        }
        // Area takes precedence; district is used only when area is empty.
        if (!TextUtils.isEmpty(appStoreInfo.area)) {
            tagSb.append(appStoreInfo.area);
        } else if (!TextUtils.isEmpty(appStoreInfo.district)) {
            tagSb.append(appStoreInfo.district);
        }
        storeTag.setText(tagSb);
        starScore.setRating((float) appStoreInfo.targetScore);
        avgprice.setText(String.valueOf(appStoreInfo.avgPrice) + "/人");
    }

    @Override
    public void onClick(View v) {
        if (appStoreInfo == null) {
            return;
        }
        // POI 位置卡片点击
        new Report.Builder(2502).page(34).card(139).docId(docId).submit();

        // 首先尝试scheme协议跳转，如果无法跳转则使用H5
        if (!SchemeUtil.openAppWithUrl(getContext(), appStoreInfo.deeplink) && !TextUtils.isEmpty(appStoreInfo.url)) {
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(appStoreInfo.url));
        }
    }
}
