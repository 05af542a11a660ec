/*
 * Injectable RecyclerView adapter for FullContentNaviItem rows, built on BaseRefreshAdapter and
 * exposed as an IRefreshAdapter. Its emptiness follows the dataList it inherits.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

public class FullContentNaviAdapter extends BaseRefreshAdapter<FullContentNaviItem> implements
        IRefreshAdapter<FullContentNaviItem> {
    public final Context context;

    /**
     * Dagger can build this adapter by supplying the Context.
     */
    @Inject
    public FullContentNaviAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public boolean isEmpty() {
        // Reads the base class's dataList. resetList does not change that list, so isEmpty
        // reflects only what the base class holds.
        return dataList.isEmpty();
    }


    @Override
    public void resetList(List<FullContentNaviItem> musicList, boolean refresh) {
        
    }
}
