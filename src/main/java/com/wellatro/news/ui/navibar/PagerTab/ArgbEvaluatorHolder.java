/*
 * Blends two packed ARGB colors channel by channel; the pager title view uses it to fade text
 * color while a tab is left or entered.
 */
package com.wellatro.news.ui.navibar.PagerTab;

/**
 * Interpolates each ARGB channel linearly between two colors.
 */
public class ArgbEvaluatorHolder {
    public static int eval(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is start plus the truncated fraction of the difference, e.g. fraction 0.5
        // from alpha 0 to 255 gives 127; fraction is not clamped here.
        return (startA + (int) (fraction * (endA - startA))) << 24 |
                (startR + (int) (fraction * (endR - startR))) << 16 |
                (startG + (int) (fraction * (endG - startG))) << 8 |
                (startB + (int) (fraction * (endB - startB)));
    }
}
