/*
 * Controls a FloatNewsCollectionFragment2 overlay placed in an activity's container view. The
 * constructor builds the fragment once, with the collection source in its arguments.
 * showCollection attaches the fragment on its first call and calls the fragment's show on later
 * calls. setCardList reduces a mixed prefetch list to VideoLiveCard entries. When the list comes
 * from the feeds adapter, it also drops cards whose embedded collection position is negative.
 * Unlike the first controller type, this one has no card-parameter, behaviour or back-press
 * methods.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import java.util.ArrayList;
import java.util.List;

public class FloatNewsCollectionController2 {
    public final AppCompatActivity activity;
    public final int containerId;
    /**
     * Created in the constructor by initFragment; showCollection and hiddenFloatFragment use it
     * without a null check.
     */
    public FloatNewsCollectionFragment2 floatNewsCollectionFragment;
    public final int collectionSource;
    /**
     * Stays 0 until setBackgroundResourceId gets a non-zero value; 0 means unset.
     */
    public int backgroundResourceId;

    /**
     * 控制合集浮层
     * 占位id containerId 放到activity中
     */
    public FloatNewsCollectionController2(AppCompatActivity activity, @IdRes int containerId, int collectionSource) {
        this.activity = activity;
        this.containerId = containerId;
        this.collectionSource = collectionSource;
        initFragment();
    }

    /**
     * This runs while backgroundResourceId is still 0, so both background calls here have no
     * lasting effect, and the colour must be set after construction.
     */
    public final void initFragment() {
        floatNewsCollectionFragment = new FloatNewsCollectionFragment2();
        floatNewsCollectionFragment.setBackgroundResourceId(backgroundResourceId);
        Bundle bundle = new Bundle();
        // The collection source travels to the fragment in its arguments under the key "source".
        bundle.putInt("source", collectionSource);
        floatNewsCollectionFragment.setArguments(bundle);
        floatNewsCollectionFragment.setOnCloseListener(new FloatNewsCollectionFragment2.OnCloseListener() {
            @Override
            public void onClose() {
                hideCollection();
            }
        });
        floatNewsCollectionFragment.setOnPageDuration(new FloatNewsCollectionFragment2.OnPageDurationListener() {
            @Override
            public void onPageDuration(long pageId, Card card) {

            }
        });
        setBackgroundResourceId(backgroundResourceId);
    }

    public void showCollection() {
        // The first call replaces the container's content with the fragment, using
        // commitAllowingStateLoss so it does not throw after the state has been saved. Later calls
        // skip the transaction and call the fragment's show.
        if (!floatNewsCollectionFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, floatNewsCollectionFragment).commitAllowingStateLoss();
        } else {
            floatNewsCollectionFragment.show(activity);
        }
    }

    public final boolean hideCollection() {
        return false;
    }

    public void setBackgroundResourceId(@ColorRes int backgroundResourceId) {
        // A value of 0 is ignored, so a colour set earlier is kept.
        if (backgroundResourceId == 0) {
            return;
        }
        this.backgroundResourceId = backgroundResourceId;
        if (floatNewsCollectionFragment != null) {
            floatNewsCollectionFragment.setBackgroundResourceId(backgroundResourceId);
        }
    }

    public void hiddenFloatFragment() {
        floatNewsCollectionFragment.hiddenFloatFragment();
    }

    public void setCardList(Card mCard, NewsCollectionResponse result, List<Object> prefetchList, boolean isFeedsAdapterCard) {
        // Example with isFeedsAdapterCard true: VideoLiveCards at embedded positions 2, -1 and 0,
        // plus one other object, give the cards at 2 and 0. With the flag false, all three cards
        // are kept. A null list gives an empty one.
        List<Card> list = new ArrayList<>();
        if (prefetchList != null) {
            for (Object o : prefetchList) {
                if (isFeedsAdapterCard) {
                    if (o instanceof VideoLiveCard) {
                        VideoLiveCard card = (VideoLiveCard) o;
                        // A negative position excludes the card, while 0 and above keep it.
                        if (card.getEmbeddedVideoCollectionPos() >= 0) {
                            list.add((VideoLiveCard) o);
                        }
                    }
                } else {
                    if (o instanceof VideoLiveCard) {
                        list.add((VideoLiveCard) o);
                    }
                }
            }
        }
        if (floatNewsCollectionFragment != null) {
            // The flag is passed to the fragment along with the filtered list.
            floatNewsCollectionFragment.setCardList(mCard, result, list, isFeedsAdapterCard);
        }
    }

}
