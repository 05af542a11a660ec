/*
 * Frames second-level reward dialogs: the constructor fixes the window width and blocks
 * outside-touch cancel, and initViews builds the shared frame, loads the lover image, wires close,
 * inserts the subclass's child view and then calls initView and loadData in that order. show and
 * onDismiss send the exposure and close reports, and each subclass supplies the report card and
 * can add extra parameters.
 */
package com.wellatro.news.ui.lovereward.rewarddialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.dialog.BaseDialog;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;

public abstract class LoveRewardSecondLevelBaseDialog extends BaseDialog implements View.OnClickListener {
    public Context context;
    public YdNetworkImageView imageGirlFriend;
    public LinearLayout loveRewardChildContent;
    public YdImageView mCloseBtn;

    public LoveRewardSecondLevelBaseDialog(Context context) {
        // mDialog and mRootView are used right after super returns, so the parent constructor must
        // already have created them.
        super(context, true);
        this.context = context;
        Window mWindow = mDialog.getWindow();
        mDialog.getWindow().setContentView(mRootView);
        mDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // The width scales with target density; e.g. a density of 3.0 gives 1035 px.
        params.width = (int) (345 * getTargetDensity());
        mWindow.setAttributes(params);
    }

    public void loadData() {
    }

    @Override
    public final View getContentView(LayoutInflater inflater) {
        return inflater.inflate(2131559768, null);
    }

    @Override
    public final void initViews(View mRootView) {
        imageGirlFriend = (YdNetworkImageView) mRootView.findViewById(R.id.image_girl_friend);
        imageGirlFriend.withStrokeWidth(0);
        imageGirlFriend.withImageUrl(LoveActivityInfoUtil.getLoverImageUrl()).build();
        mCloseBtn = (YdImageView) mRootView.findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener(this);
        loveRewardChildContent = (LinearLayout) mRootView.findViewById(R.id.love_reward_child_content);
        // Emptying the container first leaves the subclass's view as its only child.
        loveRewardChildContent.removeAllViews();
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = getChildContentView(layoutInflater);
        if (view != null) {
            loveRewardChildContent.addView(view);
            initView(view);
        }
        // loadData runs even when getChildContentView returns null, in which case initView is
        // skipped.
        loadData();
    }

    public abstract View getChildContentView(LayoutInflater inflater);

    public abstract void initView(View mRootView);

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        }
    }

    @Override
    public int getDialogStyle() {
        return 2131952846;
    }


    @Override
    public synchronized void show() {
        super.show();
        Report.Builder builder = new Report.Builder(2501).card(getReportCard()).page(getPage());
        getExtraParams(builder).submit();
    }

    @Override
    public void onDismiss() {
        Report.Builder builder = new Report.Builder(2502).card(getReportCard()).page(getPage())
                .extraParams("button", "closepopup");
        getExtraParams(builder).submit();
    }


    @Override
    public Context getContext() {
        // Prefers the context given to the constructor and falls back to the parent's context
        // while that field is still unset.
        return context != null ? context : super.getContext();
    }

    public int getPage() {

        // The report page depends on the host activity: 17 for NavibarHomeActivity, 34 for
        // NewsActivity, and 6006 for any other.
        int page = 6006;
        if (getContext() instanceof NavibarHomeActivity) {
            page = 17;
        } else if (getContext() instanceof NewsActivity) {
            page = 34;
        }
        return page;
    }

    public Report.Builder getExtraParams(Report.Builder builder) {
        // The default adds an empty key and value; subclasses override this to tag reports with
        // their own fields.
        return builder.extraParams("", "");
    }


    public abstract int getReportCard();
}
