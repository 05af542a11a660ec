/*
 * Shows a warning dialog whose message is the HTML agreement string resource, with each link
 * rewritten to open inside HipuWebViewActivity. Its two text buttons are reported to a
 * SimpleDialog.SimpleDialogListener. The constructor is private, so NetworkWarningBuilder creates
 * every instance, and touching outside does not cancel the dialog.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.content.HipuWebViewActivity;

public class NetworkWarningDialog extends Dialog{
    private String leftButtonText;
    private String rightButtonText;
    private SimpleDialog.SimpleDialogListener listener;

    private NetworkWarningDialog(Context context) {
        super(context, R.style.SimpleDialog);
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same range with the same flags. A tap then
     * starts HipuWebViewActivity with the link's URL in the "url" extra, instead of the default
     * link handling. Start, end and flags are read first because the removed span no longer has a
     * position.
     */
    private void linkifySpan(SpannableStringBuilder ssb, final URLSpan span) {
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        int flags = ssb.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", span.getURL());
                getContext().startActivity(intent);
            }
        };
        ssb.setSpan(clickable, start, end, flags);
        ssb.removeSpan(span);
    }

    private void setAgreementText(TextView textView, Context context) {
        Spanned s = Html.fromHtml(context.getString(R.string.agreement));
        // Html.fromHtml returns a Spanned that is not editable, so it is copied into a
        // SpannableStringBuilder that can take new spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder(s);

        URLSpan[] spans = ssb.getSpans(0, s.length(), URLSpan.class);

        // spans is an array taken before the loop, so removing spans inside linkifySpan does not
        // disturb the iteration.
        for (URLSpan span : spans)
            linkifySpan(ssb, span);

        textView.setText(ssb);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_warning_dialog);
        TextView textView = (TextView) findViewById(R.id.txv_message);
        setAgreementText(textView, getContext());
        // LinkMovementMethod delivers taps to the ClickableSpans; without it the links would show
        // but not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView = (TextView) findViewById(R.id.txv_left_btn);
        textView.setText(leftButtonText);
        textView.setOnClickListener(clickListener);
        textView = (TextView) findViewById(R.id.txv_right_btn);
        textView.setText(rightButtonText);
        textView.setOnClickListener(clickListener);
        setCanceledOnTouchOutside(false);
    }

    /**
     * One handler serves both buttons, chosen by view id. Taps do nothing while listener is null.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txv_left_btn) {
                if (listener != null) {
                    listener.onLeftClick(NetworkWarningDialog.this);
                }
            }
            else if (v.getId() == R.id.txv_right_btn) {
                if (listener != null) {
                    listener.onRightClick(NetworkWarningDialog.this);
                }
            }

        }
    };

    public static class NetworkWarningBuilder {
        private String leftButtonText;
        private String rightButtonText;
        private SimpleDialog.SimpleDialogListener listener;

        public NetworkWarningBuilder setLeftButtonText(String buttonText) {
            this.leftButtonText = buttonText;
            return this;
        }

        public NetworkWarningBuilder setRightButtonText(String buttonText) {
            this.rightButtonText = buttonText;
            return this;
        }

        public NetworkWarningBuilder setListener(SimpleDialog.SimpleDialogListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns null unless both button texts and the listener are set. The message needs no
         * input because it always comes from the agreement resource.
         */
        public NetworkWarningDialog build(Context context) {
            if (leftButtonText != null && rightButtonText != null && listener != null) {
                NetworkWarningDialog dialog = new NetworkWarningDialog(context);
                dialog.leftButtonText = this.leftButtonText;
                dialog.rightButtonText = this.rightButtonText;
                dialog.listener = this.listener;
                return dialog;
            }
            return null;
        }
    }
}
