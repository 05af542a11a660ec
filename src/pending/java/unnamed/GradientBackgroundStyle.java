/*
 * Restyles the GradientDrawable stored under a view's dynamicui_view_bg tag and installs it as the
 * view's background. The stroke is set only when both the width and color strings are non-empty,
 * and the fill only when the background color is non-empty. The drawable is changed in place, so
 * the tagged object and the background are the same object and share the edits.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.chameleon.R;

public class GradientBackgroundStyle {
    public String strokeWidth;
    public String strokeColor;
    public String backgroundColor;

    public GradientBackgroundStyle(String strokeWidth, String strokeColor, String backgroundColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.backgroundColor = backgroundColor;
    }

    public final GradientDrawable applyStyle(View view) {
        Object originalBg = view.getTag(R.id.dynamicui_view_bg);

        GradientDrawable gradientDrawable;
        if (originalBg instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) originalBg;
        } else {
            // When the tag holds no GradientDrawable, nothing is styled and null is returned;
            // apply then sets that null as the view's background.
            return null;
        }

        if (!TextUtils.isEmpty(strokeWidth) && !TextUtils.isEmpty(strokeColor)) {
            CompositeStringMapper stringIntMapper = new CompositeStringMapper();
            ColorStringMapper colorMapper = new ColorStringMapper();
            stringIntMapper.accepts(strokeWidth);
            colorMapper.accepts(strokeColor);
            // The width string is converted by CompositeStringMapper and the color strings by
            // ColorStringMapper, each creating a new mapper for the call.
            int strokeWidthValue = stringIntMapper.apply(strokeWidth);
            int strokeColorValue = colorMapper.apply(strokeColor);
            gradientDrawable.setStroke(strokeWidthValue, strokeColorValue);
        }

        if (!TextUtils.isEmpty(backgroundColor)) {
            ColorStringMapper colorMapper = new ColorStringMapper();
            colorMapper.accepts(backgroundColor);
            gradientDrawable.setColor(colorMapper.apply(backgroundColor));
        }
        return gradientDrawable;
    }

    public void apply(View view) {
        GradientDrawable gradientDrawable = applyStyle(view);
        view.setBackground(gradientDrawable);
    }

    public interface BackgroundValueSetter {
        void setBgResValue(String type, String color, String starValue);
    }
}
