/*
 * Base RecyclerView holder for template cards. The constructor finds the optional header and
 * footer views, reads the screen density and gives a TemplateHelper related data built from the
 * row's context. bindData stores the item, its template and the list context, sets header and
 * footer visibility, then calls onDataBound so subclasses can read those fields. A click anywhere
 * on the row reports the bound template and then opens it through the helper.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

import com.jalrelia.wellatro.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.data.Template3XBaseInfo;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.DensityUtil;

public abstract class BaseTemplateViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    public BaseTemplate template;
    public CommentViewItem<?> item;

    public String channelId;
    public String fromId;
    public boolean isFirstInList;
    public View headerView;
    public View footerView;
    public float scale = 1.0f;

    public TemplateHelper actionDispatcher;

    public BaseTemplateViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        headerView = itemView.findViewById(R.id.header);
        footerView = itemView.findViewById(R.id.footer);
        scale = DensityUtil.getDensity();

        // The helper receives an empty refresh-data record tagged "NewsContentView", along with
        // the view's context, before any click can reach it.
        actionDispatcher = new TemplateHelper<>();
        ActionHelperRelatedData advGoDelegate = new ActionHelperRelatedData(RefreshData.emptyData("NewsContentView"), itemView.getContext());
        actionDispatcher.updateRelatedData(advGoDelegate);
    }

    public void bindData(CommentViewItem<?> item, String channelId, String fromId,
                         boolean displayHeader, int position, boolean isFirstInList) {
        // A null item, or one whose data is not a Template3XBaseInfo, returns early: fields from
        // any earlier bind stay in place and onDataBound is not called.
        if (item == null || !(item.data instanceof Template3XBaseInfo)) {
            return;
        }
        this.item = item;
        this.template = (BaseTemplate) item.data;
        this.channelId = channelId;
        this.fromId = fromId;
        this.isFirstInList = isFirstInList;

        if (headerView != null) {
            if (displayHeader) {
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
        }

        if (footerView != null) {
            // The footer is hidden only at position 0 and shown at every other position.
            if (position == 0) {
                footerView.setVisibility(View.GONE);
            } else {
                footerView.setVisibility(View.VISIBLE);
            }
        }
        onDataBound();
    }

    public abstract void onDataBound();

    @Override
    public void onClick(View v) {
        // Reporting happens before opening, and both use the template stored by the last
        // successful bindData.
        actionDispatcher.reportOpenDoc(template);
        actionDispatcher.openDoc(template);
    }

}
