/*
 * Sends a XinMeiTongShareData as a plain-text ACTION_SEND intent aimed at one fixed app package.
 * checkDataValid gates the data type, shareInner builds the intent from convertData's extras, and
 * the outcome goes to the notifySuccess or notifyError inherited from BaseShareHelper.
 */
package com.wellatro.share2.helper.xinmeitong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.share.R;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.XinMeiTongShareData;
import com.wellatro.share2.utils.YdShareUtil;

public class XinMeiTongShareHelper extends BaseShareHelper {
    @Override
    public boolean checkDataValid(IShareData shareData) {
        return shareData instanceof XinMeiTongShareData;
    }

    @Override
    public void shareInner(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData shareData) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Because the package is pinned, no chooser is shown. If no installed app has this
        // package, startActivity throws and the catch reports error code 1.
        intent.setPackage("cn.fxtone.activity");
        Bundle bundle = convertData(shareData);
        intent.putExtras(bundle);
        try {
            activity.startActivity(intent);
            notifySuccess(null);// 手机是否安装新美通并不知道，也无接口，这里默认安装了
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(1, YdShareUtil.getString(R.string.share_xinmeitong_not_found));
        }
    }

    /**
     * Assumes checkDataValid has passed; any other IShareData type fails the cast with
     * ClassCastException. Title goes to EXTRA_TEXT, summary to EXTRA_SUBJECT and the image URL to
     * EXTRA_SHORTCUT_ICON. Null or empty values are left out, so data with every field empty
     * yields an empty Bundle.
     */
    public static Bundle convertData(@NonNull IShareData shareData) {
        XinMeiTongShareData data = (XinMeiTongShareData) shareData;

        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(data.getTitle())) {
            bundle.putString(Intent.EXTRA_TEXT, data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getSummary())) {
            bundle.putString(Intent.EXTRA_SUBJECT, data.getSummary());
        }
        if (!TextUtils.isEmpty(data.getShortCutImageUrl())) {
            bundle.putString(Intent.EXTRA_SHORTCUT_ICON, data.getShortCutImageUrl());
        }
        return bundle;
    }
}
