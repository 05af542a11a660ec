package com.wellatro.ad.ui.content.base;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the ad cards in an article's content list: binds title, source and ad tag, reports the
 * view and opens the landing page on a click. The list registers the card on EventBus while it is
 * attached, so download events reach {@link #onReceiveDownloadEvent(DownloadEvent)}.
 */
public abstract class DocAdBaseCard extends RecyclerView.ViewHolder implements ContentAdCard, View.OnClickListener, View.OnTouchListener {

    public AdvertisementCard mAdCard;
    public String mChannelId;
    public final ViewReportManager reportManager;
    public TextView mTitle;
    public TextView mSource;
    public TextView mTag;
    public TextView mCount;
    public ImageView mThirdAdLogo;
    public View mDivider;
    public View mTopDivider;
    /** Keeps the layout's own tag size and colour. */
    public boolean mKeepDefaultTag;
    public boolean isRelated;
    public boolean isVideoPage;
    public AdActionHelper mActionHelper;
    public int downX = -999, downY = -999, upX = -999, upY = -999;
    public long startTime, endTime;

    public DocAdBaseCard(View itemView) {
        super(itemView);
        reportManager = new ViewReportManager();
        itemView.setTag(R.id.ad_view_report, reportManager);
        mTitle = itemView.findViewById(R.id.title);
        mSource = itemView.findViewById(R.id.source);
        mTag = itemView.findViewById(R.id.tag);
        mCount = itemView.findViewById(R.id.txtCount);
        mThirdAdLogo = itemView.findViewById(R.id.third_ad_logo);
        mDivider = itemView.findViewById(R.id.divider);
        mTopDivider = itemView.findViewById(R.id.topDivider);
    }

    /** Loads the card's images into its views. */
    public abstract void loadImage();

    @Override
    public void onBind(AdvertisementCard adCard, String channelId) {
        if (mAdCard != null && adCard != null && mAdCard.getAid() != adCard.getAid()) {
            reportManager.cancelAllAdViewEvent();
        }
        mAdCard = adCard;
        mChannelId = channelId;
        reportManager.setAdCard(adCard);
        itemView.setTag(adCard);
        setCommonData();
        loadImage();
        itemView.setOnClickListener(this);
        itemView.setOnTouchListener(this);
    }

    public void setCommonData() {
        if (mTitle != null) {
            String title = ((Card) mAdCard).title;
            if (TextUtils.isEmpty(title)) {
                title = mAdCard.summary;
            }
            mTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            mTitle.setText(title);
        }
        if (mSource != null) {
            mSource.setTextSize(getSourceTextSize());
            String source = mAdCard.getSource();
            mSource.setText(TextUtils.isEmpty(source) || TextUtils.isEmpty(source.trim()) ? "" : source);
        }
        if (mTag != null) {
            if (mAdCard.noAdTag) {
                mTag.setVisibility(View.GONE);
            } else {
                mTag.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(mAdCard.adTag)) {
                    mAdCard.adTag = itemView.getResources().getString(R.string.ad_default_tag);
                }
                mTag.setText(mAdCard.adTag);
                if (!mKeepDefaultTag) {
                    mTag.setTextColor(getTagColor());
                }
            }
        }
        if (mCount != null) {
            String badge = !TextUtils.isEmpty(mAdCard.mutuallyCount) ? mAdCard.mutuallyCount : mAdCard.actionDescription;
            mCount.setVisibility(TextUtils.isEmpty(badge) ? View.GONE : View.VISIBLE);
            mCount.setText(badge);
        }
        if (mThirdAdLogo != null) {
            if (ThirdAdData.isTencentAd(mAdCard)) {
                mThirdAdLogo.setVisibility(View.VISIBLE);
                mThirdAdLogo.setImageResource(R.drawable.ad_tencent_logo);
            } else if (ThirdAdData.isBaiDuAd(mAdCard)) {
                mThirdAdLogo.setVisibility(View.VISIBLE);
                mThirdAdLogo.setImageResource(R.drawable.ad_baidu_logo);
            } else {
                mThirdAdLogo.setVisibility(View.GONE);
            }
        }
    }

    public float getSourceTextSize() {
        return FontUtil.getAdjustFixedFontSize(12.0f);
    }

    /** A parsable flag colour of the card, else the night or day tag colour. */
    public int getTagColor() {
        int color = itemView.getResources().getColor(NightModeConfig.getInstance().getNightMode()
                ? R.color.ad_other_text_nt : R.color.ad_other_text);
        if (!TextUtils.isEmpty(mAdCard.flagColor)) {
            try {
                color = android.graphics.Color.parseColor(mAdCard.flagColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return color;
    }

    /** A card among the related news. */
    public void setRelated(boolean related) {
        isRelated = related;
    }

    /** A card on a video page. */
    public void setVideoPage(boolean videoPage) {
        isVideoPage = videoPage;
    }

    @Override
    public void setDivider(boolean show) {
        if (mDivider != null) {
            mDivider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setTopDivider(boolean show) {
        if (mTopDivider != null) {
            mTopDivider.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Exposure is reported before the landing page opens.
        doViewNSReport();
        launchActivity();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                startTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                endTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
        // Not consumed, so the click listener still fires.
        return false;
    }

    public void doViewNSReport() {
        reportManager.reportAdViewEvent();
        reportManager.reportThirdAdViewEvent();
        reportManager.doViewReport();
        reportManager.doTencentViewReport();
    }

    public void launchActivity() {
        if (mAdCard == null) {
            return;
        }
        if (ThirdAdData.isThirdAd(mAdCard)) {
            getAdHelper(mAdCard).openThirdAdLandingPage(itemView.getContext(),
                    ThirdAdInterceptorFactory.getThirdAdInterceptor(itemView.getContext(), mAdCard, getClickData()));
        } else {
            getAdHelper(mAdCard).openLandingPage(itemView.getContext(), null, getClickData());
        }
    }

    public AllClickParamData getClickData() {
        return new AllClickParamData().setDownX(downX).setDownY(downY).setUpX(upX)
                .setUpY(upY).setWidth(itemView.getWidth()).setHeight(itemView.getHeight())
                .setStartTime(startTime).setEndTime(endTime);
    }

    /** One helper, pointed at the given card. */
    public AdActionHelper getAdHelper(AdvertisementCard ad) {
        if (mActionHelper == null) {
            mActionHelper = AdActionHelper.newInstance(ad);
        } else {
            mActionHelper.setAdCard(ad);
        }
        return mActionHelper;
    }

    /** Cards with a download button show the download's state; the others have nothing to show. */
    public void onReceiveDownloadEvent(DownloadEvent downloadEvent) {
    }

    /** Sticky, so a download event posted before this card registers is still delivered. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof DownloadEvent) {
            onReceiveDownloadEvent((DownloadEvent) event);
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
