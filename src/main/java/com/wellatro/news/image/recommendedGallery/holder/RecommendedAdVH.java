/*
 * Shows one recommended ad row and gathers the data the ad click and the view reports need. The
 * constructor creates a ViewReportManager, tags the item view with it, gives it to the shared
 * action handler, and starts a scroll listener. That listener fires the view reports once the row
 * is on screen, then removes itself. onTouch on the mask view records down and up coordinates and
 * times into click data, which the handler uses when the mask's click listener, set in
 * displayAdItem, fires. displayAdItem also cancels pending delayed reports, retargets the report
 * manager to the new card and re-arms the scroll listener; release detaches the listener and
 * cancels the image load.
 */
package com.wellatro.news.image.recommendedGallery.holder;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.recommendedGallery.RecommendedAdActionHandler;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedAd;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.util.DensityUtil;

public class RecommendedAdVH extends BaseHolder implements View.OnTouchListener {

    public final RecommendedAdActionHandler mActionHandler;
    public final YdNetworkImageView mTopRightImageView;
    public final TextView mTitleTextView;
    public final View mTagView;
    public final TextView mSourceTextView;
    public final View mMaskView;

    public final ViewReportManager reportManager;
    /**
     * -999 marks a coordinate not yet recorded, for example an up event with no matching down.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public long startTime;
    public long endTime;
    public ImageView thirdAdIcon;

    /**
     * Runs on every scroll of the view tree until one check passes, so views are reported once per
     * binding.
     */
    public final ViewTreeObserver.OnScrollChangedListener scrollChangedListener
            = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            int height = DensityUtil.getScreenHeight();
            Rect rect = new Rect();
            // Zero when no part of the row lies on screen.
            double visibleHeight = itemView.getGlobalVisibleRect(rect) ?
                    rect.height() : 0;
            int[] location = new int[2];
            itemView.getLocationOnScreen(location);

            // All three must hold: some visible area, a top edge above the screen's bottom, and
            // the view plus its ancestors visible.
            if (visibleHeight > 0 && location[1] < height && itemView.isShown()) {
                reportManager.reportAdViewEvent();
                reportManager.reportThirdAdViewEvent();
                // The configured expose time is multiplied by 1000, so a setting of 2 passes 2000.
                reportManager.doViewDelayReport(AdExperimentConfig.getInstance()
                        .getViewExposeTime() * 1000);

                // Removing itself stops repeated reports while the row stays on screen.
                // displayAdItem adds it back for the next card.
                itemView.getViewTreeObserver()
                        .removeOnScrollChangedListener(scrollChangedListener);
            }
        }
    };

    public RecommendedAdVH(View itemView, RecommendedAdActionHandler actionHandler) {
        super(itemView);
        mActionHandler = actionHandler;

        reportManager = new ViewReportManager();
        itemView.setTag(2131362021, reportManager);
        itemView.getViewTreeObserver()
                .addOnScrollChangedListener(scrollChangedListener);
        actionHandler.setReportManager(reportManager);

        mTopRightImageView = (YdNetworkImageView) itemView.findViewById(2131366702);
        mTitleTextView = (TextView) itemView.findViewById(2131363661);
        mTagView = itemView.findViewById(2131366415);
        mSourceTextView = (TextView) itemView.findViewById(2131366199);
        mMaskView = itemView.findViewById(2131364658);
        thirdAdIcon = (ImageView) itemView.findViewById(2131366562);
        // The mask takes both touch and click, so onTouch sees the same gesture that leads to the
        // click.
        mMaskView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are relative to the mask view, while the width and height below come
                // from the whole item view.
                downX = (int) event.getX();
                downY = (int) event.getY();
                startTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                endTime = System.currentTimeMillis();
                AllClickParamData clickParamData = new AllClickParamData()
                        .setDownX(downX)
                        .setDownY(downY)
                        .setUpX(upX)
                        .setUpY(upY)
                        .setWidth(itemView.getWidth())
                        .setHeight(itemView.getHeight())
                        .setStartTime(startTime)
                        .setEndTime(endTime);

                // Stored on the up event, before the click fires, because the click listener runs
                // only after the up event is handled.
                mActionHandler.setClickParamData(clickParamData);
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own click handling, and with
        // it the click listener, still runs.
        return false;
    }

    public void displayAdItem(final RecommendedAd item) {
        // Delayed reports queued for the previous card are dropped before the manager takes the
        // new one.
        reportManager.cancelViewDelayReport();
        reportManager.cancelTencentViewDelayReport();

        reportManager.setAdCard(item.getAdCard());
        // Removing before adding keeps the listener from being registered twice when the holder is
        // rebound.
        itemView.getViewTreeObserver()
                .removeOnScrollChangedListener(scrollChangedListener);
        itemView.getViewTreeObserver()
                .addOnScrollChangedListener(scrollChangedListener);

        mTopRightImageView.setImageUrl(item.getImage(), 0, true);
        mTitleTextView.setText(item.getTitle());

        if (item.getAdCard().noAdTag) {
            mTagView.setVisibility(View.GONE);
        } else {
            mTagView.setVisibility(View.VISIBLE);
        }

        if(ThirdAdData.isTencentAd(item.getAdCard())){
            thirdAdIcon.setVisibility(View.VISIBLE);
            thirdAdIcon.setImageResource(2131230971);
        }else if(ThirdAdData.isBaiDuAd(item.getAdCard())){
            thirdAdIcon.setVisibility(View.VISIBLE);
            thirdAdIcon.setImageResource(2131230819);
        }else{
            thirdAdIcon.setVisibility(View.GONE);
        }

        mSourceTextView.setText(item.mSource);
        // A new listener per bind captures this item, so a recycled holder clicks the ad it now
        // shows.
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionHandler.click(v, item);
            }
        });

    }

    public void release() {
        itemView.getViewTreeObserver()
                .removeOnScrollChangedListener(scrollChangedListener);

        mTopRightImageView.cancelRequest();
    }
}
