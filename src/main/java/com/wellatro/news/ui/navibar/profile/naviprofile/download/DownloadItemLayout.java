/*
 * Shows one ad app download as a row with a source label, a progress button and a delete button.
 * onBindData attaches the AdvertisementCard. The row registers with EventBus while attached,
 * updates the button from DownloadEvents that match the card's package, and asks its
 * removeListener to drop the row. That happens on delete, or when an event arrives with status
 * 102.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.download;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.download.AdDownloadUtil;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadItemLayout extends YdRelativeLayout implements View.OnClickListener {
    public AdvertisementCard mAdCard;
    public TextView source;
    public AdDownloadBtnWrapper adDownloadBtn;
    public DownloadViewHolder.AdDownloadLineRemoveListener removeListener;

    public DownloadItemLayout(Context context) {
        super(context);
        init();
    }


    public DownloadItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DownloadItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the row layout into this view itself. The progress button is wrapped in
     * AdDownloadBtnWrapper, which onBindData and the event handler then drive.
     */
    public final void init() {
        inflate(getContext(), R.layout.download_manager_line_item, this);

        AdDownloadProgressButton adDownloadProgressButton = (AdDownloadProgressButton) findViewById(R.id.download_line_progress);
        adDownloadBtn = new AdDownloadBtnWrapper(adDownloadProgressButton);

        source = findViewById(R.id.txt_source);
        findViewById(R.id.ad_delete_btn).setOnClickListener(this);
    }

    /**
     * Registration follows window attachment so that detached or recycled rows stop getting
     * events. The isRegistered check avoids EventBus rejecting a second registration of the same
     * subscriber.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Requires onBindData to have run, since mAdCard is read. The row is removed whether or not a
     * cancel was needed.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ad_delete_btn) {
            // cancel a download that is started or in progress
            if (mAdCard.getDownloadStatus() == 2 || mAdCard.getDownloadStatus() == 4) {
                AdDownloadUtil.cancelDownload(getContext(), mAdCard, 3);
            }
            if (removeListener != null) {
                removeListener.onLineRemove();
            }
        }
    }

    /**
     * Binds the card to the download button with the profile page tag; the card is also kept for
     * the click and event handlers.
     */
    public void onBindData(@NonNull AdvertisementCard advertisementCard) {
        mAdCard = advertisementCard;
        source.setText(advertisementCard.getSource());
        adDownloadBtn.bindData(advertisementCard, null, 3);
        adDownloadBtn.setPage("profile");

    }

    public void setAdDownloadLineRemoveListener(DownloadViewHolder.AdDownloadLineRemoveListener adDownloadLineRemoveListener) {
        removeListener = adDownloadLineRemoveListener;
    }


    /**
     * Sticky, so the latest event is delivered as soon as the row registers. mAdCard must
     * therefore be bound before the view is attached. Events for other packages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(IBaseAdEvent e) {
        if (e instanceof DownloadEvent) {
            DownloadEvent event = (DownloadEvent) e;
            if (TextUtils.equals(event.packageName, mAdCard.getPackageName())) {
                AdDownloadEventHelper.dealWithDownloadEvent(mAdCard, adDownloadBtn, event);
                if (event.status == 102) {
                    if (removeListener != null) {
                        removeListener.onLineRemove();
                    }
                }
            }
        }


    }
}
