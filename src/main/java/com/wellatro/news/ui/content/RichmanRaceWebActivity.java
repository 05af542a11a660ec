package com.wellatro.news.ui.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Web page of the points pocket (the race page of the profile and the points centre card).
 */
public class RichmanRaceWebActivity extends HipuWebViewActivity {

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, RichmanRaceWebActivity.class);
        intent.putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
