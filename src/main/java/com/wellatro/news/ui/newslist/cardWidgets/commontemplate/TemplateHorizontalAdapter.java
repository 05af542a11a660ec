/*
 * Feeds a horizontal RecyclerView with the sub-template items of a complex top-layer card.
 * onBindData must run before the RecyclerView asks for counts or types, because getItemCount reads
 * topLayerTemplate. Each item's template code picks its view holder. When the top layer's itemMore
 * flag is set, one extra position after the last item holds a TemplateItemMore. The adapter keeps
 * that holder so onLastItemVisible can pass drag events to it. Every holder receives the top-layer
 * card, its position and its helper together with its own item.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;

import java.util.ArrayList;

public class TemplateHorizontalAdapter extends RecyclerView.Adapter<BaseTemplateItemViewHolder> {

    public ArrayList<BaseTemplate> templates;

    public TemplateComplexTopLayer topLayerTemplate;
    public TemplateHelper topLayerTemplateHelper;
    public int topLayerTemplatePos;
    /**
     * The most recently created or bound "more" holder, or null when the top layer has no "more"
     * slot.
     */
    public TemplateItemMore itemMore;

    @NonNull
    @Override
    public BaseTemplateItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The viewType comes from getItemViewType: -999 for the trailing "more" slot, otherwise
        // the item's template code. Codes not listed here fall through to the null return.
        switch (viewType) {
            case -999: {
                itemMore = new TemplateItemMore(inflater.inflate(R.layout.template_widget_item_more, parent, false));
                return itemMore;
            }
            case 2002: {
                return new TemplateSubViewHolder2002(inflater.inflate(R.layout.template_widget_sub_2002, parent, false));
            }
            case 2003: {
                return new TemplateSubViewHolder2003(inflater.inflate(R.layout.template_widget_sub_2003, parent, false));
            }
            case 2004: {
                return new TemplateSubViewHolder2004(inflater.inflate(R.layout.template_widget_sub_2004, parent, false));
            }
            case 2005: {
                return new TemplateSubViewHolder2005(inflater.inflate(R.layout.template_widget_sub_2005, parent, false));
            }
            case 2007: {
                return new TemplateSubViewHolder2007(inflater.inflate(R.layout.template_widget_sub_2007, parent, false));
            }
            case 2008: {
                return new TemplateSubViewHolder2008(inflater.inflate(R.layout.template_widget_sub_2008, parent, false));
            }

            case 3006: {
                return new TemplateSubViewHolder3006(inflater.inflate(R.layout.template_widget_sub_3006, parent, false));
            }

            case 3007: {
                return new TemplateSubViewHolder3007(inflater.inflate(R.layout.template_widget_sub_3007, parent, false));
            }

        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTemplateItemViewHolder holder, int position) {
        // Position templates.size() exists only when itemMore adds the extra slot. Its holder gets
        // the top-layer card itself as its item data.
        if (position == templates.size()) {
            itemMore = (TemplateItemMore) holder;
            holder.onBindViewHolder(topLayerTemplate, topLayerTemplatePos, topLayerTemplateHelper,
                    topLayerTemplate);
        } else {
            holder.onBindViewHolder(topLayerTemplate, topLayerTemplatePos, topLayerTemplateHelper,
                    templates.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 templates with itemMore set give 6 items, and index 5 is the "more" slot.
        if (topLayerTemplate.itemMore) {
            return templates.size() + 1;
        }
        return templates.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == templates.size()) {
            return -999;
        }
        // For a list whose third item has template 2003, position 2 returns 2003, which selects
        // TemplateSubViewHolder2003.
        return templates.size() > 0 ? templates.get(position).template : -1;
    }

    /**
     * Replaces all binding state at once. The list is kept by reference, not copied.
     */
    public void onBindData(TemplateComplexTopLayer topTemplate, int topLayerTemplatePos,
                           TemplateHelper topLayerTemplateHelper, @NonNull ArrayList<BaseTemplate> templates) {
        this.topLayerTemplate = topTemplate;
        this.topLayerTemplatePos = topLayerTemplatePos;
        this.topLayerTemplateHelper = topLayerTemplateHelper;
        this.templates = templates;

        // Dropping a stale holder means that, for a card without a "more" slot, onLastItemVisible
        // does nothing.
        if (!topTemplate.itemMore) {
            itemMore = null;
        }
    }

    /**
     * Called with touch events while the end of the strip is showing, and passes them to the
     * "more" holder if there is one.
     */
    public void onLastItemVisible(MotionEvent event, int itemRightMarginScreen, int lastItemRightMarginScreen) {
        if (itemMore == null) {
            return;
        }
        itemMore.onVisible(event, itemRightMarginScreen, lastItemRightMarginScreen);
    }

}
