/*
 * Sends taps on a TextView to the ClickableSpan or ClickableImageSpan under the finger, and fires
 * the click when the finger is released. getInstance creates one shared instance on first use and
 * hands it out after that.
 */
package com.wellatro.news.profile.ui.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import unnamed.ClickableImageSpan;

public class ClickableMovementMethod extends LinkMovementMethod {

    public static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ClickableMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        // Only down and up are handled. Consuming the down keeps the gesture so that the up
        // arrives here. All other actions fall through to return false, without
        // LinkMovementMethod's own handling.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // The touch point is made relative to the text layout by subtracting padding and
            // adding scroll; for example, x 50 with left padding 10 and scroll 0 gives 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            ClickableImageSpan[] imageLink = buffer.getSpans(off, off, ClickableImageSpan.class);

            // At the same offset a text span is used before an image span, and only the first span
            // of each kind is used.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }

                return true;
            } else if (imageLink.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    imageLink[0].onClick(widget);
                }
                return true;

            } else {
                // A tap on plain text clears any selection and is not consumed.
                Selection.removeSelection(buffer);
            }
        }

        return false;
    }
}
