/*
 * Renders a BaikeMYCard: a title, a department line, a source name, an optional expert block, and
 * a tab row whose selection drives the content area below it. onBindViewHolder hands a listener to
 * BaikeMYTabContainerView. Each time a tab is selected, currentTab is updated and the content
 * container is refilled, either with text rows or with a horizontal RecyclerView of video items.
 * Every click path reports a URL event through reportClick and then opens a page with
 * BaikePageOpenUtil, passing true only for the expert.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.BaikeMYCard;
import com.wellatro.news.util.BaikePageOpenUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.terra.BaseViewHolder;

import java.util.ArrayList;

public class BaikeMYViewHolder extends BaseViewHolder<BaikeMYCard> implements View.OnClickListener {
    public BaikeMYCard card;
    public TextView title;
    public TextView department;
    public BaikeMYTabContainerView tabContainer;
    public LinearLayout contentContainer;

    public YdNetworkImageView doctorImage;
    public TextView doctorName;
    public TextView doctorHospital;
    public TextView doctorDepartment;
    public TextView doctorPosition;
    public TextView fromName;
    public TextView more;

    public RecyclerView videoRecycleView;
    /**
     * The last tab chosen in the tab row, whose url the more button opens; it is null until a tab
     * is selected.
     */
    public BaikeMYCard.BaikeTab currentTab;

    public BaikeMYViewHolder(ViewGroup parent) {
        super(parent, R.layout.baike_my_card_layout);
        title = itemView.findViewById(R.id.baike_my_title);
        department = itemView.findViewById(R.id.department);
        tabContainer = itemView.findViewById(R.id.baike_my_tab_container_view);
        contentContainer = itemView.findViewById(R.id.baike_my_part_container);
        doctorImage = itemView.findViewById(R.id.baike_my_doctor_image);
        doctorName = itemView.findViewById(R.id.baike_my_doctor_name);
        doctorHospital = itemView.findViewById(R.id.baike_my_doctor_hospital);
        doctorDepartment = itemView.findViewById(R.id.baike_my_doctor_subject);
        doctorPosition = itemView.findViewById(R.id.baike_my_doctor_position);
        fromName = itemView.findViewById(R.id.baike_my_from_source_name);
        more = itemView.findViewById(R.id.baike_my_show_more);

        doctorImage.setOnClickListener(expertClickListener);
        doctorName.setOnClickListener(expertClickListener);
        doctorHospital.setOnClickListener(expertClickListener);
        doctorDepartment.setOnClickListener(expertClickListener);
        doctorPosition.setOnClickListener(expertClickListener);
        // The more button and the whole item share onClick, which tells them apart by view id.
        more.setOnClickListener(this);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        reportClick();
        // Before any tab is selected, the more button falls back to the card's mUrl, the same page
        // the item itself opens.
        if (v.getId() == R.id.baike_my_show_more && currentTab != null) {
            BaikePageOpenUtil.openBaikePage(getContext(), currentTab.url,false);
        } else {
            BaikePageOpenUtil.openBaikePage(getContext(), card.mUrl,false);
        }

    }


    /**
     * Shared by the five doctor views; clicks do nothing while expert is null.
     */
    public View.OnClickListener expertClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (expert != null) {
                reportClick();
                BaikePageOpenUtil.openBaikePage(getContext(), expert.link,true);
            }

        }
    };

    @Override
    public void onBindViewHolder(final BaikeMYCard card) {
        super.onBindViewHolder(card);
        this.card = card;
        // The tab container calls back synchronously for its initial tab, so the content area is
        // filled during this call, before the title and expert are set.
        tabContainer.onBindData(card, new BaikeMYTabContainerView.TabSelectedListener() {
            @Override
            public void selectedTab(BaikeMYCard.BaikeTab tab) {
                currentTab = tab;
                // Only the exact type "video" uses the video list; any other type, including null,
                // shows text contents.
                if (TextUtils.equals("video", tab.type)) {
                    showTabVideo(tab);
                } else {
                    showTabContent(tab);
                }
            }
        });
        title.setText(card.title);
        // The department line is written only for a non-empty value, prefixed with its fixed
        // label.
        if (!TextUtils.isEmpty(card.department)) {
            String deptTitle = "就诊科室：" + card.department;
            department.setText(deptTitle);
        }
        fromName.setText(card.fromName);
        onBindExportInfo();

    }

    /**
     * Set by onBindExportInfo to the first non-null entry of card.experts and read by
     * expertClickListener.
     */
    public BaikeMYCard.Expert expert;
    public final void onBindExportInfo() {
        if(card.experts==null||card.experts.size()==0){
            hideExpert(true);
            return;
        }

        // The loop stops at the first non-null entry; if every entry is null, expert ends as the
        // last entry, null, and the block is hidden.
        for (int i = 0; i < card.experts.size(); i++) {
            expert = card.experts.get(i);
            if(expert!=null){
                break;
            }
        }
        if (expert != null) {
            hideExpert(false);
            doctorImage.withImageUrl(expert.headImage).withDirectUrl(true).build();
            doctorName.setText(expert.name);
            doctorDepartment.setText(expert.department);
            doctorHospital.setText(expert.hospital);
            doctorPosition.setText(expert.position);
        } else {
            hideExpert(true);
        }

    }

    /**
     * Switches the five doctor views together between GONE and VISIBLE.
     */
    public final void hideExpert(boolean hide) {
        if (hide) {
            doctorImage.setVisibility(View.GONE);
            doctorName.setVisibility(View.GONE);
            doctorDepartment.setVisibility(View.GONE);
            doctorHospital.setVisibility(View.GONE);
            doctorPosition.setVisibility(View.GONE);
        } else {
            doctorImage.setVisibility(View.VISIBLE);
            doctorName.setVisibility(View.VISIBLE);
            doctorDepartment.setVisibility(View.VISIBLE);
            doctorHospital.setVisibility(View.VISIBLE);
            doctorPosition.setVisibility(View.VISIBLE);
        }
    }

    public final void showTabContent(final BaikeMYCard.BaikeTab tab) {
        ArrayList<BaikeMYCard.BaikeContentItem> contents = tab.contents;
        // Each content item becomes one inflated row that opens the tab's url when clicked.
        if (contents == null) return;

        contentContainer.removeAllViews();
        for (int i = 0; i < contents.size(); i++) {
            BaikeMYCard.BaikeContentItem item = contents.get(i);
            // Inflated with no parent; the container supplies layout params when the row is added
            // below.
            View v = LayoutInflater.from(itemView.getContext()).inflate(R.layout.baike_my_content_item_layout, null);
            TextView content = v.findViewById(R.id.content);

            CharSequence contentText=null;
            // A row titled "概述", or untitled, shows only its highlighted content; other rows show
            // "title: content" with bold over the first title.length()+1 characters, so the title
            // "AB" bolds "AB:".
            if (TextUtils.isEmpty(item.title) || TextUtils.equals(item.title,"概述")) {
                contentText = SpanUtil.getHighlightString(item.content);
            } else {
                contentText = SpanUtil.getBoldAndHighlightString(
                        new StringBuilder(item.title).append(": ").append(item.content).toString(), 0, item.title.length() + 1);
            }
            // On a tab named "概述", rows not titled "概述" get one line; every other row gets two
            // lines, and a row titled "概述" also gets a 9dp bottom margin.
            if (TextUtils.equals(tab.name, "概述")&&!TextUtils.equals(item.title,"概述")) {
                content.setMaxLines(1);
            } else {
                if (TextUtils.equals(item.title, "概述")) {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) content.getLayoutParams();
                    lp.bottomMargin = DensityUtil.dp2px(9f);
                    content.requestLayout();
                }
                content.setMaxLines(2);
            }

            content.setText(contentText);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportClick();
                    BaikePageOpenUtil.openBaikePage(getContext(),tab.url,false);
                }
            });
            contentContainer.addView(v);
        }
    }

    public final void showTabVideo(BaikeMYCard.BaikeTab tab) {
        contentContainer.removeAllViews();
        // The RecyclerView, with its layout manager and spacing decoration, is created once per
        // holder and reused across binds; only a fresh adapter is set each time.
        if (videoRecycleView == null) {
            videoRecycleView = new RecyclerView(getContext());
            videoRecycleView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            videoRecycleView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(6f), 0, 0));
        }
        // Full width and wrapped height inside the LinearLayout content container.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        videoRecycleView.setLayoutParams(lp);
        VideoTabAdapter videoTabAdapter = new VideoTabAdapter();
        videoTabAdapter.onBindData(tab);
        videoRecycleView.setAdapter(videoTabAdapter);
        contentContainer.addView(videoRecycleView);
    }

    public final void reportClick() {
        int pageId =0;
        if(getContext() instanceof ReportPage){
            pageId = ((ReportPage)getContext()).getPageEnumId();
        }
        new Report.Builder(2502)
                .page(pageId)
                .card(138)
                .channelFromId(card.channelFromId)
                .groupFromId(card.groupFromId)
                .actionId("URL")
                .submit();
    }


    /**
     * An inner class so that item binding can read the holder's current card.
     */
    public class VideoTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<BaikeMYCard.BaikeVideoItem> videoItems;

        private VideoTabAdapter() {}

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaikeMYVideoItemViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((BaikeMYVideoItemViewHolder) holder).onBindViewHolder(card, videoItems.get(position));
        }

        @Override
        public int getItemCount() {
            // A tab with null videos shows an empty list.
            return videoItems == null ? 0 : videoItems.size();
        }

        /**
         * Keeps the tab's own video list; showTabVideo calls this before setAdapter.
         */
        public void onBindData(BaikeMYCard.BaikeTab tab) {
            videoItems = tab.videos;
        }
    }
}
