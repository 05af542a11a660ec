/*
 * Binds an ad card to a list row, reports its impression once the row first shows on screen, and
 * records touch data on the footer for the click handler. One ThirdAdController per holder is
 * shared three ways: it is stored as a view tag, handed to the click handler, and driven by the
 * scroll listener. Each bind cancels the tracker's pending tasks, points it at the new card and
 * re-arms the scroll listener. recycle detaches the listener and frees the image. Touch DOWN and
 * UP fill the coordinate and time fields, and UP packs them into click parameters for the handler.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.ad.util.AdExperimentConfig;

public class AdCardViewHolder12 extends BaseViewHolder3 implements View.OnTouchListener {
    public final AdClickHandler clickHandler;
    public final ThirdAdController tracker;
    public final View clickArea;
    public final YdNetworkImageView image;
    public final TextView titleView;
    public final View tagView;
    public final TextView sourceView;
    public ImageView logoView;
    /**
     * -999 marks a coordinate not yet recorded; if an UP arrives with no earlier DOWN, the click
     * parameters carry -999 for the down point.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public long downTime;
    public long upTime;

    public AdCardViewHolder12(View itemView, AdClickHandler clickHandler) {
        super(itemView);
        this.clickHandler = clickHandler;
        tracker = new ThirdAdController();
        // Stored under this tag key so the tracker can be read back from the row view.
        itemView.setTag(R.id.third_ad_tracker_tag, tracker);
        // The listener is added here and again on each bind. It removes itself after the first
        // impression and is also removed in recycle.
        itemView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        clickHandler.setClickTracker(tracker);

        image = (YdNetworkImageView) itemView.findViewById(R.id.news_img);
        titleView = (TextView) itemView.findViewById(R.id.txt_news_title);

        tagView = itemView.findViewById(R.id.cmp_tag);
        sourceView = (TextView) itemView.findViewById(R.id.news_source_cmp);
        clickArea = itemView.findViewById(R.id.cmp_footer);
        logoView = (ImageView) itemView.findViewById(R.id.img_logo);
        clickArea.setOnTouchListener(this);
    }

    public void bind(final AdCardItem item) {
        // Tasks scheduled for the card previously bound to this holder are cancelled before the
        // tracker switches to the new card.
        tracker.cancelExposureTask();
        tracker.cancelTencentTask();
        tracker.setAdCard(item.getCard());
        // Removing before adding keeps one registration from this path, and restores the listener
        // after it removed itself on a previous card's impression.
        itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        itemView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        image.setImageUrl(item.getPrimary(), 0, true);
        titleView.setText(item.getSecondary());

        if (item.getCard().noAdTag) {
            tagView.setVisibility(View.GONE);
        } else {
            tagView.setVisibility(View.VISIBLE);
        }

        if (ThirdAdData.isTencentAd(item.getCard())) {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageResource(R.drawable.ad_2);
        } else if (ThirdAdData.isBaiDuAd(item.getCard())) {
            logoView.setVisibility(View.VISIBLE);
            logoView.setImageResource(R.drawable.ad_1);
        } else {
            logoView.setVisibility(View.GONE);
        }

        sourceView.setText(item.source);
        // A new listener per bind captures this item, so a click reports the card currently shown.
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.onClick(v, item);
            }
        });
    }

    public final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            int screenHeight = DensityUtil.getScreenHeight();
            int[] location = new int[2];
            Rect rect = new Rect();
            // getGlobalVisibleRect returns false when no part of the row is visible, which gives
            // height 0.
            double rectHeight = itemView.getGlobalVisibleRect(rect) ? rect.height() : 0;
            itemView.getLocationOnScreen(location);

            // All three must hold: some visible height, a top edge above the screen bottom, and
            // the view and its ancestors shown.
            if (rectHeight > 0 && location[1] < screenHeight && itemView.isShown()) {
                tracker.reportImpression();
                tracker.reportNativeAd();
                // 曝光事件需要停留一定时间后才可发出
                tracker.scheduleExposureTask(AdExperimentConfig.getInstance().getViewExposeTime() * 1000);
                itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            }
        }
    };

    public void recycle() {
        itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        image.releaseImage();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Coordinates are relative to the footer view that received the event, while the
                // width and height below are those of the whole row.
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                upTime = System.currentTimeMillis();
                AllClickParamData allClickParamData = new AllClickParamData()
                        .setDownX(downX)
                        .setDownY(downY)
                        .setUpX(upX)
                        .setUpY(upY)
                        .setWidth(itemView.getWidth())
                        .setHeight(itemView.getHeight())
                        .setStartTime(downTime)
                        .setEndTime(upTime);
                clickHandler.setClickParam(allClickParamData);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the footer still handles it and the
        // click listener set in bind fires.
        return false;
    }

}
