/*
 * Supplies the rows of a ranked album list. Each row is a rank-list card view holder, bound with
 * its album, its position and one report delegate that all rows share, built from the injected
 * report element.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaFMRankListCardViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Rank list's item adapter
 *
 */
@RefreshScope
public class RefreshAdapter extends BaseRefreshAdapter<AlbumBean> implements IRefreshAdapter<AlbumBean> {

    public final LayoutInflater mLayoutInflater;
    public RankReportDelegate reportDelegate;

    @Inject
    public RefreshAdapter(Context context, MediaReportElement reportElement) {
        this.mLayoutInflater = LayoutInflater.from(context);
        reportDelegate = new RankReportDelegate(reportElement);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void resetList(List<AlbumBean> list, boolean isFromCache) {
        updateData(list, null);
    }

    /**
     * The cast holds because onCreateUserViewHolder creates this holder type for every view type.
     */
    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((XiMaFMRankListCardViewHolder) holder).bindRankedAlbum(dataList.get(position), position, reportDelegate);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaFMRankListCardViewHolder(parent);
    }

}
