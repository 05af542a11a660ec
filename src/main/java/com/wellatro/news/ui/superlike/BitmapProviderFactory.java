/*
 * Builds the bitmap provider for the super-like animation from three fixed sets of drawable
 * resources: heart frames, digit images and level texts. The arrays go through the Builder in the
 * order written, so their positions are what the provider receives.
 */
package com.wellatro.news.ui.superlike;

import com.jalrelia.wellatro.R;

import android.content.Context;

public class BitmapProviderFactory {
    public static BitmapProvider.Provider getHDProvider(Context context) {
        // Default heart first, then frames 0 to 7, then ripple frames 0 to 4: fourteen entries.
        int[] drawableArray = new int[]{
                R.drawable.superlike_heart_default, R.drawable.superlike_heart_0,
                R.drawable.superlike_heart_1, R.drawable.superlike_heart_2,
                R.drawable.superlike_heart_3, R.drawable.superlike_heart_4,
                R.drawable.superlike_heart_5, R.drawable.superlike_heart_6,
                R.drawable.superlike_heart_7, R.drawable.superlike_heart_ripple_0,
                R.drawable.superlike_heart_ripple_1, R.drawable.superlike_heart_ripple_2,
                R.drawable.superlike_heart_ripple_3, R.drawable.superlike_heart_ripple_4,
        };

        // Position i holds the drawable named for digit i, from 0 to 9.
        int[] numberDrawableArray = new int[]{R.drawable.superlike_number_0, R.drawable.superlike_number_1,
                R.drawable.superlike_number_2, R.drawable.superlike_number_3, R.drawable.superlike_number_4,
                R.drawable.superlike_number_5, R.drawable.superlike_number_6, R.drawable.superlike_number_7,
                R.drawable.superlike_number_8, R.drawable.superlike_number_9};

        // Seven level images, listed in ascending order of the number in their names.
        int[] levelDrawableArray = new int[]{R.drawable.superlike_text_1, R.drawable.superlike_text_100,
                R.drawable.superlike_text_500, R.drawable.superlike_text_1314,
                R.drawable.superlike_text_2000, R.drawable.superlike_text_9999, R.drawable.superlike_text_999999};

        // A new Builder is made on every call, with the context passed through unchanged.
        BitmapProvider.Builder builder = new BitmapProvider.Builder(context).setDrawableArray(drawableArray).setNumberDrawableArray(numberDrawableArray).setLevelDrawableArray(levelDrawableArray);
        return builder.build();
    }
}
