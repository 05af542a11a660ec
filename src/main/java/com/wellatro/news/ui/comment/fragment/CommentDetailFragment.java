/*
 * Shows one comment as a header above a paged list of its replies. onCreateView reads the
 * arguments and, if needed, starts a request for the news card. onViewCreated builds the
 * CommentDetailHelper and the adapter. onResume starts the first replies request. Both network
 * tasks report to a MyListener, which calls handleNewsFetchResult or handleCommentReplies
 * depending on the task type. The replies handler sets the card, the header comment, the type
 * flags and the mLastReplyId paging cursor, which queryReplyNextPage later sends back. Each
 * request type has its own retry budget, and a success restores it.
 */
package com.wellatro.news.ui.comment.fragment;

import com.jalrelia.wellatro.R;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.api.doc.GetCommentRepliesApi;
import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.comment.CommentPopupMenu;
import com.wellatro.news.ui.comment.CommentRepliesAdapter;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.comment.utils.ICommentAction;
import com.wellatro.news.ui.comment.utils.OnCommentUpdateListener;
import com.wellatro.news.ui.comment.utils.OnReportExpandReplyListener;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

public class CommentDetailFragment extends HipuBaseFragment implements
        CommentPopupMenu.PopupMenuActionListener, ICommentAction {

    /**
     * Page size passed with every replies request, both for the first page and for each next page.
     */
    private static final int FETCH_COUNT = 50;
    /**
     * Each counter is decremented before a request and blocks at -1. Starting from 4, requests go
     * out at 4, 3, 2, 1 and 0, so five attempts run in a row before the budget is spent.
     */
    private static final int RETRY_TIMES = 4;
    /**
     * Origin code read from the arguments. Sources 2 and 5 take the card from the replies response
     * and add the "homepage_detail" tag to requests.
     */
    public int source;
    public boolean isTopicReply;
    public boolean isComicComment;
    private RecyclerView vList;
    private TextView vEmpty;
    private View vLoading;
    private onExitListener exitListener;
    private OnCommentUpdateListener commentUpdateListener;
    private CommentRepliesAdapter adapter;
    /**
     * True until a replies response succeeds. While it is true, onResume reloads from scratch, and
     * the first success uses its comment as the header. An error sets it back to true.
     */
    private boolean isFirstLoadComment = true;
    private String commentId;
    private OnCardUpdateListener cardUpdateListener;
    private boolean isLaunchIputBox;
    private Card card;
    private Comment reply;
    private String highLightCommentId;
    private String docId;
    private Comment comment;
    private CommentDetailHelper commentDetailHelper;
    private int newsRetryCount = RETRY_TIMES;
    private int commentRetryCount = RETRY_TIMES;
    private OnReportExpandReplyListener onExpandReplayListener;

    private BaseTaskListener baseTaskListener;
    /**
     * Id of the last reply received so far. It is passed to queryReplyNextPage as the paging
     * cursor and cleared on error.
     */
    private String mLastReplyId;
    private boolean isAlbumComment;

    private String topicCommentId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The listener holds the fragment only through a weak reference, so a pending task does
        // not keep a closed fragment alive.
        baseTaskListener = new MyListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isLaunchIputBox = bundle.getBoolean("comment_detail_launch_input_box", false);
            reply = (Comment) bundle.getSerializable("coment_reply_to_comment");
            Serializable ent = bundle.getSerializable("newsData");
            highLightCommentId = bundle.getString("highlightId");
            source = bundle.getInt("coment_source_type", 0);
            docId = bundle.getString("docid");
            comment = (Comment) bundle.getSerializable("comment");
            commentId = bundle.getString("commentId");
            Card cardReceived = (Card) ent;
            this.card = cardReceived;
            // commentDetailHelper is normally still null at this point unless it was injected, so
            // the helper gets the card later, in onViewCreated.
            updateCard(cardReceived);
        }
        if (!TextUtils.isEmpty(docId)) {
            // Sources 2 and 5 get their card from the replies response, so only other sources
            // fetch the news item here when no card was passed in.
            if (card == null && source != 2 && source != 5) {
                queryNewsData(docId);
            }
        } else if (card != null) {
            docId = card.id;
        }

        if (comment != null) {
            // A passed Comment object takes priority over the "commentId" argument.
            commentId = comment.id;
        }

        final View view = inflater.inflate(R.layout.fragment_detail_comments, container, false);

        // The expand listener must be set before the view is created; otherwise report 911 is sent
        // with the hosting page id, or 0 if the activity is not a ReportPage.
        if (onExpandReplayListener != null) {
            onExpandReplayListener.onExpand(card);
        } else {
            int pageEnumId = 0;
            if (getActivity() instanceof ReportPage) {
                pageEnumId = ((ReportPage) getActivity()).getPageEnumId();
            }
            new Report.Builder(911)
                    .docId(docId)
                    .page(pageEnumId)
                    .submit();
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (commentDetailHelper == null) {
            // An injected helper is reused. Otherwise the hosting activity must be a
            // HipuBasedCommentActivity, or this cast fails.
            commentDetailHelper = new CommentDetailHelper((HipuBasedCommentActivity) getActivity());
        }
        commentDetailHelper.setPopupMenuActionListener(this);
        commentDetailHelper.setCommentAction(this);
        commentDetailHelper.setSource(source);
        commentDetailHelper.setCard(card);
        commentDetailHelper.setDocId(docId);

        vList = (RecyclerView) view.findViewById(R.id.recyclerView);
        vLoading = view.findViewById(R.id.loading_view);

        vEmpty = (TextView) view.findViewById(R.id.empty);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        vList.setLayoutManager(linearLayoutManager);
        adapter = new CommentRepliesAdapter(getActivity(), card, docId, commentId);
        adapter.setCommentDetailHelper(commentDetailHelper);
        adapter.mCommentSentListener = new CommentRepliesAdapter.OnCommentSentListener() {
        };

        // Must come after the adapter exists, because highlightComment calls into it. An empty id
        // leaves nothing highlighted.
        highlightComment(highLightCommentId);

        vList.setAdapter(adapter);
        // Puts the passed-in comment, if any, at position 0 as the header until the server's
        // version replaces it.
        updateHeaderComment(comment);

        // The loading view stays until handleCommentReplies runs, which hides it on success and on
        // failure.
        vLoading.setVisibility(View.VISIBLE);
        vList.setVisibility(View.GONE);
        commentDetailHelper.setCommentUpdateListener(new OnCommentUpdateListener() {
            // This listener belongs to the helper. New comments it reports are appended through
            // adapter.add, which is separate from this fragment's own commentUpdateListener.
            @Override
            public void onCommentUpdate(Comment commentReceived) {
                adapter.add(commentReceived);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so the input box opens only on the first resume, not each
        // time the user returns.
        if (isLaunchIputBox && reply != null) {
            isLaunchIputBox = false;
            commentDetailHelper.onWriteComment(reply,
                    getString(R.string.comment_reply_to, reply.nickname),
                    "CommentDetailActivity_inputbox", false);
        }
        // Runs on every resume, but queryCommentDetailData does nothing once a first load has
        // succeeded.
        queryCommentDetailData();
    }

    @Override
    public void onActionPerformed(int itemId, Comment comment) {
        // onclick delete menu item
        if (R.id.delete == itemId && comment != null) {
            // Deleting the top-level comment, which has no parent, closes the screen through
            // exitListener. Deleting a reply only removes that row.
            if (comment.parent == null) {
                if (this.exitListener != null) {
                    this.exitListener.onExit();
                }
            } else {
                adapter.remove(comment);
            }
            adapter.notifyDataSetChanged();
        }
    }


    public CommentDetailHelper getCommentDetailHelper() {
        return commentDetailHelper;
    }

    public void setCommentDetailHelper(CommentDetailHelper commentDetailHelper) {
        this.commentDetailHelper = commentDetailHelper;
    }

    public String getTopicCommentId() {
        return topicCommentId;
    }

    public boolean isTopicReply() {
        // True only when a loaded comment was an answer type and supplied a non-empty id.
        return isTopicReply && !TextUtils.isEmpty(topicCommentId);
    }

    public boolean isAlbumComment() {
        return isAlbumComment;
    }

    public boolean isComicComment() {
        return isComicComment;
    }

    public void setCommentUpdateListener(OnCommentUpdateListener listener) {
        this.commentUpdateListener = listener;
    }

    public void setExitListener(onExitListener listener) {
        this.exitListener = listener;
    }

    public void setCardUpdateListener(OnCardUpdateListener listener) {
        this.cardUpdateListener = listener;
    }

    public void writeReply(boolean isEmotion) {
        // The header comment becomes the reply target, so later reads of reply refer to it.
        reply = comment;
        commentDetailHelper.writeReply(comment, isEmotion);
    }

    private void updateCard(Card card) {
        this.card = card;
        if (commentDetailHelper != null) {
            commentDetailHelper.setCard(card);
        }
        if (cardUpdateListener != null) {
            cardUpdateListener.onCardUpdate(card);
        }
    }

    private void highlightComment(String commentId) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        adapter.setHighlightComment(commentId);
    }

    private void queryCommentDetailData() {
        // Clears the adapter, including the header, before asking for the first page.
        if (isFirstLoadComment && commentRetryCount >= 0) {
            commentRetryCount--;
            adapter.cleanData();
            GetCommentRepliesApi api = new GetCommentRepliesApi(baseTaskListener);
            if (card != null) {
                api.setShowGifEmotion(card.showGifEmotion);
            }
            api.setQueryParameters(commentId, FETCH_COUNT,
                    (source == 2 || source == 5) ? "homepage_detail" : "");
            api.dispatch();
        }
    }

    /**
     * 获取doc详情
     */
    private void queryNewsData(String docIdReceived) {
        // Failures re-enter this method straight from handleNewsFetchResult, so the counter limits
        // that chain to five attempts.
        if (newsRetryCount < 0) {
            return;
        }
        newsRetryCount--;
        GetNewsContentApi api = new GetNewsContentApi(baseTaskListener);
        api.setParamsForShare(docIdReceived);
        api.dispatch();
    }

    /**
     * handle result of GetNewsContentApi
     *
     * @param task BaseTask from listener
     */
    public void handleNewsFetchResult(BaseTask task) {
        GetNewsContentApi getNewsApi = (GetNewsContentApi) task;
        // A failure either at the transport level or in the API result counts as failed and is
        // retried at once.
        if (!getNewsApi.getResult().isSuccessful() || !getNewsApi.getAPIResult().isSuccessful()) {
            queryNewsData(docId);
            return;
        }
        newsRetryCount = RETRY_TIMES;
        List<Card> cards = getNewsApi.getResultList();
        if (cards != null && !cards.isEmpty()) {
            Card cardReceived = cards.get(0);
            // A card whose id does not match docId, ignoring case, is dropped. An accepted card
            // refreshes the header row at position 0.
            if (!TextUtils.isEmpty(docId) && docId.equalsIgnoreCase(cardReceived.id)) {
                updateCard(cardReceived);
                adapter.setData(card);
                adapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void queryReplyNextPage() {
        // Shares commentRetryCount with the first load. A failed page does not retry by itself;
        // the next call does, while the budget lasts.
        if (commentRetryCount < 0) {
            return;
        }
        commentRetryCount--;
        GetCommentRepliesApi api = new GetCommentRepliesApi(baseTaskListener);
        if (card != null) {
            api.setShowGifEmotion(card.showGifEmotion);
        }
        // Sends the header comment and the mLastReplyId cursor so the server returns the replies
        // that follow it.
        api.setQueryParameters(comment,
                FETCH_COUNT, mLastReplyId,
                source == 2 ? "homepage_detail" : "");
        api.dispatch();
    }

    /**
     * handle result of GetCommentRepliesApi
     *
     * @param task BaseTask from getCommentRepliesApi
     */
    public void handleCommentReplies(BaseTask task) {
        // && binds tighter than ||, so isDestroyed is only called on API 17 and later, the first
        // level that has it.
        if (getActivity().isFinishing()
                || Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN
                && getActivity().isDestroyed()) {
            return;
        }
        vList.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
        vEmpty.setVisibility(View.GONE);


        GetCommentRepliesApi apiTask = (GetCommentRepliesApi) task;
        if (apiTask.getResult().isSuccessful() && apiTask.getAPIResult().isSuccessful()) {
            // The adapter's footer views may be null; on success the spinner is hidden and the
            // "more" text is shown.
            commentRetryCount = RETRY_TIMES;
            if (adapter.progressBarInView != null) {
                adapter.progressBarInView.setVisibility(View.GONE);
            }
            if (adapter.moreText != null) {
                adapter.moreText.setVisibility(View.VISIBLE);
            }
            Comment commentReceived = apiTask.getComment();
            if (commentReceived == null) {
                // An empty result shows the empty view only for sources 0, 2 and 5. For other
                // sources the list is left visible as it is.
                if (source == 0 || source == 5 || source == 2) {
                    vEmpty.setVisibility(View.VISIBLE);
                    vList.setVisibility(View.GONE);
                }
                return;
            } else {
                if ("answer".equals(commentReceived.type)
                        || "answer_reply".equals(commentReceived.type)) {
                    // The flags are only ever set to true, never reset, so a type seen once keeps
                    // its flag for the fragment's lifetime.
                    isTopicReply = true;
                    topicCommentId = commentReceived.id;
                } else if ("album".equals(commentReceived.type)) {
                    isAlbumComment = true;
                } else if ("comic".equals(commentReceived.type)) {
                    isComicComment = true;
                }

                Card cardReceived;
                if (source == 2 || source == 5) {
                    cardReceived = apiTask.getCard();
                    // When the server sends no card on the first load, the news item is fetched by
                    // docId instead. The local cType is kept over the one the server sends.
                    if (cardReceived == null && isFirstLoadComment) {
                        if (!TextUtils.isEmpty(docId)) {
                            queryNewsData(docId);
                        }
                    } else if (cardReceived != null) {
                        if (card != null) {
                            cardReceived.cType = card.cType;
                        }
                        updateCard(cardReceived);
                    }
                } else {
                    if (card == null) {
                        card = new Card();
                    }
                    if (apiTask.getCard() == null) {
                        // Without a server card, a placeholder card takes its type from the
                        // comment and both of its ids from docId.
                        card.cType = commentReceived.type;
                        card.id = card.docid = docId;
                    } else {
                        card.cType = apiTask.getCard().cType;
                    }
                    updateCard(card);
                }

                // Only the first successful response replaces the header. Later pages leave it
                // alone.
                if (isFirstLoadComment) {
                    isFirstLoadComment = false;
                    updateHeaderComment(commentReceived);
                }

                List<Comment> replies;
                // 如果是上滑获取下一页的评论
                if (apiTask.isFetchNextPage()) {
                    // For example, with 11 items before the fetch and 50 new replies, the change
                    // notice starts at index 10, the item that was last before the fetch.
                    int lastPositionBeforeFetch = adapter.getItemCount();
                    replies = apiTask.getReplyFromNextPage();
                    if (adapter.add(replies)) {
                        adapter.notifyItemRangeChanged(lastPositionBeforeFetch - 1,
                                adapter.getItemCount());
                    }
                } else {
                    replies = commentReceived.replies;
                    // Uses this.comment, which updateHeaderComment has just set to the received
                    // comment on the first load, for the total reply count.
                    adapter.buildFlattedList(replies, comment.commentCount);
                    adapter.notifyDataSetChanged();
                }
                // 将最后一个评论提取出来，以在上滑时获取下一页评论时使用
                if (!replies.isEmpty()) {
                    // The last reply of this page becomes the cursor. An empty page leaves the old
                    // cursor in place.
                    mLastReplyId = replies.get(replies.size() - 1).id;
                }
            }

        } else {
            // Error code 165 shows its own message without changing the drawable. Any other error
            // sets the no-data image and the unavailable text.
            if (apiTask.getAPIResult().getErrorCode() == 165) {
                vEmpty.setText(R.string.toast_comment_is_checking);
            } else {
                Drawable drawable = ResourceUtil.getDrawable(R.drawable.empty_no_data);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                vEmpty.setCompoundDrawables(null, drawable, null, null);
                vEmpty.setText(R.string.comment_unavailable);
            }
            vEmpty.setVisibility(View.VISIBLE);
            vList.setVisibility(View.GONE);
            // Clearing the data, resetting the cursor and setting isFirstLoadComment back to true
            // makes the next onResume reload everything from scratch.
            adapter.cleanData();
            mLastReplyId = null;
            isFirstLoadComment = true;
        }
    }


    private void updateHeaderComment(Comment comment) {
        boolean needUpdate = false;
        if (comment == null) {
            return;
        }
        // Removes the old header only if the adapter still holds it. A replacement is then
        // reported as a change at position 0, and a new header as an insert.
        if (adapter.contain(this.comment)) {
            needUpdate = adapter.remove(this.comment);
        }
        adapter.add(0, comment);
        if (needUpdate) {
            adapter.notifyItemChanged(0);
        } else {
            adapter.notifyItemInserted(0);
        }
        this.comment = comment;
        // The outer listener always receives the comment now shown as the header.
        if (commentUpdateListener != null) {
            commentUpdateListener.onCommentUpdate(comment);
        }
    }

    public void setOnReportExpandReplayListener(OnReportExpandReplyListener listener) {
        onExpandReplayListener = listener;
    }

    public interface onExitListener {
        void onExit();
    }

    public static class MyListener implements BaseTaskListener {
        public final WeakReference<CommentDetailFragment> fragmentWeakReference;

        public MyListener(CommentDetailFragment fragment) {
            this.fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            // Results are dropped when the fragment has been collected or its activity is null or
            // finishing, so the handlers can use getActivity and the views.
            CommentDetailFragment commentDetailFragment = fragmentWeakReference.get();
            if (commentDetailFragment == null || commentDetailFragment.getActivity() == null
                    || commentDetailFragment.getActivity().isFinishing()) {
                return;
            }
            if (task instanceof GetNewsContentApi) {
                commentDetailFragment.handleNewsFetchResult(task);
            } else if (task instanceof GetCommentRepliesApi) {
                commentDetailFragment.handleCommentReplies(task);
            }
        }
    }
}
