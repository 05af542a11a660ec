/*
 * RecyclerView adapter that shows favourite items with a single view holder type and redraws when
 * its receiver fires. The constructor builds the card action helper from the presenter and report
 * element and registers that receiver against the given context. unregister removes the receiver
 * through the same context, so calling it ends the registration. resetList hands the full list to
 * updateData on every call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XiMaFavoriteBean;
import com.wellatro.news.ui.newslist.newstructure.xima.myfm.favorite.presentation.XimaFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.viewholder.XiMaMyFMFavoriteCardViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class XimaFavoriteAdapter extends BaseRefreshAdapter<XiMaFavoriteBean> implements IRefreshAdapter<XiMaFavoriteBean> {

    public final LayoutInflater inflater;
    public XimaFavoriteCardActionHelper cardBinder;
    public BroadcastReceiver receiver;
    public Context context;

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateUserViewHolder only ever creates this holder type.
        XiMaMyFMFavoriteCardViewHolder cardViewHolder =
                (XiMaMyFMFavoriteCardViewHolder) holder;
        cardViewHolder.onBindViewHolder(dataList.get(position), cardBinder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        return new XiMaMyFMFavoriteCardViewHolder(
                parent);
    }

    @Override
    public void resetList(List<XiMaFavoriteBean> itemList, boolean appendMode) {
        // appendMode is ignored: every call passes the whole list to updateData, with null as the
        // second argument.
        updateData(itemList, null);
    }

    @Inject
    public XimaFavoriteAdapter(Context context, XimaFavoritePresenter presenter, MediaReportElement reportElement) {
        this.cardBinder = new XimaFavoriteCardActionHelper(this, context, presenter,reportElement);
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Any broadcast delivered to this receiver rebinds every row.
        receiver = NightModeReceivers.registerNightModeReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                notifyDataSetChanged();
            }
        });
    }

    public void unregister() {
        // context is set in the constructor, so the check only matters if a caller later sets the
        // field to null.
        if (context != null) {
            NightModeReceivers.unregisterNightModeReceiver(context, receiver);
        }
    }
}
