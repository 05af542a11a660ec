/*
 * Manages a FloatNewsCollectionFragment overlay inside an activity's container view. The
 * constructor builds the fragment once, with the collection source in its arguments, and
 * showCollection later either adds it to the container or, if it is already added, calls the
 * fragment's own show. Callers pass the starting card through setFragmentParams and the cards
 * through setCardList, which keeps only the VideoLiveCard entries of a mixed prefetch list. Back
 * presses reach the fragment only while it is visible.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.vine.IBehaviorChanged;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;

import java.util.ArrayList;
import java.util.List;

public class FloatNewsCollectionController {
    public final AppCompatActivity activity;
    public final int containerId;
    /**
     * Assigned by initFragment during construction, so methods that use it without a null check
     * rely on the constructor having run.
     */
    public FloatNewsCollectionFragment floatNewsCollectionFragment;
    public final int collectionSource;
    /**
     * Stays 0 until setBackgroundResourceId gets a non-zero value; 0 means no background colour
     * was chosen.
     */
    public int backgroundResourceId;

    /**
     * 控制合集浮层
     * 占位id containerId 放到activity中
     * <p>
     * 创建与展示分离
     */
    public FloatNewsCollectionController(AppCompatActivity activity, @IdRes int containerId, int collectionSource) {
        this.activity = activity;
        this.containerId = containerId;
        this.collectionSource = collectionSource;
        initFragment();
    }

    /**
     * This runs from the constructor while backgroundResourceId is still 0, so the fragment first
     * receives 0 and the later setBackgroundResourceId call returns early. A real colour has to be
     * set after construction.
     */
    public final void initFragment() {
        floatNewsCollectionFragment = new FloatNewsCollectionFragment();
        floatNewsCollectionFragment.setBackgroundResourceId(backgroundResourceId);
        Bundle bundle = new Bundle();
        // The collection source reaches the fragment through its arguments under the key "source".
        bundle.putInt("source", collectionSource);
        floatNewsCollectionFragment.setArguments(bundle);
        // A close request from inside the fragment is routed to hideCollection.
        floatNewsCollectionFragment.setOnCloseListener(new FloatNewsCollectionFragment.OnCloseListener() {
            @Override
            public void onClose() {
                hideCollection();
            }
        });
        floatNewsCollectionFragment.setOnPageDuration(new FloatNewsCollectionFragment.OnPageDurationListener() {
            @Override
            public void onPageDuration(long pageId, Card card) {
            }
        });
        setBackgroundResourceId(backgroundResourceId);
    }

    public void setFragmentParams(Card mCard, boolean showCommentList) {
        // The fragment already exists, so this can run before showCollection. The activity is
        // passed along with the card and the comment-list flag.
        floatNewsCollectionFragment.init(activity, mCard, showCommentList);
    }


    public void showCollection() {
        // On the first show, the fragment replaces whatever is in containerId.
        // commitAllowingStateLoss lets the transaction run after the activity has saved its state,
        // but the change is not kept if that state is later restored. Later shows skip the
        // transaction and call the fragment's show method.
        if (!floatNewsCollectionFragment.isAdded()) {
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, floatNewsCollectionFragment).commitAllowingStateLoss();
        } else {
            floatNewsCollectionFragment.show(activity);
        }
    }

    public final boolean hideCollection() {
        return false;
    }

    public boolean onBackPressed() {
        // Returns false, leaving the press to the activity, when the overlay is missing or hidden;
        // otherwise the fragment decides whether it handled the press.
        if (floatNewsCollectionFragment != null && floatNewsCollectionFragment.isVisible()) {
            return floatNewsCollectionFragment.onBackPressed();
        }
        return false;
    }

    public void setBackgroundResourceId(@ColorRes int backgroundResourceId) {
        // 0 counts as no colour: the call is ignored and any colour set earlier stays in place.
        if (backgroundResourceId == 0) {
            return;
        }
        this.backgroundResourceId = backgroundResourceId;
        if (floatNewsCollectionFragment != null) {
            floatNewsCollectionFragment.setBackgroundResourceId(backgroundResourceId);
        }
    }

    public void setBehaviorChanged(IBehaviorChanged behaviorChanged) {
        // Forwarded only when a fragment exists, so a missing fragment means the behaviour is
        // silently dropped.
        if (floatNewsCollectionFragment != null) {
            floatNewsCollectionFragment.setBehaviorChanged(behaviorChanged);
        }
    }

    public void hiddenFloatFragment() {
        floatNewsCollectionFragment.hiddenFloatFragment();
    }

    public void setCardList(Card mCard, NewsCollectionResponse result, List<Object> prefetchList) {
        // For example, [VideoLiveCard a, another object b, VideoLiveCard c] becomes [a, c]. A null
        // prefetch list gives an empty list, and that empty list is still passed on.
        List<Card> list = new ArrayList<>();
        if (prefetchList != null) {
            for (Object o : prefetchList) {
                if (o instanceof VideoLiveCard) {
                    list.add((VideoLiveCard) o);
                }
            }
        }
        if (floatNewsCollectionFragment != null) {
            floatNewsCollectionFragment.setCardList(mCard, result, list);
        }
    }

    public boolean isShowing() {
        // Reports the fragment's visibility; it is false before the first showCollection has
        // attached the fragment.
        return floatNewsCollectionFragment.isVisible();
    }

}
