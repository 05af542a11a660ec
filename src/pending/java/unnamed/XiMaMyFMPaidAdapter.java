/*
 * Refresh-scoped adapter listing XiMaPaidBean items, each shown by an XiMaMyFMPaidViewHolder. One
 * XiMaFMPaidActionHelper, built from the injected MediaReportElement, is shared by every bound
 * holder. Dagger builds the adapter through its @Inject constructor, and resetList passes new
 * results to the base class's updateData.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMPaidActionHelper;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaPaidBean;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaMyFMPaidViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XiMaMyFMPaidAdapter extends BaseRefreshAdapter<XiMaPaidBean> implements IRefreshAdapter<XiMaPaidBean> {

	public final LayoutInflater inflater;

	public XiMaFMPaidActionHelper mediaReporter;

	@Inject
	public XiMaMyFMPaidAdapter(
			Context context,
			MediaReportElement mediaReportElement) {
		inflater = LayoutInflater.from(context);
		mediaReporter = new XiMaFMPaidActionHelper(mediaReportElement);
	}

	@Override
	public boolean isEmpty() {
		// Reflects dataList alone.
		return dataList.isEmpty();
	}

	@Override
	public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Cast without a check, because onCreateUserViewHolder here builds only this holder type.
		XiMaMyFMPaidViewHolder listViewHolder = (XiMaMyFMPaidViewHolder) holder;
		listViewHolder.onBindViewHolder(dataList.get(position), mediaReporter);
	}

	@Override
	public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
		return new XiMaMyFMPaidViewHolder(parent);
	}

	@Override
	public void resetList(List<XiMaPaidBean> results, boolean hasMore) {
		// Replaces the data through updateData with null as its second argument.
		updateData(results,null);
	}
}
