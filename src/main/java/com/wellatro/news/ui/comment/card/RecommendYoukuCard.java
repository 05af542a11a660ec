/*
 * Binds a recommended video card in the comment area and handles taps on it. onBind copies the
 * card's id, links and doc id into fields, then fills the source label, cover, title and duration
 * tag. On the first bind of this holder it also reports an exposure. onClick reads the stored
 * fields to open either an installed app through mUrl or a web view through mH5, and then reports
 * the click. onBind must run before any click, because onClick reads mCard.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.ReportYoukuApi;
import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.YoukuVideoCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.report.Report;

public class RecommendYoukuCard extends BaseHolder implements View.OnClickListener {

    public String mId;
    public String mH5;
    public String mUrl;
    public String mDocId;
    public VideoLiveCard mCard;
    public YdNetworkImageView mImage;
    public View mImageContainer;
    public TextView mTag;
    public TextView mTitle;
    public TextView mSource;
    public TextView mCount;
    /**
     * Set on the first bind and never reset, so exposure is reported once per holder instance;
     * later cards bound into the same holder send no exposure.
     */
    public boolean sendFeedback;

    public RecommendYoukuCard(View itemView) {
        super(itemView);
        mImage = (YdNetworkImageView) itemView.findViewById(R.id.tipsImage);
        mTag = (TextView) itemView.findViewById(R.id.video_tag);
        mTitle = (TextView) itemView.findViewById(R.id.textTitle);
        mCount = (TextView) itemView.findViewById(R.id.textCount);
        mSource = (TextView) itemView.findViewById(R.id.textSource);
        mImageContainer = itemView.findViewById(R.id.layout_image_container);
        // set image size
        ViewHolderImageUtil.setImageViewWidthToOneThirdScreenWidth(mImage, mImage.getLayoutParams());
        // The whole item is the click target, and onClick depends on the fields that onBind fills.
        itemView.setOnClickListener(this);

    }

    public void onBind(VideoLiveCard card, int pos) {
        this.mCard = card;
        YoukuVideoCard youkuCard = card.youkuCard;
        // The source label is chosen by card kind, and any card that fails the first two checks
        // gets the third label.
        if (card.is1905Card()) {
            mSource.setText(R.string.my1905);
        } else if (card.isKeepCard()) {
            mSource.setText(R.string.keepCard);
        } else {
            mSource.setText(R.string.youku);
        }
        mId = card.mSdkVideoId;
        mH5 = youkuCard.h5;
        mUrl = youkuCard.urlAndroid;
        mImage.setImageUrl(youkuCard.cover, 3, true);
        mTitle.setText(youkuCard.title);
        mTitle.setTextSize(FontUtil.getAdjustFixedFontSize(16));
        mDocId = card.id;
        String duration =null;
        try {
            // The duration is a numeric string, so "125.7" parses and is truncated to 125 before
            // formatting. A null or non-numeric value throws, is logged, and leaves duration null,
            // which hides the tag.
            duration = MathUtils.getDurationString((int)Float.parseFloat(youkuCard.duration));
        }catch (Exception e){
            LogUtils.printStackTrace(e);
        }
        if (TextUtils.isEmpty(duration)) {
            mTag.setVisibility(View.GONE);
        } else {
            mTag.setVisibility(View.VISIBLE);
            mTag.setText(duration);
        }
        // Send feedback
        if (!sendFeedback) {
            sendFeedback = true;
            if (mCard.isYoukuCard()) {
                ReportYoukuApi youkuApi = new ReportYoukuApi();
                youkuApi.sendFeedback(mId, GlobalDataCache.getInstance().getDefaultUserData().userid + "", "exposure");
            }
            // Report exposure
            ContentValues cvs = new ContentValues(1);
            cvs.put("title", youkuCard.title);
            // The exposure event id is picked by card kind, and every kind not matched by the
            // first two checks gets the last value.
            int br = mCard.is1905Card() ? 3281 : mCard.isYoukuCard() ? 3186 : 3283;
            new Report.Builder(br).page(34).docId(mDocId).extraParams(cvs).submit();
        }
        // update layout
        final ViewGroup.LayoutParams params = mImage.getLayoutParams();
        // The height follows a 16:10 ratio of the width set in the constructor: a width of 480
        // gives 480*10/16 = 300, and integer division drops any remainder.
        params.height = params.width * 10 / 16;
        mImage.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // With neither link there is nothing to open, so no click report is sent either.
        if (TextUtils.isEmpty(mH5) && TextUtils.isEmpty(mUrl)) {
            return;
        }
        // appInstalled stays false for any card kind not matched below, which sends the click to
        // the web page branch.
        boolean appInstalled = false;
        if (mCard.is1905Card()) {
            appInstalled = ScanAppUtil.isPackageInstalled("com.m1905.mobilefree");
        } else if (mCard.isYoukuCard()) {
            appInstalled = ScanAppUtil.isPackageInstalled("com.youku.phone");
        } else if (mCard.isKeepCard()) {
            appInstalled = ScanAppUtil.isPackageInstalled("com.gotokeep.keep");
        }
        String string = mTitle.getText().toString();
        if (appInstalled) {
            Intent intent;
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
                // NEW_TASK lets startActivity succeed even when the view's context is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                itemView.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        } else if (!TextUtils.isEmpty(mH5)) {
            if (!mH5.startsWith("http")) {
                mH5 = "https://" + mH5;
            }
            // The web view opens only from a BaseActivity context; otherwise nothing opens, but
            // the click is still reported.
            if (v.getContext() instanceof BaseActivity) {
                YdWebViewActivity.launchActivity((Activity) v.getContext(), string, true, mH5);
            }
        }
        // Report click
        if (mCard.isYoukuCard()) {
            ReportYoukuApi youkuApi = new ReportYoukuApi();
            youkuApi.sendFeedback(mId, GlobalDataCache.getInstance().getDefaultUserData().userid + "", appInstalled ? "openyouku_app" : "openyouku_h5");
        }
        ContentValues cvs = new ContentValues(2);
        cvs.put("title", string);
        cvs.put("open_detail", appInstalled ? "app" : "h5");
        // The click event id is chosen the same way as the exposure id, and open_detail records
        // whether the app path or the web path was taken.
        int vr = mCard.is1905Card() ? 3282 : mCard.isYoukuCard() ? 3187 : 3284;
        new Report.Builder(vr).page(34).docId(mDocId).extraParams(cvs).submit();
    }
}
