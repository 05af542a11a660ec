package com.wellatro.news.util;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap on the CPU: the picture is first scaled down by scaleRatio, then three box blur
 * passes of the given radius, each horizontal then vertical, approximate a gaussian blur.
 */
public final class BlurUtil {
    private static final int PASSES = 3;

    private BlurUtil() {
    }

    /**
     * Returns a new, mutable bitmap scaleRatio times smaller than the source; the source is left
     * as it is. A radius below 1 only scales. A null source gives null.
     */
    public static Bitmap doBlur(Bitmap source, int scaleRatio, int radius) {
        if (source == null) {
            return null;
        }
        int ratio = Math.max(1, scaleRatio);
        int w = Math.max(1, source.getWidth() / ratio);
        int h = Math.max(1, source.getHeight() / ratio);
        Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
        Bitmap bitmap = scaled.copy(Bitmap.Config.ARGB_8888, true);
        if (scaled != source && scaled != bitmap) {
            scaled.recycle();
        }
        if (radius < 1) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < PASSES; pass++) {
            blurLines(pixels, buffer, w, h, radius, 1, w);
            blurLines(buffer, pixels, h, w, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with the radius pixels on either side along one direction; pixels past
     * the edge repeat the edge pixel. A line is length pixels long, step apart; consecutive lines
     * start lineStep apart.
     */
    private static void blurLines(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < length; x++) {
                out[start + x * step] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[start + clamp(x - radius, length) * step];
                int entering = in[start + clamp(x + radius + 1, length) * step];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
}
