/*
 * Shows a network warning with a fixed title, an HTML body whose links open HipuWebViewActivity,
 * and two buttons whose labels and shared click listener come from the caller. mBtnLeftStr,
 * mBtnRightStr and mOnClickListener are read in onCreate, so they must be set before the dialog is
 * first shown. The listener receives the clicked view and decides what each button does.
 */
package com.wellatro.news.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.content.HipuWebViewActivity;

public class NetworkWarningDialog extends Dialog {
    public String mBtnLeftStr;
    public String mBtnRightStr;

    /**
     * One listener serves both buttons; the clicked view's id tells them apart.
     */
    public View.OnClickListener mOnClickListener;

    protected NetworkWarningDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559898);
        TextView tvContent = findViewById(2131367158);
        setTextViewHTML(tvContent, getContext());
        // LinkMovementMethod is what routes taps on the rewritten spans to their onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(2131887243);

        TextView btnLeft = findViewById(2131367156);
        btnLeft.setText(mBtnLeftStr);
        btnLeft.setOnClickListener(mOnClickListener);

        TextView btnRight = findViewById(2131367164);
        btnRight.setText(mBtnRightStr);
        btnRight.setOnClickListener(mOnClickListener);

        // Outside taps do not close it, but the dialog stays cancelable by the back key.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Swaps one URLSpan for a ClickableSpan with the same range and flags. The text looks
     * unchanged, but a tap starts HipuWebViewActivity with the link in the "url" extra. Removing
     * the original span stops the default link handling from also firing.
     */
    public final void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", span.getURL());
                getContext().startActivity(intent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    public final void setTextViewHTML(TextView text, Context context) {
        // The HTML string resource is parsed into spans, and every URLSpan across its full length
        // is rewritten; with no links, the text is set unchanged.
        CharSequence sequence = Html.fromHtml(context.getString(2131886244));
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
    }
}
