package com.wellatro.news.ui.interestsplash;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.ui.interestsplash.fragment.CrowdFragment;

/**
 * Bottom sheet that asks a rebooted app (content 0, the crowd interests) or the home page of UI
 * type 9 (content CrowdFragment.CONTENT_BIRTH_AGE, the age brackets) for the user's choice.
 */
public class RebootInterestDilog extends BaseBottomSheetDialogFragment implements CrowdFragment.SimpleListener {

    public static final String CONTENT = "content";

    public static RebootInterestDilog newInstance(int content) {
        Bundle bundle = new Bundle();
        bundle.putInt(CONTENT, content);
        RebootInterestDilog fragment = new RebootInterestDilog();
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
        // The list shown is the one cached for page 0 and gender 0.
        CrowdFragment crowdFragment = CrowdFragment.newInstance(0, 0, true, getArguments() == null ? 0 : getArguments().getInt(CONTENT));
        crowdFragment.setSimpleListener(this);
        try {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, crowdFragment).commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }
        return dialog;
    }

    @Override
    public boolean allowDismissWhenActionDown() {
        return false;
    }

    @Override
    public boolean showCrowdFragmentBack() {
        return false;
    }

    @Override
    public void onCrowdFragmentBack() {
        dismiss();
    }

    @Override
    public void onCrowdFragmentClose() {
        dismiss();
    }
}
