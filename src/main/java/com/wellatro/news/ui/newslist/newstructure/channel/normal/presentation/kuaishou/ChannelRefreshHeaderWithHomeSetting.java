/*
 * Builds a pull-to-refresh header that also holds a home-setting card: a title, a close icon and a
 * button that shows either text or a progress bar. The header forwards close and button taps to
 * its IChannelRefreshHeaderWithHomeSettingPresenter, and the presenter calls back through setView
 * and setHomeSettingViewHidden. The static factory method links view and presenter to each other.
 * The card's height counts as exposed only while the card is visible. Hiding the card waits until
 * the refresh layout seen in the latest state change has scrolled to the top.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.refreshcomponent.ColorfulFrameRefreshHeader;
import com.wellatro.refreshlayout.RefreshLayout;
import com.wellatro.refreshlayout.RefreshState;
import com.wellatro.refreshlayout.header.IRefreshHeaderExtend;

public class ChannelRefreshHeaderWithHomeSetting extends ColorfulFrameRefreshHeader implements
        IChannelRefreshHeaderWithHomeSettingPresenter.IChannelHeaderWithHomeSettingView,
        IRefreshHeaderExtend {

    private View homeSettingView;
    private IChannelRefreshHeaderWithHomeSettingPresenter presenter;
    private TextView title;
    private ImageView close;
    private FrameLayout button;
    private TextView textView;
    private ProgressBar progressbar;
    private RefreshLayout refreshLayout;

    public ChannelRefreshHeaderWithHomeSetting(Context context) {
        super(context);
    }

    public ChannelRefreshHeaderWithHomeSetting(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelRefreshHeaderWithHomeSetting(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateView(Context context) {
        // Inflates the header's layout resource into this view and attaches it, so that the ids
        // looked up in initView resolve inside this header.
        LayoutInflater.from(getContext()).inflate(2131560093, this, true);
    }

    public void setPresenter(IChannelRefreshHeaderWithHomeSettingPresenter presenter) {
        // The base header gets the presenter too, while this class keeps its own typed reference,
        // which the click listeners use to reach clickClose and clickHomeSetting.
        super.setPresenter(presenter);
        this.presenter = presenter;
    }

    @Override
    public void initView() {
        // Runs the base setup before looking up the card's child views.
        super.initView();

        homeSettingView = findViewById(R.id.card_home_setting_container);
        title = findViewById(R.id.title);
        close = findViewById(R.id.close);
        button = findViewById(R.id.button);
        textView = findViewById(R.id.text);
        progressbar = findViewById(R.id.progressbar);

        title.setText(getResources().getString(2131886329));

        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks go straight to the presenter field, so setPresenter must have run before
                // the user can tap the card.
                presenter.clickClose(v);
            }
        });

        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.clickHomeSetting(v);
            }
        });
    }

    @Override
    public int getExposeHeight() {
        // Example: a visible card measured at 120 px gives 120, and a card set to GONE gives 0
        // whatever its last measured height was.
        return homeSettingView.getVisibility() == View.VISIBLE ? homeSettingView.getMeasuredHeight() : 0;
    }

    /**
     * Of the three expose flags, only showExposeOnAddToRefreshLayout answers true.
     */
    @Override
    public boolean alwaysShowExpose() {
        return false;
    }

    @Override
    public boolean showExposeAfterRefreshComplete() {
        return false;
    }

    @Override
    public boolean showExposeOnAddToRefreshLayout() {
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Remembers the layout driving this header so that setHomeSettingViewHidden can scroll it
        // later; at least one state change must arrive before the card can be hidden.
        this.refreshLayout = refreshLayout;
        super.onStateChanged(refreshLayout, oldState, newState);
    }

    /**
     * Creates a full-width, wrap-content header and builds its presenter from the model. It links
     * the two both ways and returns the header through the view interface.
     */
    public static IChannelRefreshHeaderWithHomeSettingPresenter.IChannelHeaderWithHomeSettingView createBothTranslateHeaderWithWrapContentHeight(@NonNull Context context, @NonNull ChannelRefreshHeaderWithHomeSettingModel model) {
        ChannelRefreshHeaderWithHomeSetting normalRefreshHeader = new ChannelRefreshHeaderWithHomeSetting(context);
        normalRefreshHeader.getView().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ChannelRefreshHeaderWithHomeSettingPresenter presenter = new ChannelRefreshHeaderWithHomeSettingPresenter(model);
        // Both links are needed: the presenter drives the view's progress and hiding, and the view
        // forwards clicks to the presenter.
        presenter.setView(normalRefreshHeader);
        normalRefreshHeader.setPresenter(presenter);
        return normalRefreshHeader;
    }

    @Override
    public void setHomeSettingViewHidden() {
        // The card is not removed at once; it is set to GONE in the scroll callback, after the
        // layout has reached the top.
        refreshLayout.scrollToTop(new RefreshLayout.ScrollToTopCallback() {
            @Override
            public void onFinish() {
                homeSettingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void setView(boolean isProgressing) {
        // Text and progress bar always swap: true shows only the progress bar, false only the
        // text. INVISIBLE keeps both children in the layout, so the button does not change size.
        textView.setVisibility(isProgressing ? View.INVISIBLE : View.VISIBLE);
        progressbar.setVisibility(isProgressing ? View.VISIBLE : View.INVISIBLE);
    }
}
