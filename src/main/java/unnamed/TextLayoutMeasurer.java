/*
 * Measures how a TextView's current text lays out at a given width and stores the total height and
 * line count in static fields. measureLineHeight divides the two to get an average line height.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

public class TextLayoutMeasurer {

    /**
     * Hold the result of the most recent measureLayout call and are shared by all callers.
     */
    public static int lineHeight;
    public static int lineCount;

    public static int measureLineHeight(TextView textView, int lineWidth) {
        measureLayout(textView, lineWidth);
        // For example, a height of 120 px over 3 lines gives 40. A line count of zero returns 0
        // instead of dividing by zero.
        return lineCount != 0 ? lineHeight / lineCount : 0;
    }

    public static void measureLayout(TextView textView, int lineWidth) {
        // A negative width leaves the values from the previous measurement in place, and
        // measureLineHeight then divides those.
        if (lineWidth < 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Lays out the text with the view's paint, spacing and font-padding settings without
            // measuring the view itself.
            StaticLayout l = new StaticLayout(textView.getText(), 0, textView.getText().length(), textView.getPaint(), lineWidth, Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
            lineHeight = l.getHeight();
            lineCount = l.getLineCount();
        } else {
            // The older API path measures the view itself, with the width as an upper bound and
            // unlimited height.
            textView.measure(View.MeasureSpec.makeMeasureSpec(lineWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            lineHeight = textView.getMeasuredHeight();
            lineCount = textView.getLineCount();
        }
    }

}
