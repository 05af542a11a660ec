/*
 * Turns HTML text in a TextView into styled text whose links open the URL in an in-app web view
 * activity. setTextViewHTML parses the view's current text as HTML and replaces each URLSpan
 * through makeLinkClickable. setHyperClickListener replaces one given span and also pushes the
 * result into the view. A tap is ignored when TimeUtil.isFastClick(1000) reports a fast click.
 */
package com.wellatro.news.util;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.privacy.PrivacyWebViewActivity;

/**
 * html 超链接处理类
 */
public class HyperlinkTextUtil {
    public static void setTextViewHTML(TextView text, Context context) {
        setTextViewHTML(text, context, false);
    }

    public static void setTextViewHTML(TextView text, Context context, boolean privacyWebActivity) {
        // The view must still hold the raw HTML source; a second call would parse text whose tags
        // are already gone.
        String html = text.getText().toString();
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // The spans are collected into an array first, so removing them from the builder inside
        // the loop does not change what is visited.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(context, strBuilder, span, privacyWebActivity);
        }
        text.setText(strBuilder);
        // A transparent highlight hides the tap flash; LinkMovementMethod is needed for
        // ClickableSpan to receive taps.
        text.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Moves the URLSpan's start, end and flags onto a ClickableSpan that opens
     * HipuWebViewActivity, drawn in a resource colour with no underline.
     */
    public static void setHyperClickListener(final TextView textView, SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (TimeUtil.isFastClick(1000)) {
                    return;
                }
                Intent intent = new Intent(textView.getContext(), HipuWebViewActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", span.getURL());
                textView.getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ResourceUtil.getColor(2131099874));
                ds.setUnderlineText(false);
            }
        };
        strBuilder.setSpan(clickSpan, start, end, flags);
        // URLSpan is itself clickable, so it is removed and only the replacement handles the tap.
        strBuilder.removeSpan(span);
        textView.setText(strBuilder);
        textView.setHighlightColor(ResourceUtil.getColor(android.R.color.transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Chooses PrivacyWebViewActivity when privacyWebActivity is true. updateDrawState does not
     * call super, so only the underline is applied and no link colour is set.
     */
    public static void makeLinkClickable(final Context context, SpannableStringBuilder strBuilder, final URLSpan span, final boolean privacyWebActivity) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (TimeUtil.isFastClick(1000)) {
                    return;
                }
                Intent intent = new Intent(context, privacyWebActivity ? PrivacyWebViewActivity.class : HipuWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", span.getURL());
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);

            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
