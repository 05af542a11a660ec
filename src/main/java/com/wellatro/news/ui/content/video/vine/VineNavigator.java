/*
 * Builds the Intent that opens VineActivity through chained setters that each return this. Simple
 * values go into the Intent as extras. The cover list, full list and refresh data are kept instead
 * in a VineDataCache slot, and only the slot index is put in the Intent. tryPutRelatedData creates
 * that slot on its first call and rewrites it on later calls. navigate and navigateForResult call
 * it once more before starting the activity, so the last values set are the ones delivered.
 */
package com.wellatro.news.ui.content.video.vine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ugcvideo.UploadVideoCard;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class VineNavigator {
    public final Intent mIntent;

    public List<Card> coverList;

    public List<Card> fullList;

    public RefreshData refreshData;

    /**
     * Picks the transition: true starts with (0, 0), false uses the fixed pair passed in navigate;
     * no setter in this class changes it.
     */
    public boolean mElementsTrans;

    /**
     * -1 means no VineDataCache slot exists yet; otherwise it is the slot index also stored under
     * "vine_related_data".
     */
    public int index = -1;

    public VineNavigator(Context context, int vineType) {
        mIntent = new Intent(context, VineActivity.class);
        mIntent.putExtra("vine_type", vineType);
    }

    public VineNavigator setChannelFromId(String channelFromId) {
        mIntent.putExtra("vine_from_id", channelFromId);
        return this;
    }

    public VineNavigator setCard(Card card) {
        // Upload cards are never put into the Intent; the rest of the chain still works.
        if (!(card instanceof UploadVideoCard)) {
            mIntent.putExtra("newsData", card);
        }
        return this;
    }

    public VineNavigator setActionSrc(int actionSrc) {
        mIntent.putExtra("actionSrc", actionSrc);
        return this;
    }

    public VineNavigator setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
        tryPutRelatedData();
        return this;
    }

    public VineNavigator setVideoSourceFrom(String videoSourceFrom) {
        mIntent.putExtra("video_source_from", videoSourceFrom);
        return this;
    }

    public VineNavigator setPlayCardId(String playCardId) {
        // Empty ids are skipped, so an earlier non-empty value set on this navigator is kept
        // rather than overwritten.
        if (TextUtils.isEmpty(playCardId)) {
            return this;
        }
        mIntent.putExtra("vine_play_card_id", playCardId);
        return this;
    }

    public VineNavigator setPlayCardImpId(String impId) {
        if (TextUtils.isEmpty(impId)) {
            return this;
        }
        mIntent.putExtra("vine_play_card_imp_id", impId);
        return this;
    }

    public VineNavigator setCollectionId(String collectionId) {
        if (TextUtils.isEmpty(collectionId)) {
            return this;
        }
        mIntent.putExtra("collection_id", collectionId);
        return this;
    }

    public VineNavigator setCoverList(ArrayList<Card> coverList) {
        this.coverList = coverList;
        tryPutRelatedData();
        return this;
    }

    /**
     * Turns a single card into a one-element cover list and copies its play id, impression id and
     * channel fromId. The first two are skipped when empty, but the channel fromId is always
     * written.
     */
    public VineNavigator setSingleCard(Card card) {
        if (card == null) {
            return this;
        }
        setPlayCardId(card.id);
        setPlayCardImpId(card.impId);
        setChannelFromId(card.channelFromId);
        ArrayList<Card> coverList = new ArrayList<>(1);
        coverList.add(card);
        setCoverList(coverList);
        return this;
    }

    public VineNavigator setFullList(ArrayList<Card> fullList) {
        this.fullList = fullList;
        tryPutRelatedData();
        return this;
    }

    public VineNavigator fromDiscover() {
        // All from* methods and setFromSource write the same "vine_from_source" key, so only the
        // last one called takes effect.
        mIntent.putExtra("vine_from_source", 1);
        return this;
    }

    public VineNavigator fromProfile() {
        mIntent.putExtra("vine_from_source", 2);
        return this;
    }

    public VineNavigator fromTheme() {
        mIntent.putExtra("vine_from_source", 3);
        return this;
    }

    public VineNavigator fromTab() {
        mIntent.putExtra("vine_from_source", 4);
        return this;
    }

    public VineNavigator fromVideo() {
        mIntent.putExtra("vine_from_source", 8);
        return this;
    }

    public VineNavigator fromRelatedNewsV2() {
        mIntent.putExtra("vine_from_source", 9);
        return this;
    }

    public VineNavigator fromHotTracking() {
        mIntent.putExtra("vine_from_source", 5);
        return this;
    }

    public VineNavigator fromFeedFlow() {
        mIntent.putExtra("vine_from_source", 6);
        return this;
    }

    public VineNavigator setFromSource(int fromSource) {
        mIntent.putExtra("vine_from_source", fromSource);
        return this;
    }

    public VineNavigator setProfileUtk(String utk) {
        mIntent.putExtra("profile_utk", utk);
        return this;
    }

    public VineNavigator setSourType(int sourceType) {
        mIntent.putExtra("source_type", sourceType);
        return this;
    }

    public VineNavigator setScrollComment(boolean scrollComment) {
        mIntent.putExtra("scroll_to_comment", scrollComment);
        return this;
    }

    public VineNavigator setActionDocid(String docid) {
        mIntent.putExtra("vine_action_docid", docid);
        return this;
    }

    public Intent getIntent() {
        return mIntent;
    }

    public void navigate(Context context) {
        // Does nothing for a non-Activity context, because starting the activity and overriding
        // its transition both need an Activity.
        if (!(context instanceof Activity)) {
            return;
        }
        try {
            tryPutRelatedData();
            Activity activity = (Activity) context;
            if (!mElementsTrans) {
                activity.startActivity(mIntent);
                activity.overridePendingTransition(2130772094, 2130772107);
            } else {
                activity.startActivity(mIntent);
                activity.overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void navigateForResult(Context context, int requestCode) {
        if (!(context instanceof Activity)) {
            return;
        }
        tryPutRelatedData();
        Activity activity = (Activity) context;
        if (!mElementsTrans) {
            activity.startActivityForResult(mIntent, requestCode);
            activity.overridePendingTransition(2130772094, 2130772107);
        } else {
            activity.startActivityForResult(mIntent, requestCode);
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * The first call allocates a new slot and records its index in the Intent. Later calls fetch
     * the same slot and overwrite all three fields from this navigator's current values, so a
     * field not yet set is written as null.
     */
    public final void tryPutRelatedData() {
        VineDataCache.Data data;
        if (index == -1) {
            data = new VineDataCache.Data();
            index = VineDataCache.getInstance().put(data);
            mIntent.putExtra("vine_related_data", index);
        } else {
            data = VineDataCache.getInstance().get(index);
        }
        data.coverList = coverList;
        data.fullList = fullList;
        data.refreshData = refreshData;
    }
}
