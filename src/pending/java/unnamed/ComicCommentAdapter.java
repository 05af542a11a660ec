/*
 * RecyclerView adapter for a comic's comment screen, where a CardHolder's type picks both the view
 * holder that is built and how it is bound. onCreateUserViewHolder builds a holder for each type,
 * several of them wired to the injected presenter's comment helper, and onBindUserViewHolder feeds
 * them the card data. updateComments diffs a new card list against the current one and shows or
 * hides the inner recycler_view depending on marker items. Player-state callbacks forward mute and
 * show changes to the presenter.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.presentation.ComicCommentPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.list.RefreshRecyclerView;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;
import com.wellatro.news.util.ResourceUtil;

@RefreshScope
public class ComicCommentAdapter extends BaseRefreshAdapter<Object> implements IRefreshAdapter<Object>,
        PlayerStateListener {

    public final LayoutInflater inflater;

    @Inject public ComicCommentPresenter presenter;
    public ComicChapterPresenter2 commentState;
    public ComicChapterClickHandler commentHelper;
    public Context context;
    public RefreshRecyclerView recyclerView;

    @Inject
    public ComicCommentAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The adapter keeps its own click handler for album rows (type 55), and setCommentState
        // later gives it the reader controller.
        this.commentHelper = ComicChapterClickHandler.create(context);
    }

    @Override
    public int getUserItemCount() {
        return dataList.size();
    }

    @Override
    public long getUserItemId(int position) {
        // Comment cards use the hash of their comment id, so a row keeps its id across updates.
        // Every other card uses its type, so two cards of the same type share an id, and any item
        // that is not a CardHolder gets 1.
        Object object = dataList.get(position);
        if (object instanceof CardHolder) {
            CardHolder wrap = (CardHolder) object;
            return wrap.data instanceof Comment ? ((Comment) wrap.data).id.hashCode() : wrap.type;
        } else {
            return 1;
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        Object object = dataList.get(position);
        // Items that are not CardHolders get type 1, which no case in onCreateUserViewHolder
        // handles, so they fall to the default BaseViewHolder3.
        return object instanceof CardHolder ? ((CardHolder) object).type : 1;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void resetList(List<Object> dataList, boolean noMoreData) {
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast has no check, so every item bound here must be a CardHolder. The three action
        // types share one holder and pass true only for type 24, and types 20, 21, 56 and 999 get
        // no bind call.
        CardHolder card = (CardHolder) dataList.get(position);
        switch (card.type) {
            case 16:
                ((CommentViewHolder5) holder).bind((Comment) card.data, presenter.getAlbum());
                break;
            case 18:
                ((ComicSummaryHolder) holder).bind((ComicSummary) card.data);
                break;
            case 24:
            case 42:
            case 53:
                ((CardActionViewHolder) holder).bindListener(this, card.type == 24);
                break;
            case 41:
                ((CommentLoadMoreViewHolder) holder).bind(this, 1);
                break;
            case 55:
                ((ComicAlbumViewHolder) holder).bindAlbum((ComicAlbum) card.data, null);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 55 uses the adapter's own commentHelper, while 16, 20, 56 and 999 use the
        // presenter's. Types 24, 42 and 53 are the same holder class and differ only in the title,
        // icon and badge set once here.
        switch (viewType) {
            case 16:
                holder = new CommentViewHolder5(parent, presenter.getAlbum(), presenter.getCommentHelper());
                break;
            case 999:
                holder = new ComicEmptyHolder(parent, R.layout.view_comic_comment_empty, presenter.getCommentHelper());
                break;
            case 24:
                CardActionViewHolder entry = new CardActionViewHolder(parent);
                entry.setTitle(ResourceUtil.getString(2131886468));
                holder = entry;
                break;
            case 42:
                CardActionViewHolder card = new CardActionViewHolder(parent);
                card.setTitle(ResourceUtil.getString(R.string.comic_my_comments));
                card.setIcon(R.drawable.v8_icon_ycoin_vote_record);
                holder = card;
                break;
            case 20:
                holder = new CommentListHolder(parent, presenter.getCommentHelper());
                break;
            case 21:
                holder = new ComicLoadingHolder(parent);
                break;
            case 53:
                CardActionViewHolder action = new CardActionViewHolder(parent);
                action.setTitle(ResourceUtil.getString(R.string.mute_setting));
                action.setIcon(R.drawable.v6_list_icon_set);
                action.setBadgeVisible(false);
                holder = action;
                break;
            case 41:
                holder = new CommentLoadMoreViewHolder(parent);
                break;
            case 18:
                holder = new ComicSummaryHolder(parent);
                break;
            case 55:
                holder = new ComicAlbumViewHolder(parent, commentHelper);
                break;
            case 56:
                holder = new ComicCommentHolder(parent, presenter.getCommentHelper());
                break;
            default:
                holder = new BaseViewHolder3(parent.getContext());
                break;
        }
        return holder;
    }

    @Override
    public void onMuteChanged(boolean isMute) {
        // A mute change makes the presenter fetch more of the user's own comments.
        presenter.fetchMoreMyComments();
    }

    @Override
    public void onPlayChanged(boolean isPlay) {

    }

    @Override
    public void onShowChanged(boolean isShow) {
        // Any show change re-sends the presenter's request, whatever the flag's value.
        presenter.sendRequestWhenReFetch();
    }

    public void setCommentState(ComicChapterPresenter2 commentState) {
        this.commentState = commentState;
        // The controller goes to the same helper object that type-55 holders were built with.
        commentHelper.setReaderController(commentState);
    }

    public void setRecyclerView(RefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void updateComments(List<Object> cards) {
        // setRecyclerView must be called first, because recyclerView is dereferenced right after
        // the diff. The callback is built before updateData runs, so it compares the current
        // dataList with the new cards.
        updateData(cards, new ComicCommentDiffCallback(dataList, cards));
        View view = recyclerView.findViewById(R.id.recycler_view);
        if (view == null) {
            return;
        }
        // Any of govNoCommentItem, noCommentsFooter, bottomItem or noHotCommentsItem in the new
        // list hides the inner recycler_view, and a list with none of them shows it. contains
        // finds the markers with equals.
        if (!cards.contains(ComicCommentList.govNoCommentItem)
                && !cards.contains(ComicCommentList.noCommentsFooter)
                && !cards.contains(ComicCommentList.bottomItem)
                && !cards.contains(ComicCommentList.noHotCommentsItem)) {
            recyclerView.findViewById(R.id.recycler_view).setVisibility(View.VISIBLE);
        } else {
            recyclerView.findViewById(R.id.recycler_view).setVisibility(View.GONE);
        }
    }

    /**
     * Rows match by equals but contents match only by reference, so an item that is equal but
     * newly built counts as the same row with changed contents.
     */
    public static class ComicCommentDiffCallback extends ListDiffCallback<Object> {

        public ComicCommentDiffCallback(List<Object> oldList, List<Object> newList) {
            super(oldList, newList);
        }

        @Override
        public boolean areItemsTheSame2(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame2(Object oldItem, Object newItem) {
            return oldItem == newItem;
        }
    }
}
