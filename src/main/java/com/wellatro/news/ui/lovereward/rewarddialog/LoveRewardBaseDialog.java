/*
 * Shared shell for the love reward dialogs. It inflates one fixed frame layout holding the lover
 * image and a close button, then asks the subclass for a child view, puts it in the content area
 * and initialises it. The window has a fixed width and a height scaled by screen density, and taps
 * outside it do not cancel it. Showing submits a 2501 report and the close button a 2502 report.
 * Both reports carry the subclass report card and a page code taken from the host activity.
 * updateNodeList loads up to seven progress nodes into a given progress view.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellatro.apidatasource.api.lovereward.response.TacitNode;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.dialog.BaseDialog;
import com.wellatro.news.ui.lovereward.datasource.TacitNodeOperator;
import com.wellatro.news.ui.lovereward.datasource.TacitProgressResponse;
import com.wellatro.news.ui.lovereward.presentation.rewardview.LoveRewardProgressView;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.lovereward.util.LoveRewardActionManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;

import java.util.List;

/**
 * Description: 情侣集卡活动：弹窗父级
 */
public abstract class LoveRewardBaseDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Assigned by initViews; updateWindow installs it as the window content, so it must already be
     * set whenever updateWindow runs.
     */
    public RelativeLayout mRootView;
    public YdNetworkImageView imageGirlFriend;
    public YdImageView mCloseBtn;
    public LinearLayout loveRewardChildContent;
    /**
     * Kept from the constructor; getContext prefers it over the base dialog context.
     */
    public Context context;

    public LoveRewardBaseDialog(Context context) {
        super(context, true);
        this.context = context;
        // Base height is 595 scaled by density; at a density of 3 this is 1785 pixels.
        updateWindow((int) (595 * getTargetDensity()));
    }

    /**
     * Width is fixed at 345 scaled by density (1035 pixels at density 3); only the height changes
     * between calls. Outside touches never cancel the dialog.
     */
    public final void updateWindow(int screentHeigth) {
        Window window = mDialog.getWindow();
        mDialog.getWindow().setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (345 * getTargetDensity());
        params.height = screentHeigth;
        window.setAttributes(params);
    }

    @Override
    public final View getContentView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.love_reward_dialog, null);
    }

    @Override
    public final void initViews(View root) {
        mRootView = (RelativeLayout) root;
        imageGirlFriend = mRootView.findViewById(R.id.iv_girl_friend);
        imageGirlFriend.withStrokeWidth(0);
        imageGirlFriend.withImageUrl(LoveActivityInfoUtil.getLoverImageUrl()).build();
        mCloseBtn = mRootView.findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(this);
        loveRewardChildContent = mRootView.findViewById(R.id.love_reward_child_content);
        // Cleared before adding, so the area holds only the subclass child view.
        loveRewardChildContent.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // A null child view skips both addView and initView; loadData still runs afterwards.
        View childContentView = getChildContentView(layoutInflater);
        if (childContentView != null) {
            loveRewardChildContent.addView(childContentView);
            initView(childContentView);
        }
        loadData();
    }

    public void updateNodeList(LoveRewardProgressView progress) {
        // Does nothing unless the home progress flag is set, and in that case the view is left as
        // it was.
        if (LoveActivityInfoUtil.homeInitCanShowProgress()) {
            TacitNodeOperator.getInstance().getTacitNodeList()
                    .subscribe(new ApiListenerWrapper<TacitProgressResponse>() {
                        @Override
                        public void onFail(Throwable e) {
                            super.onFail(e);
                            // On failure, any exception tip is shown and the progress view is
                            // hidden entirely.
                            LoveRewardActionManager.getInstance().showExceptionTips(false, e);
                            progress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess(TacitProgressResponse tacitResponse) {
                            super.onSuccess(tacitResponse);
                            // A response without success, or with a null list, leaves the progress
                            // view unchanged.
                            if (tacitResponse.success) {
                                List<TacitNode> tacitNodeList = tacitResponse.tacitNodeList;
                                if (tacitNodeList != null) {
                                    // Caps the display at seven nodes: a list of ten shows the
                                    // first seven, and a list of five shows all five.
                                    if (tacitNodeList.size() >= 7) {
                                        progress.setData(tacitNodeList.subList(0, 7));
                                    } else {
                                        progress.setData(tacitNodeList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();

                        }
                    });
        }
    }

    /**
     * Hook called at the end of initViews; empty by default.
     */
    public void loadData() {

    }

    public abstract int getReportCard();

    public abstract View getChildContentView(LayoutInflater inflater);

    public abstract void initView(View v);

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    /**
     * Empty here; subclasses that override it call super first.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn:
                getExtraParams(new Report.Builder(2502)
                        .card(getReportCard())
                        .page(getPage())
                        .extraParams("button", "closepopup"))
                        .submit();
                dismiss();
                break;
            default:
        }
    }

    /**
     * Submits the show report only after the dialog is displayed.
     */
    @Override
    public synchronized void show() {
        super.show();
        getExtraParams(new Report.Builder(2501)
                .card(getReportCard())
                .page(getPage()))
                .submit();
    }

    @Override
    public Context getContext() {
        if (context == null) {
            return super.getContext();
        }
        return context;
    }

    /**
     * Page code for reports: 17 inside NavibarHomeActivity, 34 inside NewsActivity, and 6006 for
     * any other context.
     */
    public int getPage() {
        if (getContext() instanceof NavibarHomeActivity) {
            return 17;
        } else if (getContext() instanceof NewsActivity) {
            return 34;
        }
        return 6006;
    }

    /**
     * Hook for subclasses to add report parameters; the default adds an empty key and value.
     */
    public Report.Builder getExtraParams(Report.Builder builder) {
        return builder.extraParams("", "");
    }

    /**
     * The window height becomes the base height plus a positive padding, or just the base height
     * otherwise. The child area height always adds the padding, even a negative one. Repeated
     * calls therefore grow the child area each time but the window only once. With density 3 and
     * padding 60, the window becomes 1845 pixels.
     */
    public void setLoveRewardChildContentHeight(int paddingBottom) {
        if (paddingBottom > 0) {
            updateWindow((int) (595 * getTargetDensity()) + paddingBottom);
        } else {
            updateWindow((int) (595 * getTargetDensity()));
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) loveRewardChildContent.getLayoutParams();
        params.height = params.height + paddingBottom;
        loveRewardChildContent.setLayoutParams(params);
    }


}
