/*
 * A numeric text-box test that parses the confirmed text as an int and passes it to
 * AdImpressionManager as the ad delete list length; the hint comes from an app string resource.
 */
package com.wellatro.news.test.module.ad;

import android.text.InputType;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.ad.ui.AdImpressionManager;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.test.module.SingleEditTextTest;

public class AdDeleteListLengthTest extends SingleEditTextTest {
    private static final long serialVersionUID = 6595463224362309932L;

    @Override
    public String hint() {
        return HipuApplication.getInstance().getApplication().getString(R.string.ad_delete_list_length_hint);
    }

    @Override
    public void onConfirm(View v, String content) {
        // Empty or non-numeric text, such as "" or "12a", makes parseInt throw; the error is
        // printed and the length is left unchanged.
        try {
            int deleteListLength = Integer.parseInt(content);
            AdImpressionManager.getInstance().setAdDeleteListLength(deleteListLength);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String id() {
        return "ad delete list length";
    }

    @Override
    public int inputType() {
        return InputType.TYPE_CLASS_NUMBER;
    }

    @Override
    public String name() {
        return "Ad Delete List Length";
    }

}
