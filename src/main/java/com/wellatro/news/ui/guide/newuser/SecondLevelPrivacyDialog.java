/*
 * A second non-cancelable privacy dialog with two buttons and one sentence whose middle phrase is
 * a clickable, underlined link. Tapping the link dismisses this dialog and opens a new
 * PrivacyDialog, passing on the same listener. The right button stores privacy state 1, dismisses
 * the dialog and calls the listener's right callback. The left button dismisses the dialog and
 * calls the listener's left callback. Show and click events are reported through
 * ReportGuestFirstEnterOnlineUtils.
 */
package com.wellatro.news.ui.guide.newuser;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.profile.ui.widget.ContentClickableSpan;
import com.wellatro.news.ui.guide.welcomFragment.PrivacyPermissionHelper;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;

public class SecondLevelPrivacyDialog extends DialogFragment implements OnClickListener {
    /**
     * Same string as PrivacyDialog.TAG, so show(FragmentActivity) returns early while either
     * dialog sits in the support manager under that tag.
     */
    public static final String TAG = "PrivacyDialog";

    private boolean hasClick;
    /**
     * Typed as PrivacyDialog.DialogListener so it can be handed unchanged to the PrivacyDialog
     * that the link opens.
     */
    private PrivacyDialog.DialogListener mListener;

    public static SecondLevelPrivacyDialog newInstance() {
        Bundle bundle = new Bundle();
        SecondLevelPrivacyDialog instance = new SecondLevelPrivacyDialog();
        instance.setArguments(bundle);
        return instance;
    }

    public void setDialogListener(PrivacyDialog.DialogListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(2131559670, container, false);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(2131367156).setOnClickListener(this);
        view.findViewById(2131367164).setOnClickListener(this);

        TextView content = (TextView) view.findViewById(2131366368);
        // The middle argument becomes the link. The first part is four characters long (two
        // characters plus two spaces), so the link covers indexes 4 to 8.
        content.setText(getSpanText("同意  ", "隐私政策", "  可以更好地为您服务"));
        // Sets the background color shown behind the link while it is pressed.
        content.setHighlightColor(getContext().getResources().getColor(2131101248));
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private CharSequence getSpanText(@NonNull String content, @NonNull String spannableString, @NonNull String contentRemaining) {
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.append(spannableString);
        // Computed right after appending the link text, so start is where that text begins. In the
        // example above, span length 8 minus link length 4 gives 4.
        int start = span.length() - spannableString.length();
        ContentClickableSpan contentSpan = new ContentClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // This dialog is dismissed first, then a fresh PrivacyDialog is shown through its
                // guarded show(FragmentActivity).
                SecondLevelPrivacyDialog.this.dismiss();
                PrivacyDialog dialog = PrivacyDialog.newInstance();
                dialog.setDialogListener(mListener);
                dialog.show(getActivity());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Only the underline is set here; the link's color comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(true);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtil.getColor(2131100011));
        // Appending the tail after computing start leaves the link's indexes unchanged;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of both spans.
        span.append(contentRemaining);
        span.setSpan(colorSpan, start, start + spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(contentSpan, start, start + spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.4f);
            dialog.setCanceledOnTouchOutside(false);
        }
        // As in PrivacyDialog, the back key and outside taps cannot close this dialog.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Unlike PrivacyDialog, the show event is reported at once, with no delay for guests.
        ReportGuestFirstEnterOnlineUtils.showSecondPrivacyDialog();
        super.show(manager, tag);
    }

    public void show(FragmentActivity activity) {
        if (activity == null
                || activity.getSupportFragmentManager() == null
                || activity.getSupportFragmentManager().findFragmentByTag(TAG) != null) {
            return;
        }
        show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131367156:
                onBtnLeftClick();
                break;
            case 2131367164:
                onBtnRightClick();
                break;
        }
    }

    /**
     * Unlike PrivacyDialog's left button, this one dismisses the dialog before notifying the
     * listener.
     */
    private void onBtnLeftClick() {
        ReportGuestFirstEnterOnlineUtils.clickSecondPrivacyDialog("no");
        hasClick = true;
        dismiss();

        if (mListener != null) {
            mListener.onBtnLeftClick();
        }
    }

    private void onBtnRightClick() {
        ReportGuestFirstEnterOnlineUtils.clickSecondPrivacyDialog("yes");
        hasClick = true;
        // Same order as PrivacyDialog's accept path: store state 1, dismiss, then notify the
        // listener.
        PrivacyPermissionHelper.getInstance().updatePrivacyPermissionState(1);
        dismiss();
        if (mListener != null) {
            mListener.onBtnRightClick();
        }
    }
}
