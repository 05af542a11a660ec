/*
 * Base for the 3X template card holders in the comment screen: it makes the whole row a click
 * target, finds two optional dividers, and gives each holder a TemplateHelper tied to empty
 * refresh data and the view's context. Callers bind through onBind(item, srcDocId, srcImpId,
 * lastChild, position, isFromPush). That method accepts only items whose data is a
 * Template3XBaseInfo, stores the item and source fields, sets the dividers, and then calls the
 * subclass's no-argument onBind. A click opens and reports the BaseTemplate saved by the last
 * accepted bind.
 */
package com.wellatro.news.ui.comment.card.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.Template3XBaseInfo;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.util.DensityUtil;

public abstract class Template3XBaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public View itemDivider;
    public View bottomDivider;

    public CommentViewItem<?> item;
    public String srcDocId;
    public String srcImpId;
    public boolean isFromPush;

    /**
     * Starts at 1.0 and is replaced by DensityUtil.getDensity() in the constructor, which finishes
     * before subclass constructors call init.
     */
    public float mDensity = 1.0F;

    public TemplateHelper actionHelper;
    public BaseTemplate baseTemplate;

    public Template3XBaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);

        bottomDivider = itemView.findViewById(R.id.bottom_divider);
        itemDivider = itemView.findViewById(R.id.item_divider);

        mDensity = DensityUtil.getDensity();
        actionHelper = new TemplateHelper();
        // The helper gets empty refresh data under a fixed tag plus this view's context before any
        // bind. This way it already exists when subclasses pass it to their panels.
        ActionHelperRelatedData actionHelperRelatedData = new ActionHelperRelatedData(RefreshData.emptyData("NewsContentView"), itemView.getContext());
        actionHelper.updateRelatedData(actionHelperRelatedData);
    }

    public void onBind(CommentViewItem<?> item, String srcDocId, String srcImpId, boolean lastChild, int position, boolean isFromPush) {
        if (item == null) {
            return;
        }
        Object data = item.data;
        if (!(data instanceof Template3XBaseInfo)) {
            return;
        }

        // Every field is stored before the subclass onBind runs, since that method reads item. An
        // ignored item leaves the values from the previous bind in place.
        this.item = item;
        baseTemplate = (BaseTemplate) data;
        this.srcDocId = srcDocId;
        this.srcImpId = srcImpId;
        this.isFromPush = isFromPush;

        // Both dividers may be absent from the layout. The bottom one shows only for the last
        // child, and the item divider hides only at position 0, so the first row has no divider
        // above it.
        if (bottomDivider != null) {
            if (lastChild) {
                bottomDivider.setVisibility(View.VISIBLE);
            } else {
                bottomDivider.setVisibility(View.GONE);
            }
        }

        if (itemDivider != null) {
            if (position == 0) {
                itemDivider.setVisibility(View.GONE);
            } else {
                itemDivider.setVisibility(View.VISIBLE);
            }
        }
        onBind();
    }

    public abstract void onBind();

    /**
     * Uses baseTemplate from the last accepted bind, and opens the doc before reporting the open.
     */
    @Override
    public void onClick(View v) {
        actionHelper.openDoc(baseTemplate);
        actionHelper.reportOpenDoc(baseTemplate);
    }
}
