/*
 * Lottie-with-text widget that inflates the left-image layout and offsets the text with a left
 * margin computed from the image and animation sizes.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.customwidgets.R;

public class TextWithLeftLottieImageView extends TextWithLottieBaseImageView {
    public TextWithLeftLottieImageView(@NonNull Context context) {
        super(context);
    }

    public TextWithLeftLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWithLeftLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_text_with_left_lottie_image;
    }

    @Override
    public void adjustMargin(ConstraintLayout.LayoutParams textLayoutParams, int lottieWidth, int lottieHeight, int imageWidth, int imageHeight, int imageTextPadding) {
        // The margin is left padding plus the inset of an image centered in the lottie view, plus
        // the image width and the gap. For example, padding 0, lottie 120, image 60 and gap 8 give
        // 0 + 30 + 60 + 8 = 98.
        textLayoutParams.leftMargin = getPaddingLeft() + (lottieWidth - imageWidth) / 2 + imageWidth + imageTextPadding;
    }
}
