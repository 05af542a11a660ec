/*
 * A bottom sheet that hosts a GenderFragment for choosing a gender, then shows a non-cancelable
 * loading dialog until the gender presenter reports completion. onViewCreated creates the fragment
 * and an InterestGenderPresenter, makes this sheet both the fragment's listener and the
 * presenter's finish listener, and adds the fragment synchronously. Choosing a gender dismisses
 * the sheet and opens InterestGenderLoadingDialog, and onAllFinish closes that dialog. Closing
 * from the fragment only dismisses the sheet.
 */
package com.wellatro.news.ui.interestsplash;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.ui.interestsplash.fragment.GenderFragment;
import com.wellatro.news.ui.interestsplash.presenter.InterestGenderPresenter;

/**
 * @description: 底部性别选择的弹框
 */
public class GenderBottomDialog extends BaseBottomSheetDialogFragment implements GenderFragment.SimpleListener, InterestGenderPresenter.OnAllFinishListener {

    public static final String TAG = "GenderBottomDialog";

    private InterestGenderLoadingDialog loadDialog;

    public static GenderBottomDialog newInstance() {
        Bundle bundle = new Bundle();
        GenderBottomDialog fragment = new GenderBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_interst_gender, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GenderFragment genderFragment = GenderFragment.newInstance();
        genderFragment.setSimpleListener(this);
        // The presenter is created with a null argument and reaches the fragment only through
        // setPresenter.
        InterestGenderPresenter presenter = new InterestGenderPresenter(null);
        genderFragment.setPresenter(presenter);
        presenter.setOnAllFinishListener(this);
        // An IllegalStateException from the immediate commit is printed and otherwise ignored,
        // leaving the container without the fragment.
        try {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, genderFragment).commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // Dims the content behind the sheet to half opacity, but only when the dialog has a
            // window.
            dialog.getWindow().setDimAmount(0.5f);
        }
        return dialog;
    }

    @Override
    public boolean allowDismissWhenActionDown() {
        return false;
    }

    @Override
    public void onCloseGenderFragment() {
        this.dismiss();
    }

    @Override
    public void onChooseGender(int gender) {
        // The sheet closes first. A loading dialog still showing from an earlier choice is closed
        // and replaced. When getContext() is null because the fragment is detached, no loading
        // dialog is shown.
        dismiss();
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            loadDialog = null;
        }
        if (getContext() != null) {
            loadDialog = new InterestGenderLoadingDialog(getContext(), gender);
            loadDialog.show();
        }
    }

    @Override
    public void onAllFinish() {
        // loadDialog is cleared even if it was already hidden, so the next onChooseGender starts
        // with no stale reference.
        if (loadDialog != null) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            loadDialog = null;
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }


    /**
     * @description: 进度条
     */

    public static class InterestGenderLoadingDialog extends Dialog implements DialogInterface.OnDismissListener {

        public final int gender;

        /**
         * Uses the LoadingDialog style and keeps the chosen gender in a final field.
         */
        public InterestGenderLoadingDialog(@NonNull Context context, int gender) {
            super(context, R.style.LoadingDialog);
            this.gender = gender;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_interst_gender_loading);
            setOnDismissListener(this);
            // Back presses and outside taps do not close this dialog, so it closes only through
            // dismiss, as called from onAllFinish or onChooseGender.
            setCancelable(false);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {

        }

    }


}
