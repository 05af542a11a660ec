/*
 * Copies the text of a CopyShareData to the system clipboard and reports the outcome through the
 * base helper's notifySuccess or notifyError callbacks.
 */
package com.wellatro.share2.helper.system;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.share.R;
import com.wellatro.news.util.LogUtils;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.CopyShareData;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.utils.YdShareUtil;

public class CopyHelper extends BaseShareHelper {
    @Override
    public boolean checkDataValid(IShareData data) {
        // Only CopyShareData is accepted, which is the type convertData casts to.
        return data instanceof CopyShareData;
    }

    @Override
    public void shareInner(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData data) {
        try {
            CharSequence text = convertData(data);

            // TextUtils.isEmpty is true for both null and zero-length text, so nothing is written
            // to the clipboard in either case.
            if (TextUtils.isEmpty(text)) {
                notifyError(1, YdShareUtil.getString(R.string.copy_fail));
                return;
            }

            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text label", text);

            // When getSystemService returns no clipboard, code 1 is reported instead of writing
            // the clip.
            if (clipboardManager == null) {
                notifyError(1, YdShareUtil.getString(R.string.copy_fail));
            } else {
                clipboardManager.setPrimaryClip(clipData);
                notifySuccess(YdShareUtil.getString(R.string.copy_success));
            }

        } catch (Exception e) {
            // Exceptions thrown anywhere in the body, including a ClassCastException from
            // convertData, are logged here and no notify callback runs.
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Casts without a check, so a non-CopyShareData argument throws ClassCastException.
     */
    public static CharSequence convertData(IShareData data) {
        CopyShareData copyShareData = (CopyShareData) data;
        return copyShareData.getText();
    }
}
