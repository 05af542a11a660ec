/*
 * Base RecyclerView holder for ad cards; subclasses supply bindSubView. The constructor looks up
 * optional child views, each null-checked before use, and registers the holder as click and touch
 * listener. bind resets the exposure reporter and fills the title, source, count, ad tag and
 * third-party logo around the subclass hook. onTouch stores the last down and up positions and
 * times, which buildClickParams passes to the click handler when openAd runs. onClick reports
 * exposure first, then opens the dislike menu for the toggle button or the ad otherwise, and
 * sticky DownloadEvents from EventBus are forwarded to AdDownloadEventHandler.
 */
package unnamed;

import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

public abstract class AdViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, AdItemView, View.OnTouchListener {

    public TextView titleView;
    public TextView sourceView;
    public TextView countView;
    public TextView tagView;
    public final ImageView thirdAdLogo;
    public View middleDivider;
    public View bottomDivider;
    public final View toggleButton;
    /**
     * Created lazily by getClickHandler and then reused, being pointed at each newly bound card.
     */
    public AdClickHandler2 clickHandler;
    public AdvertisementCard adData;
    /**
     * One controller per holder. It is also stored as the item view's ad_view_report tag and is
     * reset at the start of every bind.
     */
    public ThirdAdController reporter;
    /**
     * Holder-level switch, separate from adData.noAdTag. When true, bind still shows the tag text
     * but skips its text size, background and flag color styling.
     */
    public boolean noAdTag;
    public String fromPage;

