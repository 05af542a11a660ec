/*
 * Blends two ARGB colors linearly, channel by channel.
 */
package unnamed;

public class ColorUtils3 {

    public static int interpolateColor(float p, int color1, int color2) {
        int a1 = (color1 >> 24) & 0xff, a2 = (color2 >> 24) & 0xff;
        int r1 = (color1 >> 16) & 0xff, r2 = (color2 >> 16) & 0xff;
        int g1 = (color1 >> 8) & 0xff, g2 = (color2 >> 8) & 0xff;
        int b1 = color1 & 0xff, b2 = color2 & 0xff;
        // p=0 gives color1 and p=1 gives color2. For p=0.5, alpha from 0 to 255 gives
        // 0+(int)127.5=127, since the cast truncates.
        int a = a1 + (int) (p * (a2 - a1));
        int r = r1 + (int) (p * (r2 - r1));
        int g = g1 + (int) (p * (g2 - g1));
        int b = b1 + (int) (p * (b2 - b1));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
