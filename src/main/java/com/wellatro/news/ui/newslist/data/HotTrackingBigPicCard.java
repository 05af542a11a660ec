/*
 * A hot-tracking card variant that keeps its parent's standpoint parsing but overrides
 * parseStandpoint so that every child object becomes a Standpoint, including ones with an empty
 * "opinion", which the parent's version drops.
 */
package com.wellatro.news.ui.newslist.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.yd_annotations.card.CreateByFactory;

import org.json.JSONObject;

@CreateByFactory(contentType = "hot_tracking",
        createBy = "CardFactoryForHotTracking")
public class HotTrackingBigPicCard extends HotTrackingStandpointCard {

    private static final long serialVersionUID = -8156808949077418316L;

    @Nullable
    @Override
    public Standpoint parseStandpoint(@NonNull JSONObject child) {
        return new Standpoint(child.optString("nickname"), child.optString("profile_url"),
                child.optString("opinion"), child.optString("role"));
    }

}
