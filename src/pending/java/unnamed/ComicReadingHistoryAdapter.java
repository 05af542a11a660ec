/*
 * Refresh-scoped adapter showing ComicReadingHistory entries from the inherited dataList. Each new
 * view holder gets its own ComicHistoryPresenter built from the context and the injected page
 * presenter. resetList replaces the data through updateData with a diff between the current
 * dataList and the new list, and ignores hasMore; isEmpty reflects dataList only.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.presentation.ComicReadingHistoryPagePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.readingHistory.ui.ComicReadingHistoryViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicReadingHistoryAdapter extends BaseRefreshAdapter<ComicReadingHistory> implements IRefreshAdapter<ComicReadingHistory> {
    public boolean loaded = false;
    @Inject
    public ComicReadingHistoryPagePresenter presenter;
    public final LayoutInflater inflater;
    public Context context;

    @Inject
    public ComicReadingHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ComicReadingHistoryViewHolder) holder).onBindViewHolder(dataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // presenter is set by field injection after the constructor runs, so a holder created
        // before injection would receive null here.
        return new ComicReadingHistoryViewHolder(parent, new ComicHistoryPresenter(context, presenter));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void resetList(List<ComicReadingHistory> list, boolean hasMore) {
        updateData(list, new DiffCallback<>(dataList, list));
    }
}
