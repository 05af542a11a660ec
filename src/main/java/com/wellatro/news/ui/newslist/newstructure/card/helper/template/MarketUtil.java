package com.wellatro.news.ui.newslist.newstructure.card.helper.template;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.util.LogUtils;

public class MarketUtil {

    private static final String GP_MARKET_PREFIX = "market://search?q=";

    public static void searchInMarket(final Context context, String query) {
        // A null or empty query returns without starting anything.
        if (TextUtils.isEmpty(query)) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setData(Uri.parse(GP_MARKET_PREFIX + query));
        // Any exception while starting is logged and swallowed, so the caller never learns whether
        // a store opened.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public static boolean goToSamsungMarket(Context context, String query) {
        final String WEBSITE_PREFIX = "samsungapps://MainPage/";
        Uri uri = Uri.parse(WEBSITE_PREFIX);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //MUST!!
        // Returns true once the intent starts. Only ActivityNotFoundException is caught and turned
        // into false.
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e1) {
            LogUtils.printStackTrace(e1);
            return false;
        }
    }

}
