/*
 * Lottie-with-text widget that inflates the right-image layout and offsets the text with a right
 * margin computed from the image and animation sizes.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.customwidgets.R;

public class TextWithRightLottieImageView extends TextWithLottieBaseImageView {
    public TextWithRightLottieImageView(@NonNull Context context) {
        super(context);
    }

    public TextWithRightLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWithRightLottieImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_text_with_right_lottie_image;
    }

    @Override
    public void adjustMargin(ConstraintLayout.LayoutParams textLayoutParams, int lottieWidth, int lottieHeight, int imageWidth, int imageHeight, int imageTextPadding) {
        // The margin is right padding plus the inset of an image centered in the lottie view, plus
        // the image width and the gap. For example, padding 4, lottie 100, image 50 and gap 6 give
        // 4 + 25 + 50 + 6 = 85.
        textLayoutParams.rightMargin = getPaddingRight() + (lottieWidth - imageWidth) / 2 + imageWidth + imageTextPadding;
    }
}
