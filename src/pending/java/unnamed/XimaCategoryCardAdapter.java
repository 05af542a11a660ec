/*
 * Refresh-list adapter for XiMaFM category cards that uses one holder class for every position.
 * Creation ignores the view type, and binding passes each position's card to the holder with a
 * null second argument. resetList replaces the whole list through updateData.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFMCategoryCard;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaFMCategoryCardViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaCategoryCardAdapter extends BaseRefreshAdapter<XiMaFMCategoryCard> implements IRefreshAdapter<XiMaFMCategoryCard> {

    public final LayoutInflater inflater;

    @Inject
    public XimaCategoryCardAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void resetList(List<XiMaFMCategoryCard> dataList, boolean noMoreData) {
        // Passing null for the diff callback leaves the way the list is updated to the base class.
        updateData(dataList, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder h, int position) {
        ((XiMaFMCategoryCardViewHolder) h).onBindViewHolder(dataList.get(position), null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaFMCategoryCardViewHolder(parent);
    }
}
