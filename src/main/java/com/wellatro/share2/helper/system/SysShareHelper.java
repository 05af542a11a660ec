/*
 * Builds a text/plain ACTION_SEND intent from the share's title and summary and shows it in a
 * system chooser titled by getDialogTitle, reporting success once the chooser starts.
 */
package com.wellatro.share2.helper.system;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.SysShareData;

public class SysShareHelper extends BaseShareHelper {
    @Override
    public boolean checkDataValid(IShareData itemInfo) {
        return itemInfo instanceof SysShareData;
    }

    @Override
    public void shareInner(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData itemInfo) {
        // The cast happens outside the try, so a wrong data type throws out of shareInner rather
        // than calling notifyError.
        SysShareData sysShareModel = (SysShareData) itemInfo;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");

        String subject = sysShareModel.getTitle();
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        String text = sysShareModel.getSummary();
        if (!TextUtils.isEmpty(text)) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }

        // Wrapping in createChooser makes Android show the app picker every time instead of
        // reusing a default handler.
        final Intent chooserIntent = Intent.createChooser(intent, sysShareModel.getDialogTitle());
        try {
            activity.startActivity(chooserIntent);
            notifySuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(1, null);
        }
    }
}
