package com.wellatro.ad.ui.content.ad_picture_gallery;

import android.content.Context;
import android.content.Intent;

import com.wellatro.ad.data.AdvertisementCard;

/**
 * The picture gallery that the super gallery card (template 45) opens; it shows the card's
 * pictures as the plain gallery does.
 */
public class AdSuperPictureGalleryActivity extends AdPictureGalleryActivity {

    public static void launchActivity(Context context, AdvertisementCard data) {
        Intent intent = new Intent(context, AdSuperPictureGalleryActivity.class);
        // The key must match the one read in initData.
        intent.putExtra("card", data);
        context.startActivity(intent);
    }
}