    public long downTime;
    public long upTime;
    /**
     * -999 means no touch has been recorded yet. bind does not reset these, so a click without a
     * fresh touch reports the previous touch's values.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;

    public boolean expanded;
    public boolean clicked;

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public AdViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnTouchListener(this);
        this.reporter = new ThirdAdController();
        itemView.setTag(R.id.ad_view_report, reporter);

        titleView = (TextView) itemView.findViewById(R.id.title);
        tagView = (TextView) itemView.findViewById(R.id.tag);
        sourceView = (TextView) itemView.findViewById(R.id.source);
        middleDivider = itemView.findViewById(R.id.middleDivider);
        bottomDivider = itemView.findViewById(R.id.bottomDivider);
        thirdAdLogo = (ImageView) itemView.findViewById(R.id.third_ad_logo);
        if (sourceView != null) {
            // This 12f size is replaced at the first bind, which applies whatever
            // getSourceTextSize returns.
            sourceView.setTextSize(FontScaleManager.unscale(12f));
        }
        countView = (TextView) itemView.findViewById(R.id.txtCount);
        if (countView != null) {
            countView.setTextSize(FontScaleManager.unscale(12f));
        }
        toggleButton = itemView.findViewById(R.id.btnToggle);
        if (toggleButton != null) {
            toggleButton.setOnClickListener(this);
        }
    }

    /**
     * 设置是否显示title和内容图片的分割线
     */
    @Override
    public void setMiddleDividerVisible(boolean visible) {
        if (middleDivider == null) {
            return;
        }

        if (visible) {
            middleDivider.setVisibility(View.VISIBLE);
        } else {
            middleDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 设置是否显示文章底部分割线
     */
    @Override
    public void setBottomDividerVisible(boolean visible) {
        if (bottomDivider == null) {
            return;
        }

        if (visible) {
            bottomDivider.setVisibility(View.VISIBLE);
        } else {
            bottomDivider.setVisibility(View.GONE);
        }
    }

    /**
     * 处理广告的跳转.
     */
    public AdClickHandler2 getClickHandler(AdvertisementCard ad) {
        // The first call creates the handler for this ad; later calls retarget the same instance
        // through setAdCard.
        if (clickHandler == null) {
            clickHandler = AdClickHandler2.create(ad);
        } else {
            clickHandler.setAdCard(ad);
        }
        return clickHandler;
    }

    public AllClickParamData buildClickParams() {
        AllClickParamData paramData = new AllClickParamData();
        // Width and height are read at click time. Coordinates are relative to the item view, as
        // recorded by onTouch.
        return paramData.setDownX(downX)
                .setDownY(downY)
                .setUpX(upX)
                .setUpY(upY)
                .setWidth(itemView.getWidth())
                .setHeight(itemView.getHeight())
                .setStartTime(downTime)
                .setEndTime(upTime);
    }

    /**
     * 获取字体大小
     */
    public float getSourceTextSize() {
        return FontScaleManager.unscale(11f);
    }

    public abstract void bindSubView();

    public int getFlagColor() {
        // A missing or unparseable flagColor falls back to white, which bind treats as no custom
        // color, so "#FFFFFF" is not applied either.
        if (!TextUtils.isEmpty(adData.flagColor)) {
            try {
                return Color.parseColor(adData.flagColor);
            } catch (Exception e) {
                LogUtils.d("AdvertisementLog", "Can't parse color : "
                        + adData.flagColor + " for AdCard " + adData);
            }
        }
        return Color.WHITE;
    }

    /**
     * bind数据
     */
    @Override
    public void bind(AdvertisementCard adData, String fromPage) {
        // The reporter is reset before it takes the new card, so exposure state from the ad
        // previously bound to this recycled holder does not carry over.
        reporter.reset();
        reporter.setAdCard(adData);
        this.adData = adData;
        adData.startAppStoreStatus = -1;
        this.fromPage = fromPage;
        // The card becomes the view's plain (unkeyed) tag; the reporter stays under its own key.
        itemView.setTag(adData);

        if (toggleButton != null) {
            if (isSpecialTemplate()) {
                toggleButton.setVisibility(View.VISIBLE);
            } else {
                toggleButton.setVisibility(View.GONE);
            }
        }

        if (sourceView != null) {
            sourceView.setTextSize(getSourceTextSize());
            // Cleared first, so a whitespace-only source such as "  " leaves empty text instead of
            // the previous ad's source.
            sourceView.setText("");
            if (!TextUtils.isEmpty(this.adData.getSource()) && !TextUtils.isEmpty(this.adData.getSource().trim())) {
                sourceView.setText(this.adData.getSource());
            }
        }

        if (titleView != null) {
            // The title wins and the summary is the fallback; the view is hidden only when both
            // are empty.
            if (!TextUtils.isEmpty(adData.title)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(adData.title);
            } else if (!TextUtils.isEmpty(this.adData.summary)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(this.adData.summary);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }

        // Hidden when actionDescription is empty, so a recycled holder keeps no count from the
        // previous bind.
        if ((countView != null) && !TextUtils.isEmpty(this.adData.actionDescription)) {
            countView.setText(this.adData.actionDescription);
            countView.setVisibility(View.VISIBLE);
        } else if (countView != null) {
            countView.setVisibility(View.GONE);
        }

        // Runs after title, source and count are filled but before the ad tag and logo, so those
        // later steps override anything the subclass sets on them.
        bindSubView();

        if (tagView != null) {
            if (adData.noAdTag) {
                tagView.setVisibility(View.GONE);
                // The source's left padding is 0 without a tag and 9 dp with one; density 3.0, for
                // example, gives 27 px.
                if (sourceView != null) {
                    sourceView.setPadding(0, sourceView.getPaddingTop(),
                            sourceView.getPaddingRight(), sourceView.getPaddingBottom());
                }
            } else {
                tagView.setVisibility(View.VISIBLE);
                if (sourceView != null) {
                    sourceView.setPadding((int) (DensityUtil.getDensity() * 9.0f),
                            sourceView.getPaddingTop(), sourceView.getPaddingRight(),
                            sourceView.getPaddingBottom());
                }
                // An empty adTag is replaced by the default string and written back into the card,
                // so later binds see it as set.
                adData.adTag = TextUtils.isEmpty(adData.adTag) ? itemView.getResources()
                        .getString(R.string.ad_default_tag) : adData.adTag;
                tagView.setText(adData.adTag);

                if (!noAdTag) {
                    // In this mode the tag gets size 11, no padding, wrap-content width and
                    // match-parent height, and applyTagBackground removes its background.
                    // Otherwise it gets size 9 and a stroked background.
                    if (AppConfig3.isAlwaysEnabled()) {
                        tagView.setTextSize(FontScaleManager.unscale(11));
                        tagView.setPadding(0, 0, 0, 0);
                        ViewGroup.LayoutParams params = tagView.getLayoutParams();
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        tagView.setLayoutParams(params);
                    } else {
                        tagView.setTextSize(FontScaleManager.unscale(9));
                    }
                    applyTagBackground();

                    // make sure set it after reset the background
                    if (getFlagColor() != Color.WHITE) {
                        tagView.setTextColor(getFlagColor());
                    }
                }
            }
        }

        // Tencent is checked before Baidu, so a card matching both shows the Tencent logo; any
        // other card hides the logo.
        if (ThirdAdData.isTencentAd(adData) && thirdAdLogo != null) {
            thirdAdLogo.setVisibility(View.VISIBLE);
            thirdAdLogo.setImageResource(R.drawable.ad_tencent_logo);
        } else if (ThirdAdData.isBaiDuAd(adData) && thirdAdLogo != null) {
            thirdAdLogo.setVisibility(View.VISIBLE);
            thirdAdLogo.setImageResource(R.drawable.ad_baidu_logo);
        } else if (thirdAdLogo != null) {
            thirdAdLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Expects the ad_dynamic_tag drawable to be a GradientDrawable. mutate() gives this view its
     * own drawable state, so the 1 px flag-colored stroke does not change other views using the
     * same resource.
     */
    public final void applyTagBackground() {
        // dynamic update the color of background
        Drawable bg = itemView.getResources().getDrawable(R.drawable.ad_dynamic_tag).mutate();
        GradientDrawable gg = (GradientDrawable) bg;
        if (AppConfig3.isAlwaysEnabled()) {
            gg = null;
        } else {
            gg.setStroke(1, getFlagColor());
        }
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            tagView.setBackground(gg);
        } else {
            tagView.setBackgroundDrawable(gg);
        }
    }

    public final boolean isSpecialTemplate() {
        // With no card bound the template is -1, which is not in the list, so the result is false.
        int template = adData == null ? -1 : adData.getTemplate();

        return template == 103
                || template == 104
                || template == 121
                || template == 122
                || template == 124
                || template == 125
                || template == 126
                || template == 131
                || template == 140;
    }


    /**
     * 当广告recycle(退出视野)的时候，需要做的上报工作
     */
    public void recycle() {
        // Sends both exposure reports; onClick calls this before acting on the click.
        reporter.reportExposure();
        reporter.reportTencentExposure();
    }


    @Override
    public void onClick(View v) {
        recycle();

        // Only the toggle button opens the menu; a click on the item view opens the ad.
        if (v.getId() == R.id.btnToggle) {
            showMoreMenu(toggleButton);
        } else {
            openAd();
        }
    }

    public final void showMoreMenu(View v) {
        final BottomSheetFragmentMenu2 menu = new BottomSheetFragmentMenu2();
        menu.show(v.getContext(), adData,
                v, new OnBadFeedbackReasonListener<TitledItem2>() {
                    @Override
                    public void onReason(TitledItem2 item) {
                        // On a chosen reason, the ad id is recorded as deleted and an
                        // AdEventWrapper is posted. The dislike report is sent only when the item
                        // asks for it.
                        FloatingAdManager.getInstance().addDeletedId(adData.getAid());
                        EventBus.getDefault().post(new AdEventWrapper(adData));

                        if (item.shouldReport()) {
                            AdEventReporter.reportDislike(adData, item.getReason(), item.getTitle());
                        }
                    }
                });
    }

    /**
     * Sticky delivery hands over the last DownloadEvent posted before registration, and removing
     * it afterwards stops later subscribers from receiving it again. Other IBaseAdEvent types are
     * ignored, and their sticky copies are left in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof DownloadEvent) {
            onDownloadEvent(((DownloadEvent) event));
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public void onDownloadEvent(DownloadEvent downloadEvent) {
        AdDownloadEventHandler.handle(adData, downloadEvent);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the touch still reaches the click listener; move and cancel events
        // change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_UP:
                upX = (int) event.getX();
                upY = (int) event.getY();
                upTime = System.currentTimeMillis();
                break;
        }

        return false;
    }


    /**
     * 打开广告
     */
    public void openAd() {
        // Third-party ads go through clickWithCallback with a view built by ThirdAdViewFactory;
        // all others use performClick with no view.
        if (ThirdAdData.isThirdAd(adData)) {
            getClickHandler(adData).clickWithCallback(itemView.getContext(),
                    ThirdAdViewFactory.createAdView(itemView.getContext(), adData, buildClickParams()));
        } else {
            getClickHandler(adData).performClick(itemView.getContext(), null, buildClickParams());
        }
    }
}
