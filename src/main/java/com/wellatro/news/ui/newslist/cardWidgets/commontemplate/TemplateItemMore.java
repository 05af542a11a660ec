/*
 * View holder for the trailing "more" slot of a horizontal template strip. It runs the top
 * template's itemMore action in two ways: on a tap, or when the user drags past the end of the
 * strip far enough and lifts the finger. onVisible stretches the footer view by the drag distance
 * and swaps its label. showItemData sets the text size and corner radius from the top template's
 * layer count. topTemplate, templateHelper and topLayerTemplatePos are inherited and must be bound
 * before a click or a drag event reaches this holder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class TemplateItemMore extends BaseTemplateItemViewHolder {

    public TemplateFindMoreItem footerView;
    public YdTextView moreText;
    public YdRelativeLayout rootView;

    /**
     * The corner radius sent to the footer. It starts at 4dp and is changed by showItemData, and
     * its value carries over between binds.
     */
    public int corner = DensityUtil.dp2px(4);

    /**
     * The footer's resting width, 43dp, converted to pixels once when the class loads.
     */
    public final static int DEFAULT_WIDTH = DensityUtil.dp2px(43);

    public TemplateItemMore(View itemView) {
        super(itemView);
        init();
    }

    public void init() {
        footerView = (TemplateFindMoreItem) itemView.findViewById(R.id.find_more_float);
        moreText = (YdTextView) itemView.findViewById(R.id.find_more_text);
        rootView = (YdRelativeLayout) itemView.findViewById(R.id.template_widget_item);
        // The footer colour is chosen once, from the night-mode flag at creation time.
        if (NightModeConfig.getInstance().getNightMode()) {
            footerView.setColor(itemView.getContext().getResources().getColor(R.color.color_ff4a4843));
        } else {
            footerView.setColor(itemView.getContext().getResources().getColor(R.color.yd_tab_color));
        }
        itemView.setOnClickListener(this);
    }

    /**
     * Runs the "more" action, then reports the click with this holder's adapter position.
     */
    @Override
    public void onClick(View v) {
        templateHelper.processAction(topTemplate, topTemplate.itemMoreAction, topTemplate.getItemMoreActionParamsJsonObject());
        templateHelper.reportClickMoreOnTemplate(topTemplate, topTemplate.itemMoreAction, topTemplate.getItemMoreActionParamsJsonObject(), getAdapterPosition());
    }

    @Override
    public void showItemData() {

        setMoreText();
        // A layer count of 3 gives 14sp text and a 6dp corner, and a count of 2 gives 13sp and
        // 4dp. Any other count keeps the current text size and the last corner value.
        if (BaseTemplate.complexTemplateLayerCount(topTemplate.template) == 3) {
            moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            corner = DensityUtil.dp2px(6);
        } else if (BaseTemplate.complexTemplateLayerCount(topTemplate.template) == 2) {
            moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            corner = DensityUtil.dp2px(4);
        }
        footerView.setCorner(corner, corner, 0, 0);
    }

    public void onVisible(MotionEvent event, int itemRightMarginScreen, int lastItemRightMarginScreen) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footerView.getLayoutParams();
        int moveDistance = 0;
        // Beyond the resting width, the width grows by the change in margin since the last event.
        // At density 3 the default is 129px, so a margin of 150 after 140 adds 10px to the width
        // and sets moveDistance to 21.
        if (itemRightMarginScreen > DEFAULT_WIDTH) {
            params.width = params.width + (itemRightMarginScreen - lastItemRightMarginScreen);
            moveDistance = itemRightMarginScreen - DEFAULT_WIDTH;
        } else {
            params.width = DEFAULT_WIDTH;
            moveDistance = 0;
        }

        // The new size and offset are applied only when the total item width estimate is wider
        // than the screen.
        if (subItemsWidth() > DensityUtil.getScreenWidth()) {
            footerView.setLayoutParams(params);
            footerView.setMoveDistance(moveDistance);
            footerView.invalidate();
        }

        // Past 45dp of width the label switches to the release prompt. When the finger lifts while
        // in that state, the action runs and is reported with the top layer's position, and 500ms
        // later the offset and label are reset.
        if (params.width > DensityUtil.dp2px(45)) {
            moreText.setText("松开查看");
            if (event.getAction() == MotionEvent.ACTION_UP) {
                templateHelper.processAction(topTemplate, topTemplate.itemMoreAction,
                        topTemplate.getItemMoreActionParamsJsonObject());
                templateHelper.reportClickMoreOnTemplate(topTemplate, topTemplate.itemMoreAction, topTemplate.getItemMoreActionParamsJsonObject(), topLayerTemplatePos);
                footerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        footerView.setMoveDistance(0);
                        footerView.invalidate();
                        setMoreText();
                    }
                }, 500);
            }
        } else {
            setMoreText();
        }
    }

    /**
     * An empty or null itemMoreText falls back to a fixed label.
     */
    public final void setMoreText() {
        if (!TextUtils.isEmpty(topTemplate.itemMoreText)) {
            moreText.setText(topTemplate.itemMoreText);
        } else {
            moreText.setText("查看更多");
        }
    }

    /**
     * Each item counts as 91dp plus a 6dp gap, plus 15dp overall. At density 3, four items give
     * 4*(273+18)+45 = 1209px.
     */
    public final int subItemsWidth() {
        return topTemplate.allItemCount * (DensityUtil.dp2px(91) + DensityUtil.dp2px(6)) + DensityUtil.dp2px(15);
    }

}
