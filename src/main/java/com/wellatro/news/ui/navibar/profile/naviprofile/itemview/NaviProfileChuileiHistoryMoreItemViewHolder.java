/*
 * Builds the trailing "more" cell of a history pager page by inflating a fixed layout. When the
 * cell is tapped on an XIMA_AUDIO page, it opens the audio page through XimaRouterActivity with a
 * fresh report element.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.itemview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.navibar.profile.naviprofile.viewholder.chuilei.NaviProfileChuileiHistoryPagerAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;

public class NaviProfileChuileiHistoryMoreItemViewHolder extends RecyclerView.ViewHolder {
    public NaviProfileChuileiHistoryMoreItemViewHolder(ViewGroup root, final NaviProfileChuileiHistoryPagerAdapter.PageData pageData) {
        super(LayoutInflater.from(root.getContext()).inflate(2131559880, root, false));
        itemView.setOnClickListener((view) -> {
            // pageData is captured once at construction, so each holder is tied to one page type.
            // Only XIMA_AUDIO has a branch, so taps on other PageData values do nothing. A null
            // pageData throws NullPointerException at this switch.
            switch (pageData) {
                case XIMA_AUDIO:
                    MediaReportElement mediaReportElement = MediaReportElement.newInstance();
                    XimaRouterActivity.launchToMyAudioPage(view.getContext(), 2, mediaReportElement);
                    break;
            }
        });
    }
}
