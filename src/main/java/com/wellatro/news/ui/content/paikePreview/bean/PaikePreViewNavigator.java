/*
 * Builds and launches the preview screen. setList and showDelete write into a shared bundle.
 * navigate attaches that bundle under "extra_info" and starts the activity for a result, so call
 * the setters before navigate.
 */
package com.wellatro.news.ui.content.paikePreview.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.content.paikePreview.PaikeSlideViewActivity;
import com.wellatro.news.util.LogUtils;

import java.util.ArrayList;

public class PaikePreViewNavigator {
    public final Context mContext;
    public final Intent mIntent;
    public final Bundle bundle;

    public PaikePreViewNavigator(Context context) {
        mContext = context;
        mIntent = new Intent(context, PaikeSlideViewActivity.class);
        bundle = new Bundle();
    }

    public PaikePreViewNavigator setList(@NonNull ArrayList<PaikePreViewData> urls, int startIndex) {
        int size = urls.size();
        // Clamps the start index into the list: for 3 items, 5 becomes 2 and -1 becomes 0. For an
        // empty list the first step gives -1, and the second raises it back to 0.
        startIndex = startIndex >= size ? size - 1 : startIndex;
        startIndex = startIndex < 0 ? 0 : startIndex;
        bundle.putInt("startIndex",startIndex);
        bundle.putParcelableArrayList("data_list", urls);
        return this;
    }

    public PaikePreViewNavigator showDelete(boolean showDelete) {
        bundle.putBoolean("show_delete", showDelete);
        return this;
    }

    public void navigate() {
        // Starting an activity for a result needs an Activity, so any other context does nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        try {
            mIntent.putExtra("extra_info", bundle);
            ((Activity)mContext).startActivityForResult(mIntent, 0x8123);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
