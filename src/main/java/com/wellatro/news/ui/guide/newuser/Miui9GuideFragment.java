/*
 * Shows a one-screen guide with two buttons and reports a page view when its view is created. One
 * button reports a skip and closes the host activity. The other reports a tap, opens the system
 * app-details settings screen for this app in a fresh task, then closes the host activity. Both
 * buttons end in finish(), so the caller gets result code -2 either way.
 */
package com.wellatro.news.ui.guide.newuser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.report.Report;

public class Miui9GuideFragment extends Fragment implements View.OnClickListener {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558461, null, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(2131366805).setOnClickListener(this);
        view.findViewById(2131366792).setOnClickListener(this);
        new Report.Builder(1905).page(130).submit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131366792:
                new Report.Builder(1906).page(130).extraParams("back_type", "skip").submit();
                finish();
                break;

            case 2131366805:
                new Report.Builder(1904).page(130).submit();
                // The settings screen is targeted by a "package" URI built from this app's own
                // package name; NEW_TASK plus CLEAR_TASK launches it as a new task with nothing
                // left beneath it.
                startActivity(new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getActivity().getPackageName(), null))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                finish();
                break;
        }
    }

    /**
     * Both buttons share this step, so the caller sees result -2 whichever one was tapped. It
     * needs the fragment to be attached, because getActivity() is dereferenced directly.
     */
    private void finish() {
        getActivity().setResult(-2);
        getActivity().finish();
    }
}
