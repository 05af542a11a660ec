/*
 * RecyclerView adapter over the NewsAlbum.NewsMusic entries held in musicList. Each entry's card
 * picks the row type: video-live cards get a video live holder, all others a text holder. Binding
 * and window attach and detach events reach only holders that are MusicPlayViewHolder instances.
 * The list is replaced through updateMusicList, which diffs old against new and emits per-range
 * change notifications; the NewsAdapter methods return fixed values and do not read musicList.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NewsAdapter {

	/**
	 * Mutated in place by updateMusicList, so the object returned by getMusicList tracks the
	 * current rows.
	 */
	public List<NewsAlbum.NewsMusic> musicList = new ArrayList<NewsAlbum.NewsMusic>();
	public Context context;

	public MusicListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public void onVisibleToUser() {

	}

	@Override
	public void onInVisibleToUser() {

	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Type 1 comes from getItemViewType for video-live cards; any other type inflates the text
		// layout.
		if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aiplay_vieo_live, parent, false);
			return new VideoLiveViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aiplay_text, parent, false);
			return new AiPlayTextViewHolder(view);
		}
	}

	@Override
	public int getItemViewType(int position) {
		Card aCard = musicList.get(position).getCard();
		// Both conditions must hold: a VideoLiveCard whose cType is "video" or "video_live" maps
		// to type 1, and anything else maps to 0.
		if (aCard instanceof VideoLiveCard && (aCard.cType.equals("video_live")||aCard.cType.equals("video"))) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		// Holders that are not MusicPlayViewHolder instances are left unbound.
		if (holder instanceof MusicPlayViewHolder) {
			MusicPlayViewHolder musicPlayViewHolder = (MusicPlayViewHolder) holder;
			musicPlayViewHolder.bindMusic(musicList.get(position));
		}
	}

	@Override
	public int getItemCount() {
		return musicList.size();
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (holder instanceof MusicPlayViewHolder) {
			((MusicPlayViewHolder)holder).onViewAttached();
		}
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (holder instanceof MusicPlayViewHolder) {
			((MusicPlayViewHolder)holder).onViewDetached();
		}
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

	@Override
	public List<Card> getDatalist() {
		return Collections.emptyList();
	}

	@Override
	public void resetList(List<Card> cards, boolean append) {

	}

	@Override
	public ScrollableListView getNewsList() {
		return null;
	}

	@Override
	public void setNewsListView(ScrollableListView newsListView) {

	}

	@Override
	public int getNewsCount() {
		return 0;
	}

	@Override
	public Object getNewsItem(int index) {
		return null;
	}

	@Override
	public void removeRow(View itemView) {

	}

	@Override
	public IRefreshPagePresenter getPresenter() {
		return null;
	}

	@Override
	public void setPresenter(IRefreshPagePresenter<Card> sohuPagePresenter) {

	}

	@Override
	public void newNotifyItemChanged(int index) {

	}

	public List<NewsAlbum.NewsMusic> getMusicList() {
		return musicList;
	}

	public void updateMusicList(List<NewsAlbum.NewsMusic> newList) {
		// The diff must be computed before the list is cleared, because the callback keeps a
		// reference to this.musicList rather than a copy; clearing first would compare the new
		// list against itself. Passing musicList itself as newList would leave it empty after
		// clear.
		final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new NewsMusicDiffCallback(this.musicList, newList), true);

		this.musicList.clear();
		this.musicList.addAll(newList);

		// Each diff operation becomes the matching range notification, so RecyclerView updates
		// only the affected rows.
		diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
			@Override
			public void onInserted(int position, int count) {
				notifyItemRangeInserted(position, count);
			}

			@Override
			public void onRemoved(int position, int count) {
				notifyItemRangeRemoved(position, count);
			}

			@Override
			public void onMoved(int fromPosition, int toPosition) {
				notifyItemMoved(fromPosition, toPosition);
			}

			@Override
			public void onChanged(int position, int count, Object payload) {
				notifyItemRangeChanged(position, count, musicList);
			}
		});
	}

	/**
	 * Compares two snapshots of music entries for DiffUtil, using equals as the test for both
	 * identity and content.
	 */
	public static class NewsMusicDiffCallback extends DiffUtil.Callback {

		public final List<NewsAlbum.NewsMusic> oldList;
		public final List<NewsAlbum.NewsMusic> newList;

		public NewsMusicDiffCallback(List<NewsAlbum.NewsMusic> oldList, List<NewsAlbum.NewsMusic> newList) {
			this.oldList = oldList;
			this.newList = newList;
		}

		@Override
		public int getOldListSize() {
			return oldList.size();
		}

		@Override
		public int getNewListSize() {
			return newList.size();
		}

		/**
		 * Because contents use the same test, an entry that is no longer equal shows up as a
		 * removal plus an insertion; for old [A, B] and new [A, C], B is removed and C inserted.
		 */
		@Override
		public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
			return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
		}

		@Override
		public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
			return areItemsTheSame(oldItemPosition, newItemPosition);
		}
	}
}
