/*
 * Shows the right-hand side of a favorited audio item: a summary line, a "更新" timestamp, and a
 * "more" icon that opens the item's action menu. onBind stores the bean and action helper that the
 * click path later reads. Tapping the icon hands the item's sticky flag to the helper, which
 * reports back an action string. That string is routed to cancel-favorite (after a confirm
 * dialog), set-top or cancel-top, each keyed by the bean's favorite id.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMFavouriteViewActionHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 喜马收藏
 */
public class XiMaMyFMFavoriteRightPanel extends YdFrameLayout implements View.OnClickListener{

    /**
     * Last non-null bean passed to onBind; read for its sticky flag and favorite id when the menu
     * is used.
     */
    public XiMaFavoriteBean bean;

    public YdTextView mSummary;

    public YdTextView mUpdateTime;

    public YdImageView mMoreIcon;

    /**
     * Assigned in onBind right after bean, so a non-null helper implies a non-null bean; every
     * action checks it first.
     */
    public XiMaFMFavouriteViewActionHelper actionHelper;

    public XiMaMyFMFavoriteRightPanel(@NonNull Context context) {
        super(context);
        initWidgtes();
    }

    public XiMaMyFMFavoriteRightPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidgtes();
    }

    public XiMaMyFMFavoriteRightPanel(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgtes();
    }

    /**
     * Inflates the panel layout into this frame and wires the icon's click; the icon tint is
     * picked once from the night-mode setting at inflation and is not reapplied by this class.
     */
    public final void initWidgtes() {
        LayoutInflater.from(getContext()).inflate(R.layout.newstructure_xima_myfm_favorite_right_panel,this);
        mMoreIcon=findViewById(R.id.ll_more);
        mMoreIcon.setColorFilter(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.text5_night : R.color.text5));
        mSummary=findViewById(R.id.tv_summary);
        mUpdateTime=findViewById(R.id.tv_update_time);
        mMoreIcon.setOnClickListener(this);
    }

    /**
     * A null bean returns early and keeps the previously bound bean and helper. The time text is
     * convertNewsListTime's result followed by "更新".
     */
    public void onBind(XiMaFavoriteBean bean, XiMaFMFavouriteViewActionHelper presenter) {
        if (bean==null){
            return;
        }
        this.bean=bean;
        mSummary.setText(bean.favorite.mSummary);
        mUpdateTime.setText(String.format("%s更新", TimeUtil.convertNewsListTime(bean.favorite.mUpdateTs, ContextUtil.getContext(), 0L)));
        this.actionHelper=presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_more:
                onClickMore(v);
                break;
        }
    }

    /**
     * Action strings are matched case-insensitively. The helper is rechecked inside each callback
     * because they run later, after the menu or dialog closes.
     */
    public final void onClickMore(View v) {
        if (!checkPresenterValid()){
            return;
        }
        actionHelper.onClickMore(getContext(), bean.sticky, v, new XiMaFavouriteCancelAndToplUtil.OnXiMaFavouriteCancelAndTopListener() {
            @Override
            public void action(String action) {
                if (!checkPresenterValid()){
                    return;
                }
                if ("cancel_favorite".equalsIgnoreCase(action)) {
                    // Cancelling a favorite needs a second confirmation; cancelFavourite runs only
                    // from the dialog's realCancel.
                    XiMaFavouriteCancelAndToplUtil.showRealUnFavouriteDialog(getContext(), new XiMaFavouriteCancelAndToplUtil.OnXiMaFavouriteUnfavoriteLister() {
                        @Override
                        public void realCancel() {
                            if (checkPresenterValid()) {
                                actionHelper.cancelFavourite(getFavouriteId());
                            }
                        }
                    });
                }else if ("update".equalsIgnoreCase(action)){
                    if (checkPresenterValid()) {
                        actionHelper.setTop(getFavouriteId());
                    }
                }else if ("cancel_stop".equalsIgnoreCase(action)){
                    if (checkPresenterValid()) {
                        actionHelper.cancleTop(getFavouriteId());
                    }
                }
            }
        });
    }

    /**
     * Falls back to an empty string when no bean or favorite is bound.
     */
    private String getFavouriteId() {
        if (bean!=null && bean.favorite!=null){
            return bean.favorite.mFavoriteId;
        }
        return "";
    }

    public boolean checkPresenterValid(){
        return actionHelper!=null;
    }
}
