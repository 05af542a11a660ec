/*
 * Confirmation dialog for an originality statement: the user ticks a checkbox, then presses
 * confirm or cancel, and the outcome goes to the StatementCallback set through setCallback.
 * onViewCreated turns the body text from its first "《" to the end into a colored link that opens a
 * web page. onClick reports the result and dismisses the dialog.
 */
package com.wellatro.news.ui.publish;

import com.jalrelia.wellatro.R;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.nightmode.widget.YdTextView;

public class OriginalStatementDialog extends DialogFragment implements View.OnClickListener, INightModeObserver {
    /**
     * Public and nullable; with no callback set, both buttons only dismiss the dialog.
     */
    public StatementCallback callback;
    public CheckBox publishStatement;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The title bar is removed and the window background made transparent, so only the
        // inflated layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_original_statement, container);
    }

    @Override
    public void onViewCreated(final View mRootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(mRootView, savedInstanceState);
        mRootView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        mRootView.findViewById(R.id.sure_btn).setOnClickListener(this);
        YdTextView ydTextView = mRootView.findViewById(R.id.content);
        final String rawString = ydTextView.getText().toString();
        SpannableString spanableInfo = new SpannableString(rawString);
        // The text must contain "《": otherwise indexOf returns -1 and setSpan throws.
        int startIndex = rawString.indexOf("《");
        int endIndex = rawString.length();
        spanableInfo.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_dls)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                WmPublishWebActivity.launch(new HipuWebViewActivity
                        .IntentBuilder(mRootView.getContext())
                        .url("https://mp.platform.example/static/mp_original.html"));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // updateDrawState replaces the color from the foreground span with this fixed
                // color and removes the underline.
                ds.setColor(Color.parseColor("#FF6a85a9"));
                ds.setUnderlineText(false);
            }
        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        ydTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is transparent, so no highlight box appears when the link is
        // pressed.
        ydTextView.setHighlightColor(0);
        ydTextView.setText(spanableInfo);
        publishStatement = (CheckBox) mRootView.findViewById(R.id.publishStatement);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            if (callback != null) {
                callback.callback(false);
            }
        } else if (id == R.id.sure_btn) {
            // An unticked box shows a reminder toast, yet the callback still gets false and the
            // dialog still closes.
            if (!publishStatement.isChecked()) {
                ToastUtils.showShort("请勾选《一点号媒体平台原创声明及相关功能使用协议》");
            }
            if (callback != null) {
                callback.callback(publishStatement.isChecked());
            }
        }
        // Every click routed here dismisses the dialog, including confirm with the box unticked.
        dismiss();
    }

    @Override
    public void onNightModeChange(boolean isNight) {

    }


    public interface StatementCallback {
        void callback(boolean result);
    }

    public OriginalStatementDialog setCallback(StatementCallback callback) {
        this.callback = callback;
        return this;
    }
}
