/*
 * Shows a single text row for a refresh signpost card; tapping the row sends the user to a fixed
 * channel of NavibarHomeActivity and submits a click report.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.HotRefreshSignpostCard;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;
import com.wellatro.thor.util.TextUtils;

/**
 * 热榜刷新卡
 */
public class HotRefreshSignPostViewHolder extends BaseViewHolder<HotRefreshSignpostCard> implements View.OnClickListener {
    /**
     * The only view in the row; it is both the label and the click target.
     */
    public TextView txv;

    public HotRefreshSignPostViewHolder(ViewGroup itemView) {
        super(itemView, 2131558968);
        initWidget();
    }

    public final void initWidget(){
        txv= (TextView) findViewById(R.id.text);
        txv.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(HotRefreshSignpostCard hotRefreshSignpostCard) {
        // A non-empty description is shown as is; otherwise a string resource is used, so the row
        // never keeps text from an earlier bind.
        String description = hotRefreshSignpostCard.getDescription();
        if (!TextUtils.isEmpty(description)){
            txv.setText(description);
        }else {
            // default refresh text
            txv.setText(getContext().getText(2131886857));
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.text){
            onClickText();
        }
    }

    public final void onClickText() {
        // The holder's context is cast to Activity, so the holder must be created with an Activity
        // context; navigation starts before the report is submitted.
        NavibarHomeActivity.launchToChannel((Activity) getContext(), "-999", false);
        new Report.Builder(1910)
                .page(17)
                .card(125)
                .submit();

    }
}
