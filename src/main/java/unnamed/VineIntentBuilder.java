/*
 * Builds the Intent that opens VineActivity and starts it. Simple values go straight into intent
 * extras. The card lists and refresh data are kept in a VineDataCache entry instead, and only that
 * entry's id travels in the intent under "vine_related_data". syncRelatedData creates the entry on
 * first use and rewrites its three fields on every call. The list setters call it, and start and
 * startForResult call it once more just before launching, so the entry matches the fields at
 * launch. Launching needs an Activity context; any other context returns without doing anything.
 */
package unnamed;

import com.wellatro.news.ui.content.video.vine.VineDataCache;
import com.wellatro.news.util.LogUtils;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ugcvideo.UploadVideoCard;
import com.wellatro.news.ui.content.video.vine.VineActivity;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

import java.util.ArrayList;
import java.util.List;

public class VineIntentBuilder {
    public final Intent intent;
    /**
     * Holds -1 until the first syncRelatedData call stores the id returned by VineDataCache.put;
     * later calls reuse that entry.
     */
    public int relatedDataId = -1;

    /**
     * When true, the launch methods pass 0 and 0 to overridePendingTransition instead of the
     * slide-up animations.
     */
    public boolean noAnimation;
    /**
     * These three fields go into the cache entry, not the intent; being public they can be
     * assigned directly, and the sync inside start picks that up.
     */
    public List<Card> cards;
    public List<Card> relatedCards;
    public RefreshData refreshData;

    public VineIntentBuilder(Context context, int vineType) {
        intent = new Intent(context, VineActivity.class);
        intent.putExtra("vine_type", vineType);
    }

    public VineIntentBuilder setVideoSource(String videoSource) {
        intent.putExtra("video_source_from", videoSource);
        return this;
    }

    public final void syncRelatedData() {
        VineDataCache.Data pair;
        if (relatedDataId == -1) {
            pair = new VineDataCache.Data();
            // The id extra is written only once, when the entry is created, so every later sync
            // updates the same entry the intent points to.
            relatedDataId = VineDataCache.getInstance().put(pair);
            intent.putExtra("vine_related_data", relatedDataId);
        } else {
            pair = VineDataCache.getInstance().get(relatedDataId);
        }
        // List references are assigned, so later changes to these lists are visible through the
        // cache entry.
        pair.coverList = cards;
        pair.fullList = relatedCards;
        pair.refreshData = refreshData;
    }

    /**
     * Each numbered setter writes a fixed value under "vine_from_source"; putExtra replaces the
     * key, so the last call among these and setFromSource wins, e.g. setFromSource1 then
     * setFromSource6 leaves 6.
     */
    public VineIntentBuilder setFromSource1(){
        intent.putExtra("vine_from_source", 1);
        return this;
    }

    public VineIntentBuilder setFromSource6(){
        intent.putExtra("vine_from_source", 6);
        return this;
    }

    public VineIntentBuilder setFromSource5(){
        intent.putExtra("vine_from_source", 5);
        return this;
    }

    public VineIntentBuilder setFromSource2(){
        intent.putExtra("vine_from_source", 2);
        return this;
    }

    public VineIntentBuilder setFromSource9(){
        intent.putExtra("vine_from_source", 9);
        return this;
    }

    public VineIntentBuilder setFromSource4(){
        intent.putExtra("vine_from_source", 4);
        return this;
    }

    public VineIntentBuilder setFromSource3(){
        intent.putExtra("vine_from_source", 3);
        return this;
    }

    public VineIntentBuilder setFromSource8(){
        intent.putExtra("vine_from_source", 8);
        return this;
    }

    public VineIntentBuilder setFromId(String fromId) {
        intent.putExtra("vine_from_id", fromId);
        return this;
    }

    public VineIntentBuilder setCollectionId(String collectionid) {
        // An empty id leaves the intent unchanged, so any earlier collection_id stays;
        // setPlayCardId and setPlayCardImpId follow the same rule.
        if (CharSequenceUtils.isEmpty(collectionid)) {
            return this;
        }
        intent.putExtra("collection_id", collectionid);
        return this;
    }

    public VineIntentBuilder setCards(ArrayList<Card> cards) {
        this.cards = cards;
        syncRelatedData();
        return this;
    }

    public VineIntentBuilder setFromSource(int fromSource) {
        intent.putExtra("vine_from_source", fromSource);
        return this;
    }

    public VineIntentBuilder setRelatedCards(ArrayList<Card> relatedCards) {
        this.relatedCards = relatedCards;
        syncRelatedData();
        return this;
    }

    public VineIntentBuilder setNewsData(Card news) {
        // UploadVideoCard is not passed as newsData
        if (!(news instanceof UploadVideoCard)) {
            intent.putExtra("newsData", news);
        }
        return this;
    }

    public VineIntentBuilder setPlayCardId(String id) {
        if (CharSequenceUtils.isEmpty(id)) {
            return this;
        }
        intent.putExtra("vine_play_card_id", id);
        return this;
    }

    public VineIntentBuilder setPlayCardImpId(String impid) {
        if (CharSequenceUtils.isEmpty(impid)) {
            return this;
        }
        intent.putExtra("vine_play_card_imp_id", impid);
        return this;
    }

    /**
     * A null card leaves the builder unchanged. Otherwise the card's ids go into the intent, and
     * cards is replaced with a one-element list holding the card, which also syncs the cache
     * entry.
     */
    public VineIntentBuilder setCard(Card card) {
        if(card == null) {
            return this;
        }
        setPlayCardId(card.id);
        setPlayCardImpId(card.impId);
        setFromId(card.channelFromId);
        ArrayList<Card> cards = new ArrayList<Card>(1);
        cards.add(card);
        setCards(cards);
        return this;
    }

    public VineIntentBuilder setProfileUtk(String profileUtk) {
        intent.putExtra("profile_utk", profileUtk);
        return this;
    }

    public VineIntentBuilder setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
        syncRelatedData();
        return this;
    }

    public VineIntentBuilder setActionDocId(String actionDocId) {
        intent.putExtra("vine_action_docid", actionDocId);
        return this;
    }

    public VineIntentBuilder setActionSource(int actionSrc) {
        intent.putExtra("actionSrc", actionSrc);
        return this;
    }

    public VineIntentBuilder setSourceType(int sourceLog) {
        intent.putExtra("source_type", sourceLog);
        return this;
    }

    public VineIntentBuilder setScrollToComment(boolean scrollToComment) {
        intent.putExtra("scroll_to_comment", scrollToComment);
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    /**
     * Failures while starting are logged and not rethrown here, whereas startForResult lets them
     * reach the caller.
     */
    public void start(Context context) {
        if (!(context instanceof Activity))
            return;

        try {
            // Syncing again covers fields that were assigned directly rather than through the
            // setters.
            syncRelatedData();
            Activity ctx = (Activity) context;
            if (!noAnimation) {
                ctx.startActivity(intent);
                ctx.overridePendingTransition(R.anim.activity_up_in, R.anim.activity_up_out);
            } else {
                ctx.startActivity(intent);
                ctx.overridePendingTransition(0, 0);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void startForResult(Context context, int requestCode) {
        if (!(context instanceof Activity))
            return;

        syncRelatedData();
        Activity ctx = (Activity) context;
        if (!noAnimation) {
            ctx.startActivityForResult(intent, requestCode);
            ctx.overridePendingTransition(R.anim.activity_up_in, R.anim.activity_up_out);
        } else {
            ctx.startActivityForResult(intent, requestCode);
            ctx.overridePendingTransition(0, 0);
        }
    }

}
