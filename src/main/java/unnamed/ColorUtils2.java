/*
 * Converts sRGB channel values in the 0 to 1 range between gamma-encoded and linear light with the
 * sRGB transfer curve. It blends two packed ARGB ints by mixing red, green and blue in linear
 * light and alpha directly.
 */
package unnamed;

public class ColorUtils2 {
    public static float toLinear(float value) {
        return value <= 0.04045F ? value / 12.92F : (float) Math.pow((value + 0.055F) / 1.055F, 2.4000000953674316D);
    }

    public static float toSrgb(float value) {
        return value <= 0.0031308F ? value * 12.92F : (float) (Math.pow(value, 0.4166666567325592D) * 1.0549999475479126D - 0.054999999701976776D);
    }

    public static int blendColors(float blend, int rgb1, int rgb2) {
        // Equal inputs return at once and skip the pow and rounding round trip, so the exact value
        // comes back.
        if (rgb1 == rgb2) {
            return rgb1;
        } else {
            float alpha1 = (float) (rgb1 >> 24 & 255) / 255.0F;
            float red1 = toLinear((float) (rgb1 >> 16 & 255) / 255.0F);
            float green1 = toLinear((float) (rgb1 >> 8 & 255) / 255.0F);
            float blue1 = toLinear((float) (rgb1 & 255) / 255.0F);
            float red2 = toLinear((float) (rgb2 >> 16 & 255) / 255.0F);
            float green2 = toLinear((float) (rgb2 >> 8 & 255) / 255.0F);
            float blue2 = toLinear((float) (rgb2 & 255) / 255.0F);
            // Mixing in linear light brightens midpoints: blending black and white at 0.5 gives
            // linear 0.5, toSrgb gives about 0.735, and the channel becomes 188 rather than 128.
            red1 = toSrgb(red1 + blend * (red2 - red1)) * 255.0F;
            green1 = toSrgb(green1 + blend * (green2 - green1)) * 255.0F;
            blue1 = toSrgb(blue1 + blend * (blue2 - blue1)) * 255.0F;
            // Alpha is interpolated straight from its 0 to 255 value, with no transfer curve.
            int alpha = Math.round((alpha1 + ((float) (rgb2 >> 24 & 255) / 255.0F - alpha1) * blend) * 255.0F);
            return alpha << 24 | Math.round(red1) << 16 | Math.round(green1) << 8 | Math.round(blue1);
        }
    }
}
