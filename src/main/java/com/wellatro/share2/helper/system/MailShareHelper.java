/*
 * Opens a mail app with an ACTION_SENDTO mailto intent whose extras carry the share's title and
 * summary, then reports success once an activity launches or an error if none can handle it.
 */
package com.wellatro.share2.helper.system;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.share.R;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.helper.BaseShareHelper;
import com.wellatro.share2.sharedata.IShareData;
import com.wellatro.share2.sharedata.MailShareData;
import com.wellatro.share2.utils.YdShareUtil;

public class MailShareHelper extends BaseShareHelper {
    @Override
    public boolean checkDataValid(IShareData itemInfo) {
        return itemInfo instanceof MailShareData;
    }

    @Override
    public void shareInner(@NonNull Activity activity, @NonNull YdShareConfiguration config, @NonNull IShareData data) {
        Intent intent = new Intent();
        // ACTION_SENDTO with a mailto: URI limits the resolved apps to those handling the mailto
        // scheme.
        intent.setAction(Intent.ACTION_SENDTO);
        String mailUri = "mailto:" + Uri.encode("");
        intent.setData(Uri.parse(mailUri));
        // convertData runs outside the try, so a wrong data type throws out of shareInner instead
        // of reaching notifyError.
        Bundle extras = convertData(data);
        intent.putExtras(extras);
        try {
            // Success is reported as soon as startActivity returns, meaning an app was launched,
            // not that mail was sent; an ActivityNotFoundException lands in the catch and reports
            // share_mail_not_found.
            activity.startActivity(intent);
            notifySuccess(null);
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(1, YdShareUtil.getString(R.string.share_mail_not_found));
        }
    }

    /**
     * The summary becomes the body text and the title becomes the subject; empty fields are left
     * out entirely.
     */
    public static Bundle convertData(@NonNull IShareData itemInfo) {
        MailShareData shareMailModel = (MailShareData) itemInfo;
        String subject;
        String content;
        Bundle bundle = new Bundle();
        content = shareMailModel.getSummary();
        if (!TextUtils.isEmpty(content)) {
            bundle.putString(Intent.EXTRA_TEXT, content);
        }
        subject = shareMailModel.getTitle();
        if (!TextUtils.isEmpty(subject)) {
            bundle.putString(Intent.EXTRA_SUBJECT, subject);
        }
        return bundle;
    }
}
