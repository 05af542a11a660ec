/*
 * Turns an image response into a faded image on a ThemeChannelPageActivity view: the bitmap is
 * scaled to 150 by 150 with filtering, passed to ceo.a with the activity and 13, then set at alpha
 * 0.7. Scaling runs in the Runnable given to big.c, which then hands the view update to big.a.
 */
package com.wellatro.news.ui.lists.search.resultpage;

import android.graphics.Bitmap;

import unnamed.bcq;
import unnamed.big;
import unnamed.ceo;
import unnamed.ua;

class BackgroundLoadListener implements bcq.d {
    final ThemeChannelPageActivity activity;

    BackgroundLoadListener(ThemeChannelPageActivity ThemeChannelPageActivity) {
        activity = ThemeChannelPageActivity;
    }

    public void a(bcq.c response, boolean fromCache) {
        final Bitmap bitmap = response.b();
        // A null bitmap ends the call here, so the view keeps whatever image it already had.
        if (bitmap != null) {
            big.c(new Runnable() {
                public void run() {
                    final Bitmap scaled = Bitmap.createScaledBitmap( bitmap, 150, 150, true);
                    final Bitmap outBitmap = ceo.a(activity, scaled, 13);
                    big.a(new Runnable() {
                        public void run() {
                            activity.n.setImageBitmap(outBitmap);
                            activity.n.setAlpha(0.7f);
                        }
                    });
                }
            });
        }

    }

    public void onErrorResponse(ua volleyerror) {

    }
}
