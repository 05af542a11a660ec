/*
 * Shows one video entry in a horizontal video list: a thumbnail loaded from its direct image URL
 * and a title with highlight spans. onBindViewHolder must run before any click, because onClick
 * reads the stored videoItem's link and reportClick reads the card's channel and group ids. A tap
 * sends a URL report and then opens the link through BaikePageOpenUtil, passing false as the flag.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.BaikeMYCard;
import com.wellatro.news.util.BaikePageOpenUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

public class BaikeMYVideoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public BaikeMYCard card;
    public TextView title;
    public YdNetworkImageView videoImage;
    public BaikeMYCard.BaikeVideoItem videoItem;

    public BaikeMYVideoItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.baike_my_video_item_layout, parent, false));
        title = itemView.findViewById(R.id.title);
        videoImage = itemView.findViewById(R.id.image);
        // The whole item is the click target.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        reportClick();
        BaikePageOpenUtil.openBaikePage(itemView.getContext(), videoItem.link,false);
    }
    public final void reportClick() {
        // The page id stays 0 unless the item's context is a ReportPage.
        int pageId =0;
        if(itemView.getContext() instanceof ReportPage){
            pageId = ((ReportPage)itemView.getContext()).getPageEnumId();
        }
        new Report.Builder(2502)
                .page(pageId)
                .card(138)
                .channelFromId(card.channelFromId)
                .groupFromId(card.groupFromId)
                .actionId("URL")
                .submit();
    }
    public void onBindViewHolder(BaikeMYCard card, BaikeMYCard.BaikeVideoItem videoItem) {
        this.card = card;
        this.videoItem = videoItem;
        videoImage.withImageUrl(videoItem.image).withDirectUrl(true).build();
        title.setText(SpanUtil.getHighlightString(videoItem.title));
    }
}
