/*
 * Base for the vine list item holders. It keeps the view and presenter the list hands it, records
 * where and when a touch went down and came up on the item, and uses those points when an ad card
 * is opened. onTouch must see the down and up events before doAction runs, or the click parameters
 * carry the -999 start values. updateAdReports rebinds the report manager to the current ad card.
 * onAttach and onDetach are empty hooks for subclasses.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.content.video.vine.VineContract;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VineCardViewActionHelper;

import java.util.HashMap;

public abstract class VineBaseHolder<T> extends BaseHolder implements View.OnTouchListener {

    public VineContract.View mView;
    public VineContract.Presenter mPresenter;
    //は Down event locates x.は
    public int downX = -999;
    //は Down event locates y.は
    public int downY = -999;
    //は Lift up the event position x.は
    public int upX = -999;
    //は Lift the event position y.は
    public int upY = -999;
    public long startTime;
    public long endTime;
    public AdvertisementCard mAdCard;
    public ViewReportManager viewReportManager;
    public VineCardViewActionHelper mActionHelper;

    public VineBaseHolder(Context context) {
        super(context);
    }

    public VineBaseHolder(View itemView) {
        super(itemView);
    }

    public void setView(VineContract.View view) {
        this.mView = view;
    }

    public void setPresenter(VineContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public void setActionHelper(VineCardViewActionHelper actionHelper) {
        this.mActionHelper = actionHelper;
    }

    /**
     * Cancels any pending view events before binding mAdCard, so a holder reused for another card
     * starts with none queued. Nothing happens while no report manager has been set.
     */
    public void updateAdReports() {
        if (viewReportManager != null) {
            viewReportManager.cancelAllAdViewEvent();
            viewReportManager.setAdCard(mAdCard);
        }
    }

    /**
     * Only records positions and times. Positions are relative to itemView, whichever hooked view
     * got the touch. Returning false leaves the event unconsumed, so the view's own click and
     * scroll handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Subtracting the item's screen origin from the raw coordinates gives points relative to
        // the item. With the item at (0, 200) on screen, a press at raw (150, 650) stores downX
        // 150 and downY 450.
        int[] loc = new int[2];
        itemView.getLocationOnScreen(loc);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX() - loc[0];
                downY = (int) event.getRawY() - loc[1];
                startTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                upX = (int) event.getRawX() - loc[0];
                upY = (int) event.getRawY() - loc[1];
                endTime = System.currentTimeMillis();
                break;
        }
        return false;
    }

    /**
     * A null card returns before anything opens. Width and height go into the click parameters
     * together with the last recorded down and up points.
     */
    public void doAction(AdvertisementCard card, int width, int height) {
        if (card == null) {
            return;
        }

        Context context = itemView.getContext();
        AllClickParamData clickParam = new AllClickParamData(downX, downY, upX, upY, width, height)
                .setClickType("full_screen_immersive");
        // Third-party ads open through the interceptor built from the click parameters. Other ads
        // open the landing page and also send the click type as an extra parameter.
        if (ThirdAdData.isThirdAd(card)) {
            AdActionHelper.newInstance(card).openThirdAdLandingPage(itemView.getContext(), ThirdAdInterceptorFactory.getThirdAdInterceptor(context, card,
                    clickParam));
        } else {
            HashMap<String, String> extraParams = new HashMap<>();
            extraParams.put("click_type", "full_screen_immersive");
            AdActionHelper.newInstance(card).openLandingPage(context, extraParams, clickParam);
        }
    }

    public abstract void setData(T data);

    /**
     * Empty hooks. VineImageHolder overrides both and calls through after its own work.
     */
    public void onAttach() {

    }

    public void onDetach() {
    }

}
