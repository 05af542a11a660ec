/*
 * Accepts only DingDingShareData as valid input; the base class reports error 1 for anything else
 * before shareInner is reached.
 */
package com.wellatro.share2.helper.dingding;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.DingDingShareData;
import com.wellatro.share2.sharedata.IShareData;

public class DingDingShareHelper extends BaseShareHelper {
    @Override
    public boolean checkDataValid(IShareData shareData) {
        return shareData instanceof DingDingShareData;
    }

    @Override
    public void shareInner(@NonNull Activity activity, @NonNull YdShareConfiguration configuration, @NonNull IShareData shareData) {

    }
}
