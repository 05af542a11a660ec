/*
 * A tip variant whose geometry is set in every constructor: 20dp corner radius, a 210dp by
 * refresh_complete_rebang_position size, wrapped width, and text size 13. Its factory also marks
 * the tip as home when the group's fromId matches a fixed id, and a home tip ignores the fetched
 * group color.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.headertip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.wellatro.news.R;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.thor.presentation.IRefreshHeaderTipPresenter;

public class ReBangRefreshHeaderTip extends ChannelRefreshHeaderTip {

    // 是否是首页
    private boolean isHome;

    public ReBangRefreshHeaderTip(Context context) {
        super(context);
        initTipView();
    }

    public ReBangRefreshHeaderTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTipView();
    }

    /**
     * Home tips use a fixed paint value with white text. Other tips pass the fetched color on to
     * the base handling.
     */
    @Override
    public void onBackgroundColorFetch(int backgroundColor) {
        if (isHome) {
            super.setPaintAndTextColor(0x1effffff, Color.WHITE);
        } else {
            super.onBackgroundColorFetch(backgroundColor);
        }

    }

    public ReBangRefreshHeaderTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipView();
    }

    private void initTipView() {
        setPaintRadius(DensityUtil.dp2px(20));
        setTipViewWidthAndHeight(DensityUtil.dp2px(210), (int) ResourceUtil.getDimension(R.dimen.refresh_complete_rebang_position));
        setTipViewWrapWidth();
        setTextSize(13);
    }

    /**
     * Unlike createHeaderTipWithWrapContentHeight, this factory sets no layout params. isHome
     * stays false until after setPresenter returns, so any color fetch triggered before then takes
     * the non-home branch. The fromId comparison ignores case.
     */
    public static IRefreshHeaderTipPresenter.IRefreshHeaderTipView createReBangTipView(@NonNull Context context, @NonNull ChannelRefreshHeaderTipModel model) {
        ReBangRefreshHeaderTip tipView = new ReBangRefreshHeaderTip(context);

        ChannelRefreshHeaderTipPresenter presenter = new ChannelRefreshHeaderTipPresenter(model);
        presenter.setView(tipView);
        tipView.setPresenter(presenter);
        tipView.isHome = "g181".equalsIgnoreCase(model.group.fromId);
        return tipView;
    }

    @Override
    public void setPresenter(ChannelRefreshHeaderTipPresenter presenter) {
        super.setPresenter(presenter);
    }
}
