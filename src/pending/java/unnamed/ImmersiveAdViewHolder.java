/*
 * Base holder for full-screen immersive ad cards. onTouch records the touch-down and touch-up
 * points and times, and reportFullScreenClick sends a click built from those points. Third-party
 * cards go through clickWithCallback, and other cards go through performClick with an extra
 * click_type parameter. The view, presenter, listener and controller are set from outside, and
 * subclasses supply bindData.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.ui.content.video.vine.VineContract$Presenter;
import com.wellatro.news.ui.content.video.vine.VineContract$View;

import java.util.HashMap;
import com.wellatro.news.ui.content.video.vine.VineContract;

public abstract class ImmersiveAdViewHolder<T> extends BaseHolder implements View.OnTouchListener {

    public VineContract$View vineView;
    public VineContract$Presenter presenter;

    public AdClickListener clickListener;
    public ThirdAdController playerController;

    /**
     * -999 marks a point not yet captured. It stays until onTouch records a touch, so a report
     * sent before any touch carries -999.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public AdvertisementCard card;

    public long downTime;
    public long upTime;

    public void onAttach() {}
    public void onDetach() {}

    public abstract void bindData(T card);

    /**
     * Does nothing for a null card. Otherwise the last recorded down and up points, plus percent
     * and time, form the click parameters.
     */
    public void reportFullScreenClick(AdvertisementCard card, int percent, int time) {
        if (card == null) {
            return;
        }

        Context context = itemView.getContext();
        AllClickParamData allClickParam = new AllClickParamData(downX, downY, upX, upY, percent, time)
                .setClickType("full_screen_immersive");
        // Third-party cards get an ad view built from the same click parameters and are sent
        // through clickWithCallback.
        if (ThirdAdData.isThirdAd(card)) {
            AdClickHandler2.create(card).clickWithCallback(itemView.getContext(), ThirdAdViewFactory.createAdView(context, card, allClickParam));
        } else {
            HashMap<String, String> extraReportParams = new HashMap<>();
            extraReportParams.put("click_type", "full_screen_immersive");
            AdClickHandler2.create(card).performClick(context, extraReportParams, allClickParam);
        }
    }

    public ImmersiveAdViewHolder(View itemView) {
        super(itemView);
    }

    public ImmersiveAdViewHolder(Context context) {
        super(context);
    }

    public void setView(VineContract$View view) {
        this.vineView = view;
    }

    public void setClickListener(AdClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPresenter(VineContract$Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing without a controller. Otherwise the controller is reset before it receives the
     * card field, so it starts from a cleared state.
     */
    public void refreshPlayer() {
        if (playerController != null) {
            playerController.reset();
            playerController.setAdCard(card);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN and ACTION_UP are recorded, so moves and cancels leave the stored
        // points alone. After a cancel, the up point still belongs to an earlier touch.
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
        // do not consume touch event
        return false;
    }
}
