/*
 * Builds a popup panel from an inflated layout with a title, a pager, a close button and a link
 * button. Closing is handed to the listener given to setCloseLoveRewardViewListener. The link
 * button opens URL in an in-app web page when URL is non-empty. Both buttons submit a report
 * tagged with their own button name. The view registers with the default EventBus while attached
 * to a window and unregisters on detach, and its subscriber method has an empty body.
 */
package com.wellatro.news.ui.lovereward.presentation.rewardview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.report.Report;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveRewardHomeView extends LinearLayout {

    public TextView loveRewardHomeTitle;
    public ViewPager viewPager;
    public ImageView closeView;
    public TextView goJsView;
    public ArrayList<LoveRewardProgressView> mList = new ArrayList<>();
    public CloseLoveRewardViewListener mCloseLoveRewardViewListener;
    public LoveRewardViewVisibleListener mLoveRewardViewVisibleListener;
    /**
     * Target of the link button; when it is null or empty, a tap only submits the report.
     */
    public String URL;
    public boolean isSuccess;

    public LoveRewardHomeView(Context context) {
        super(context);
        initView(context);
    }

    public LoveRewardHomeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoveRewardHomeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws on register if a class has no @Subscribe method, so the empty
        // onEventMainThread below is what lets this call succeed.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the register call, so the bus drops its reference once the view leaves the
        // window.
        EventBus.getDefault().unregister(this);
    }

    public void initView(Context context) {
        // Inflating with this view as root adds the layout's views as children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.item_love_reward_home_view, this);
        loveRewardHomeTitle = (TextView) findViewById(R.id.love_reward_home_title);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        closeView = (ImageView) findViewById(R.id.close_view);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setCloseLoveRewardViewListener must be called
                // before the user can tap close.
                mCloseLoveRewardViewListener.onCloseLoveRewardView();
                // The report is sent after the listener runs, with button set to closepopup so it
                // can be told apart from the link button's activity report.
                new Report.Builder(2502)
                        .card(6527)
                        .page(17)
                        .extraParams("button","closepopup")
                        .submit();
            }
        });

        goJsView = (TextView) findViewById(R.id.go_js_view);
        goJsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty URL no page opens, but the report below is still submitted.
                if (!TextUtils.isEmpty(URL)){
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                            .url(URL)
                            .toolbarType("top").title(("")));
                }
                new Report.Builder(2502)
                        .card(6527)
                        .page(17)
                        .extraParams("button","activity")
                        .submit();
            }
        });

    }

    public void setCloseLoveRewardViewListener(CloseLoveRewardViewListener listener) {
        mCloseLoveRewardViewListener = listener;
    }

    public interface CloseLoveRewardViewListener {
        void onCloseLoveRewardView();
    }

    public void setLoveRewardViewVisibleListener(LoveRewardViewVisibleListener listener) {
        mLoveRewardViewVisibleListener = listener;
    }

    /**
     * Marker interface with no methods; the stored listener is never invoked by this class.
     */
    public interface LoveRewardViewVisibleListener {

    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Receives IBaseEvent posts on the main thread and ignores them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {

    }

}
