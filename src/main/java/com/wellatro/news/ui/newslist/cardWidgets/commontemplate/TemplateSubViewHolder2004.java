/*
 * Sub-item holder for template 2004: it shows a header title above a horizontal row that it builds
 * itself from the TemplateComplexTwoLayer's complexItems. Each 2002 or 2003 item becomes a
 * TemplateView2002 or TemplateView2003, with a 3dp spacer between neighbours. The holder's root
 * width is then set to the sum of fixed dp widths rather than a measured width. A click on the
 * holder opens the two-layer template and reports the open against topTemplate.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTwoLayer;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdConstraintLayout;

import java.util.ArrayList;

public class TemplateSubViewHolder2004 extends BaseTemplateItemViewHolder {

    public TextView headerTitle;
    public TemplateComplexTwoLayer template;
    public ArrayList<TemplateComplexSingleLayer> items;
    public LinearLayout itemArea;
    public YdConstraintLayout rootView;

    public TemplateSubViewHolder2004(View itemView) {
        super(itemView);
        init();
    }

    public void init() {
        rootView = (YdConstraintLayout) itemView.findViewById(R.id.multi_item_parent);
        headerTitle = (TextView) itemView.findViewById(R.id.multi_item_title);
        itemArea = (LinearLayout) itemView.findViewById(R.id.multi_item_container);
        itemView.setTag(R.id.tag_template_type, 2004);
        // Exposes the item container on the item view under the common_data key.
        itemView.setTag(R.id.common_data, itemArea);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindSelfTemplate(BaseTemplate template) {
        this.template = (TemplateComplexTwoLayer) template;
    }

    @Override
    public void onClick(View v) {
        templateHelper.openDoc(template);
        templateHelper.reportOpenDoc(topTemplate);
    }

    @Override
    public void showItemData() {
        // complexItems is read again on each bind, so items always reflects the current template.
        items = template.complexItems;
        headerTitle.setText(template.title);

        // Shows min(itemCount, items.size()) entries; for example, an itemCount of 5 with 3 items
        // shows 3.
        int needChildCount = template.itemCount <= items.size() ? template.itemCount : items.size();
        // The width starts from a fixed 20dp, and each child and spacer adds its own dp width.
        int totalWidth =  DensityUtil.dp2px(20F);
        // Clearing the container first stops a rebind from appending to the previous row.
        itemArea.removeAllViews();
        for (int i = 0; i < needChildCount; i++) {
            // An item whose template is neither 2002 nor 2003 adds no view and no width, although
            // a spacer may still follow it.
            if(items.get(i).template == 2002){
                TemplateView2002 view = new TemplateView2002(itemView.getContext());
                view.onBind(topTemplate, template, items.get(i), templateHelper);
                itemArea.addView(view);
                totalWidth +=DensityUtil.dp2px(91f);
            }else if(items.get(i).template == 2003){
                TemplateView2003 view = new TemplateView2003(itemView.getContext());
                view.onBind(topTemplate, template, items.get(i), templateHelper);
                itemArea.addView(view);
                totalWidth +=DensityUtil.dp2px(91f);
            }

            // Spacers go only between entries. For example, 3 entries of type 2002 or 2003 give 20
            // + 3·91 + 2·3 = 299dp, with each term converted to pixels separately.
            if (i != needChildCount - 1) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(3f), ViewGroup.LayoutParams.WRAP_CONTENT);
                View divider = new View(itemView.getContext());
                divider.setLayoutParams(lp);
                itemArea.addView(divider);
                totalWidth += DensityUtil.dp2px(3f);
            }
        }
        //动态设置2004卡片的宽度
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rootView.getLayoutParams();
        params.width = totalWidth;
        rootView.setLayoutParams(params);
    }
}
