/*
 * A text-box test that parses the confirmed text as an int and hands it to ImageQualityManager as
 * the image quality; the hint asks for a value from 0 to 100.
 */
package com.wellatro.news.test.module.card;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.test.module.SingleEditTextTest;

public class ImageQuality extends SingleEditTextTest {

    private static final long serialVersionUID = -2639551730539410594L;

    @Override
    public void onConfirm(View view, String content) {
        // Empty text is ignored, and text that is not an integer, such as "8x", is caught with
        // only its stack trace printed.
        if(!TextUtils.isEmpty(content)){
            try {
                ImageQualityManager.INSTANCE.setImageQuality(Integer.parseInt(content));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String hint() {
        return "输入0-100 的值";
    }

    @Override
    public String id() {
        return "Image quality";
    }

    @Override
    public int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    public String name() {
        return "输入数字期望的图片质量数字";
    }
}
