/*
 * RecyclerView adapter for history beans, built by injection from a context and a report element.
 * Every user view type gets the same history card holder. Binding passes the item at that
 * position, together with one reporter helper shared by all rows, to the holder. resetList
 * replaces the data through the base class's updateData, and isEmpty reads the base dataList.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMHistoryViewActionHelper;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaMyFMHistoryCardViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XiMaHistoryAdapter extends BaseRefreshAdapter<XiMaHistoryBean> implements IRefreshAdapter<XiMaHistoryBean> {
    public final LayoutInflater inflater;
    public XiMaFMHistoryViewActionHelper reporter;

    @Inject
    public XiMaHistoryAdapter(Context context, MediaReportElement reportElement) {
        super();
        this.inflater = LayoutInflater.from(context);
        // One reporter is built per adapter and passed to every holder it binds.
        this.reporter = new XiMaFMHistoryViewActionHelper(reportElement);
    }


    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every user row uses the same holder class.
        return new XiMaMyFMHistoryCardViewHolder(parent);
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        final XiMaHistoryBean item = dataList.get(position);
        // This cast holds because onCreateUserViewHolder only ever creates this holder type.
        XiMaMyFMHistoryCardViewHolder historyCardViewHolder = (XiMaMyFMHistoryCardViewHolder) holder;
        historyCardViewHolder.onBindViewHolder(item, reporter);
    }


    @Override
    public void resetList(List<XiMaHistoryBean> newDataList, boolean hasMore) {
        // hasMore is not passed on; updateData gets the new list and null.
        updateData(newDataList, null);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

}
