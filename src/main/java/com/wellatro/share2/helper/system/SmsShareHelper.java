/*
 * Opens an SMS composer with an ACTION_SENDTO smsto: intent prefilled with the share summary,
 * reporting success when the activity starts and error code 1 with no message when it cannot.
 */
package com.wellatro.share2.helper.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.SmsShareData;

public class SmsShareHelper extends BaseShareHelper {
    @Override
    public boolean checkDataValid(IShareData itemInfo) {
        return itemInfo instanceof SmsShareData;
    }

    @Override
    public void shareInner(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData data) {
        // smsto: with no number leaves the choice of recipient to the user.
        final Uri smsUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
        Bundle extras = convertData(data);
        intent.putExtras(extras);
        try {
            activity.startActivity(intent);
            notifySuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(1, null);
        }
    }

    public static Bundle convertData(@NonNull IShareData itemInfo) {
        // Unchecked cast; only the summary is used, stored under the "sms_body" extra that SMS
        // apps read as the draft text, and an empty summary yields an empty Bundle.
        SmsShareData shareSmsModel = (SmsShareData) itemInfo;
        String content;
        Bundle bundle = new Bundle();
        content = shareSmsModel.getSummary();
        if (!TextUtils.isEmpty(content)) {
            bundle.putString("sms_body", content);
        }
        return bundle;
    }
}
