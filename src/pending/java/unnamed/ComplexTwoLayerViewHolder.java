/*
 * Lays out a horizontal row of child template views for a two-layer complex template card and
 * sizes its container to fit them. setTemplate stores the TemplateComplexTwoLayer, and
 * showItemData rebuilds the row from that template's complexItems, so setTemplate has to run
 * first. A click on the whole item reports both the template and the layer to the shared callback.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateView2002;
import com.wellatro.news.ui.newslist.cardWidgets.commontemplate.TemplateView2003;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexSingleLayer;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTwoLayer;
import com.wellatro.nightmode.widget.YdConstraintLayout;

import java.util.ArrayList;
import com.wellatro.news.util.DensityUtil;

public class ComplexTwoLayerViewHolder extends ComplexTemplateViewHolder {

    public TemplateComplexTwoLayer template4;
    public YdConstraintLayout container;
    public TextView titleView;
    public LinearLayout itemsContainer;
    public ArrayList<TemplateComplexSingleLayer> singleLayerItems;

    public ComplexTwoLayerViewHolder(View itemView) {
        super(itemView);
        // Views are looked up once here, so every later bind reuses the same container, title and
        // items row.
        init();
    }


    @Override
    public void setTemplate(BaseTemplate template) {
        // Throws ClassCastException if given any other BaseTemplate subtype.
        this.template4 = ((TemplateComplexTwoLayer) template);
    }

    public void init() {
        container = (YdConstraintLayout) itemView.findViewById(R.id.complex_two_layer_main_container);
        titleView = (TextView) itemView.findViewById(R.id.title);
        itemsContainer = (LinearLayout) itemView.findViewById(R.id.items_container);
        // Stores the value 2004 and the items container under the two position-info tag keys on
        // the item view.
        itemView.setTag(R.id.normal_position_info_tag, 2004);
        itemView.setTag(R.id.complex_position_info_tag, itemsContainer);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        callback.onTemplateClicked(template4);
        callback.onLayerClicked(layer);
    }

    @Override
    public void showItemData() {
        singleLayerItems = template4.complexItems;
        titleView.setText(this.template4.title);
        // Shows at most itemCount children: with 5 items and itemCount 3, only the first 3 are
        // laid out.
        int childCnt = singleLayerItems.size() > template4.itemCount ?
                template4.itemCount : singleLayerItems.size();
        // Starts with 20dp of fixed width before child and gap widths are added.
        int itemsTotalWidth = DensityUtil.dp2px(20f);

        // Clears views from a previous bind so a recycled holder does not accumulate children.
        itemsContainer.removeAllViews();
        for (int i = 0; i < childCnt; i++) {
            // Only templates 2002 and 2003 produce a view, each counted as 91dp wide; any other
            // template adds nothing but is still followed by a gap.
            if (singleLayerItems.get(i).template == 2002) {
                TemplateView2002 templateView2002 = new TemplateView2002(itemView.getContext());
                templateView2002.bindData(this.layer, this.template4, singleLayerItems.get(i), callback);
                itemsContainer.addView(templateView2002);
                itemsTotalWidth += DensityUtil.dp2px(91f);
            } else if (singleLayerItems.get(i).template == 2003) {
                TemplateView2003 templateView2003 = new TemplateView2003(itemView.getContext());
                templateView2003.bindData(this.layer, this.template4, singleLayerItems.get(i), callback);
                itemsContainer.addView(templateView2003);
                itemsTotalWidth += DensityUtil.dp2px(91f);
            }

            // 最后一个item不加
            if (i != childCnt - 1) {
                // Each gap is an empty 3dp-wide view, so three children give 20 + 3×91 + 2×3 =
                // 299dp of total width.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(3f), LinearLayout.LayoutParams.WRAP_CONTENT);
                View view = new View(itemView.getContext());
                view.setLayoutParams(layoutParams);
                itemsContainer.addView(view);
                itemsTotalWidth += DensityUtil.dp2px(3f);
            }
        }
        // Expects the container's layout params to be RecyclerView.LayoutParams; the computed
        // width replaces whatever width they held.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        params.width = itemsTotalWidth;
        container.setLayoutParams(params);
    }
}
