/*
 * Card that shows four recommended media accounts at a time, drawn from a WeMediaCard.ItemPool,
 * with a header refresh control that pulls the next four from the same pool. Child views and
 * listeners are looked up on the first setData call. That first call also resets the pool and
 * fills the slots, while later calls only swap the pool reference. A tap on a slot passes its
 * tagged item to the OnWeMediaAction set by the host, or to a toast fallback when none was given.
 */
package com.jalrelia.wellatro.ui.explore.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;

import unnamed.ToastUtil;
import unnamed.WeMediaCard;
import com.wellatro.report.ReportProxy;

public class ExploreCardWeMedia extends LinearLayout {

    /**
     * Parallel arrays: slot i uses imageViews[i], textViews[i] and iconFrames[i], and the frame
     * carries the slot's item as its tag.
     */
    private YdNetworkImageView[] imageViews = new YdNetworkImageView[4];
    private TextView[] textViews = new TextView[4];
    private View[] iconFrames = new View[4];
    private View headerView;
    private View refreshView;
    private WeMediaCard.ItemPool weMediaData;
    private TextView titleView;
    private Boolean initialized = false;
    private OnWeMediaAction weMediaAction = defaultAction;
    /**
     * Cleared after the first load, so rebinding does not replace the items already on screen.
     */
    private boolean needsLoad = true;

    public ExploreCardWeMedia(Context context) {
        super(context);
    }

    public ExploreCardWeMedia(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExploreCardWeMedia(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExploreCardWeMedia(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        if (initialized) {
            return;
        }
        initialized = true;
        headerView = findViewById(R.id.wemediaHeader);
        titleView = (TextView) headerView.findViewById(R.id.title);
        refreshView = headerView.findViewById(R.id.refresh);
        refreshView.setOnClickListener(refreshClickListener);

        imageViews[0] = (YdNetworkImageView) findViewById(R.id.wemediaImage1);
        imageViews[1] = (YdNetworkImageView) findViewById(R.id.wemediaImage2);
        imageViews[2] = (YdNetworkImageView) findViewById(R.id.wemediaImage3);
        imageViews[3] = (YdNetworkImageView) findViewById(R.id.wemediaImage4);

        textViews[0] = (TextView) findViewById(R.id.wemediaText1);
        textViews[1] = (TextView) findViewById(R.id.wemediaText2);
        textViews[2] = (TextView) findViewById(R.id.wemediaText3);
        textViews[3] = (TextView) findViewById(R.id.wemediaText4);

        iconFrames[0] = findViewById(R.id.frameIcon1);
        iconFrames[0].setOnClickListener(iconClickListener);
        iconFrames[1] = findViewById(R.id.frameIcon2);
        iconFrames[1].setOnClickListener(iconClickListener);
        iconFrames[2] = findViewById(R.id.frameIcon3);
        iconFrames[2].setOnClickListener(iconClickListener);
        iconFrames[3] = findViewById(R.id.frameIcon4);
        iconFrames[3].setOnClickListener(iconClickListener);
    }

    private void loadItems(boolean reload) {
        // reload restarts the pool from its beginning, while refresh passes false to continue. For
        // example, after items 1 to 4 a refresh shows the next four items the pool's next()
        // yields.
        if (reload) {
            weMediaData.reset();
        }
        for (int iconCount = 0; iconCount < 4; iconCount++) {
            WeMediaCard.Item item = weMediaData.next();
            // The item's fields are read directly, so next() must return an item for all four
            // slots.
            imageViews[iconCount].setImageUrl(item.imageUrl, 2, true);
            textViews[iconCount].setText(item.name);
            iconFrames[iconCount].setTag(item);
        }
    }

    public void setData(WeMediaCard.ItemPool weMediaData) {
        initViews();
        titleView.setText(getResources().getString(R.string.we_media_recommendation));
        this.weMediaData = weMediaData;
        if (needsLoad) {
            loadItems(true);
            this.needsLoad = false;
        }
    }

    View.OnClickListener refreshClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Shows the next four items, spins the refresh icon once about its centre over 300 ms,
            // and logs the tap.
            loadItems(false);
            ImageView iconView = (ImageView) refreshView.findViewById(R.id.imgRefresh);
            float centery = iconView.getHeight() / 2.0F;
            float centerx = iconView.getWidth() / 2.0F;
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, centerx, centery);
            rotateAnimation.setDuration(300);
            iconView.startAnimation(rotateAnimation);
            ReportProxy.logEvent(null, "clickWemediaInExploreNew");
        }
    };

    View.OnClickListener iconClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            WeMediaCard.Item weMediaItem = (WeMediaCard.Item) v.getTag();
            // Before the first load the frames carry no tag, so taps on them are ignored.
            if (weMediaItem != null) {
                weMediaAction.onAction(weMediaItem);
            }
        }
    };

    public void setWeMediaAction(OnWeMediaAction action) {
        // A null action is ignored and the current one is kept.
        if (action != null) {
            weMediaAction = action;
        }
    }

    /**
     * Shared fallback used until the host supplies its own action; it only shows a toast.
     */
    static OnWeMediaAction defaultAction = new OnWeMediaAction() {
        @Override
        public void onAction(WeMediaCard.Item weMediaItem) {
            ToastUtil.showToast("Host must implement OnWeMediaAction method to use WeMediaItem ", false);
        }
    };

    public interface OnWeMediaAction {
        public void onAction(WeMediaCard.Item weMediaItem);
    }

}
