/*
 * Recycler cell for one history entry on a pager page. The constructor inflates the row and caches
 * its child views. onBind stores the entry and page type, sizes and loads the cover, and either
 * shows the removed overlay with a null click listener, or hides it and makes this holder the
 * listener. onClick reads the stored data and type, so onBind must run before any click. For
 * XIMA_AUDIO, onClick hands the entry to XiMaFMHistoryViewActionHelper and submits a report event.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.itemview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileChuileiHistoryData;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei.NaviProfileChuileiHistoryPagerAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.viewholderHelper.XiMaFMHistoryViewActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

public class NaviProfileHistoryItemView extends RecyclerView.ViewHolder implements View.OnClickListener {

    public YdNetworkImageView vCover;
    public TextView vTitle;
    public ImageView vRemovedBg;
    public TextView vRemovedText;

    /**
     * Set by onBind and read by onClick; null until the first bind.
     */
    public NaviProfileChuileiHistoryData data;
    public NaviProfileChuileiHistoryPagerAdapter.PageData type;

    public NaviProfileHistoryItemView(ViewGroup root) {
        super(LayoutInflater.from(root.getContext()).inflate(2131559879, root, false));
        init(itemView);
    }

    public final void init(View v) {
        vCover = v.findViewById(R.id.vCover);
        vTitle = v.findViewById(R.id.title);
        vRemovedBg = v.findViewById(R.id.removed_bg);
        vRemovedText = v.findViewById(R.id.removed_text);
    }

    public void onBind(NaviProfileChuileiHistoryData data, NaviProfileChuileiHistoryPagerAdapter.PageData type) {
        this.data = data;
        this.type = type;

        int height = DensityUtil.dp2px(75.0F);
        int width = getCoverWidth(type);
        ViewGroup.LayoutParams params = vCover.getLayoutParams();
        params.height = height;
        params.width = width;
        vCover.setLayoutParams(params);

        vTitle.setText(data.getTitle());
        // Unlike the collection cell, the direct-URL flag here is derived from the cover URL
        // itself.
        vCover.withImageUrl(data.getCoverImage())
                .withDirectUrl(FullImageUrlHelper.isDirectUrl(data.getCoverImage()))
                .withImageSize(5)
                .withCustomizedImageSize(getCoverWidth(type), DensityUtil.dp2px(75.0F))
                .build();
        // Removed entries get a null listener instead of this holder, while live entries route
        // taps to onClick. Both branches reset the listener, so a reused holder drops the previous
        // entry's click state.
        if (data.isRemoved()) {
            vRemovedText.setVisibility(View.VISIBLE);
            vRemovedBg.setVisibility(View.VISIBLE);
            ClickUtil.setClickListener(itemView, null);
        } else {
            vRemovedText.setVisibility(View.GONE);
            vRemovedBg.setVisibility(View.GONE);
            ClickUtil.setClickListener(itemView, this);
        }
    }

    /**
     * Both paths return 75dp, so the width does not vary with type. A null type throws
     * NullPointerException at the switch.
     */
    public static int getCoverWidth(NaviProfileChuileiHistoryPagerAdapter.PageData type) {
        switch (type) {
            case XIMA_AUDIO:
                return DensityUtil.dp2px(75.0F);
        }
        return DensityUtil.dp2px(75.0F);
    }

    @Override
    public void onClick(View view) {
        // Only XIMA_AUDIO is handled; a tap on a cell of any other page type is ignored.
        switch (type) {
            case XIMA_AUDIO:
                onXimaClick(itemView.getContext(), data);
                break;
        }
    }

    /**
     * This method is static, so it can run without a holder. It converts the entry with
     * getXiMaHistoryBean and passes the click to a new helper that carries a fresh report element.
     * It then submits a report tagged with tab "audio".
     */
    public static void onXimaClick(Context context, NaviProfileChuileiHistoryData data) {
        MediaReportElement mediaReportElement = MediaReportElement.newInstance();
        new XiMaFMHistoryViewActionHelper(mediaReportElement).onClick(context, NaviProfileChuileiHistoryData.getXiMaHistoryBean(data));
        new Report.Builder(801)
                .page(202)
                .card(6512)
                .extraParams("tab", "audio")
                .submit();
    }
}
