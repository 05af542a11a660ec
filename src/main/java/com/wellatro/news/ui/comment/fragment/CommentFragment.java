/*
 * Shows the comment list for one news card passed in through the fragment arguments and keeps that
 * card current for the rest of the screen. Arguments read in onCreateView set up the list in
 * onViewCreated. There the adapter gets a data source chosen by the "source" argument and shares
 * one CommentHelper with the list. The card is pushed to the helper and to an optional listener at
 * once, and pushed again when a background content fetch returns the same card id.
 * setCommentHelper and setCardUpdateListener only affect this first setup if they are called
 * before onViewCreated runs.
 */
package com.wellatro.news.ui.comment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.NewsContentListAdapter;
import com.wellatro.news.ui.comment.datasource.CommentDataSourceFactory;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.comment.utils.OnCommentUpdateListener;
import com.wellatro.news.ui.widgets.listview.CommentRecyclerView;

import java.util.List;

public class CommentFragment extends HipuBaseFragment {
    private NewsContentListAdapter adapter;
    private Card card;
    private OnCardUpdateListener cardUpdateListener;
    private int commentSource;
    private String channelFromId;
    private boolean isFromPush;

    private CommentHelper commentHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are optional here, but onViewCreated reads card.id, so the "card" argument
        // must be present before the view is created.
        Bundle bundle = getArguments();
        if (bundle != null) {
            card = (Card) bundle.getSerializable("card");
            commentSource = bundle.getInt("source");
            channelFromId = bundle.getString("channelid");
            isFromPush = bundle.getBoolean("is_from_push");
        }
        return inflater.inflate(2131559375, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        // A helper passed in through setCommentHelper is kept. Otherwise one is built here, and
        // the cast means the host must be a HipuBasedCommentActivity.
        if (commentHelper == null) {
            commentHelper = new CommentHelper((HipuBasedCommentActivity) getActivity());
        }

        final CommentRecyclerView commentListView = (CommentRecyclerView) view.findViewById(2131364424);
        // The anonymous manager returns false from supportsPredictiveItemAnimations, so
        // RecyclerView skips its predictive animation pass for this list.
        commentListView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        commentHelper.setDocId(card.id);
        adapter = new NewsContentListAdapter((HipuBasedCommentActivity) getActivity(), commentListView,
                CommentDataSourceFactory.create(commentSource), Card.PageType.News);
        adapter.setCommentHelper(commentHelper);
        commentListView.setAdapter(adapter);
        adapter.init(card.id, channelFromId, isFromPush, card.showGifEmotion);
        // The first comment fetch is requested before disableFetchComment is called. Later
        // refreshes come from the update listener registered below.
        adapter.fetchComments();
        adapter.disableFetchComment();
        commentHelper.setCommentListView(commentListView);
        // This runs after commentHelper is set, because updateCard calls commentHelper.setCard
        // right away.
        initCard();

        commentHelper.setCommentUpdateListener(new OnCommentUpdateListener() {
            @Override
            public void onCommentUpdate(Comment newComment) {
                // Each posted comment triggers a full refetch and redraw. The newComment value
                // itself is not inserted here.
                adapter.fetchComments();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter and list only receive a helper inside onViewCreated, so a helper set later
     * replaces the field but not the adapter's copy.
     */
    public void setCommentHelper(CommentHelper helper) {
        commentHelper = helper;
    }

    /**
     * Takes the result of the full-content request started by initCard. Nothing changes if either
     * result flag is unsuccessful, if the list is null or empty, or if the first card's id differs
     * from the current card.
     */
    public class GetNewsContentListener implements BaseTaskListener {
        private GetNewsContentListener() {
        }

        @Override
        public void onAllFinish(BaseTask task) {
            // Results from other task types are ignored.
            if (task instanceof GetNewsContentApi) {
                GetNewsContentApi api = (GetNewsContentApi) task;
                if (!api.getResult().isSuccessful() || !api.getAPIResult().isSuccessful()) {
                    return;
                }
                List result = api.getResultList();
                if (result == null || result.isEmpty()) {
                    return;
                }
                Card newCard = (Card) result.get(0);
                // The id check stops a response for another document from replacing the shown
                // card. TextUtils.equals also treats two null ids as equal.
                if (TextUtils.equals(card.id, newCard.id)) {
                    updateCard(newCard);
                }
            }
        }
    }

    private void initCard() {
        // The card is published right away. An integral card is used as is; any other card then
        // has its full content fetched in the background.
        updateCard(card);
        if (card.isIntegral()) {
            return;
        }
        GetNewsContentApi api = new GetNewsContentApi(new GetNewsContentListener());
        api.docId(card.id);
        api.dispatch();
    }

    /**
     * The card is replaced before anyone is notified, so the helper and the listener both see the
     * new card. A listener set after this call misses the first update.
     */
    private void updateCard(Card newCard) {
        card = newCard;
        commentHelper.setCard(card);
        if (cardUpdateListener != null) {
            cardUpdateListener.onCardUpdate(card);
        }
    }

    public void setCardUpdateListener(OnCardUpdateListener cardUpdateListener) {
        this.cardUpdateListener = cardUpdateListener;
    }
}
