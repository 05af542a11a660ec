/*
 * Gender question shown as a bottom sheet and wired to an InterestGenderPresenter, which is
 * created and loaded as soon as the sheet is built. show() stamps the start time and sends the
 * enter reports. A tap on either gender's image or button stores the choice through the presenter,
 * submits the answer with the elapsed time and title, closes the sheet and opens the loading
 * dialog. Closing without a choice reports an unsubmitted answer instead. The presenter's
 * onAllFinish callback closes the loading dialog.
 */
package com.wellatro.news.ui.interestsplash;

import com.wellatro.report.ReportProxy;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.SplashInterestChoiceExperiment;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.interestsplash.presenter.InterestGenderPresenter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import java.util.List;

/**
 * Bottom sheet asking for gender. Picking one closes the sheet and shows a loading dialog with a
 * gender-specific animation until the presenter calls onAllFinish.
 */
@NBSInstrumented
public class InterestGenderBottomDialog extends BottomSheetDialog implements View.OnClickListener, InterestContract.IView, InterestGenderPresenter.OnAllFinishListener {
    /**
     * Created in initView with this dialog as both its view and its all-finish listener.
     */
    private InterestGenderPresenter presenter;
    /**
     * The current loading dialog, or null; selectGender replaces it and onAllFinish clears it.
     */
    private InterestGenderLoadingDialog dialog;

    private TextView mButtonMale;
    private TextView mButtonFemale;
    /**
     * Set in show(); getElapsedTime measures from here, so before show() the elapsed time equals
     * the current epoch milliseconds.
     */
    private long showTime = 0L;
    /**
     * Set before selectGender calls dismiss, so the overridden dismiss does not also send the
     * without-submit answer.
     */
    private boolean isSelected = false;

    public InterestGenderBottomDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.interest_gender_dialog, null);
        View close = view.findViewById(R.id.ivClose);
        close.setOnClickListener(this);

        View imageMale = view.findViewById(R.id.image_male);
        imageMale.setOnClickListener(this);
        mButtonMale = view.findViewById(R.id.button_male);
        mButtonMale.setOnClickListener(this);

        View imageFemale = view.findViewById(R.id.image_female);
        imageFemale.setOnClickListener(this);
        mButtonFemale = view.findViewById(R.id.button_female);
        mButtonFemale.setOnClickListener(this);

        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // After setContentView the inflated view sits inside the sheet container, so its parent is
        // the view that carries the BottomSheetBehavior; this call must come after setContentView.
        BottomSheetBehavior bottomBehavior = BottomSheetBehavior.from((View) view.getParent());
        // A peek height of the screen height shows the whole sheet at once.
        bottomBehavior.setPeekHeight(DensityUtil.getScreenHeight());
        // 设置禁止向下拖拽
        bottomBehavior.setHideable(false);
        if (getWindow() != null) {
            getWindow().setDimAmount(0.8f);
        }

        presenter = new InterestGenderPresenter(this);
        presenter.setView(this);
        presenter.setOnAllFinishListener(this);
        // Loading starts in the constructor, before the sheet is shown.
        presenter.loadData(null);
    }

    @Override
    public void show() {
        super.show();
        // Every call to show() sends these reports again and resets showTime.
        ReportGuestFirstEnterOnlineUtils.showInterestDialog("gender");
        showTime = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        String uiType = "" + ExperimentManager.getInstance().getExperiment(SplashInterestChoiceExperiment.class).getUiType();
        cv.put("SplashUiType", uiType);
        YdReportHelper.reportEnterPage(72, cv);
        ReportProxy.logEvent(getContext(), uiType);
        new Report.Builder(3262)
                .page(17)
                .submit();
    }

    @Override
    public void setData(List<InterestBean> genderList) {

    }

    @Override
    public void updateItemSelected(View view, boolean isSelected) {

    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Image and button for one gender lead to the same index: 0 for male and 1 for female. The
        // loading dialog uses the same index to pick its animation.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.image_male:
            case R.id.button_male:
                selectGender(0);
                break;
            case R.id.image_female:
            case R.id.button_female:
                selectGender(1);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Order matters: the flag is set before dismiss, and the sheet closes before the loading
     * dialog opens. Any loading dialog still showing from an earlier pick is closed first, so at
     * most one is on screen.
     */
    private void selectGender(int position) {
        isSelected = true;
        presenter.select(position, true);
        presenter.sendAnswerSubmit(getElapsedTime(), getDialogTitle());
        dismiss();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new InterestGenderLoadingDialog(getContext(), position);
        dialog.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (!isSelected) {
            presenter.sendAnswerWithoutSubmit(getElapsedTime(), getDialogTitle());
        }
    }

    private String getDialogTitle() {
        return getContext().getString(R.string.gender_interest_title);
    }

    /**
     * Milliseconds since the last show() call.
     */
    private long getElapsedTime() {
        return System.currentTimeMillis() - showTime;
    }

    @Override
    public void onAllFinish() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Full-screen loading dialog that plays a frame animation for the chosen gender until the
     * outer dialog dismisses it.
     */
    public class InterestGenderLoadingDialog extends Dialog implements DialogInterface.OnDismissListener {
        ImageView imageView;
        int gender = 0;
        AnimationDrawable frameAnimation;

        protected InterestGenderLoadingDialog(@NonNull Context context, int gender) {
            super(context, R.style.loading_dialog_style);
            this.gender = gender;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.interest_gender_dialog_loading);
            imageView = findViewById(R.id.image);
            setOnDismissListener(this);
            // Not cancelable, so back presses leave it open; only code closes it.
            setCancelable(false);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            if (gender == 0) {
                imageView.setImageResource(R.drawable.boy_list);
            } else {
                imageView.setImageResource(R.drawable.girl_list);
            }
            // The cast assumes both drawables are frame animations; any other drawable type throws
            // ClassCastException.
            frameAnimation = (AnimationDrawable) imageView.getDrawable();
            frameAnimation.start();
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // frameAnimation stays null if the dialog is closed before the first focus change.
            if (frameAnimation != null) {
                frameAnimation.stop();
            }
        }
    }
}
