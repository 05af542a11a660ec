/*
 * View holder for one album cover in a comic group row; it shows the title, the cover image and a
 * line of tags joined by spaces, and opens album detail on tap. The outer adapter sets groupTitle
 * when the holder is created and sets layoutPos both then and at each bind. Both values feed the
 * click report and the detail launch, which use the card kept by the base holder.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicBaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicAlbumActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.util.TextUtils;

public class ComicHomeGroupItemViewHolder extends ComicBaseHolder<ComicAlbum, ComicAlbumActionHelper> implements View.OnClickListener {

    public TextView title;
    public YdNetworkImageView image;
    public TextView tags;
    public String groupTitle;
    public int layoutPos;

    public ComicHomeGroupItemViewHolder(ViewGroup parent,int layoutPosition) {
        // The layout and the album action helper are both built from the parent's context.
        super(parent, 2131559188,
                ComicAlbumActionHelper.createFrom(parent.getContext()));
        this.layoutPos = layoutPosition;
        init();
    }

    public final void init() {
        title = findViewById(2131362896);
        image = findViewById(2131362894);
        tags = findViewById(2131362895);
        // Cover corners are rounded with a radius of 3dp.
        image.withRadius(DensityUtil.dp2px(3));
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ComicAlbum card, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        title.setText(card.title);
        // Uses the vertical cover URL at a fixed size of 102 by 136 dp.
        image.withImageUrl(card.coverV).withCustomizedImageSize(DensityUtil.dp2px(102), DensityUtil.dp2px(136))
                .withImageSize(5).withDirectUrl(false).build();
        StringBuilder builder = new StringBuilder();
        // Each tag is followed by a space; for tags ["a", "b"] the builder holds "a b " and the
        // trailing space is removed below, which gives "a b".
        for (String tag : card.albumTags) {
            builder.append(tag).append(" ");
        }
        // An empty tag list leaves the builder empty and hides the view; a list holding one empty
        // tag gives " ", which becomes "" after the trim and stays visible.
        if (!TextUtils.isEmpty(builder)) {
            builder.deleteCharAt(builder.length() - 1);
            tags.setVisibility(View.VISIBLE);
            tags.setText(builder.toString());
        } else {
            tags.setVisibility(View.GONE);
        }
    }

    public void setGroupTitle(String title) {
        this.groupTitle = title;
    }

    @Override
    public void onClick(View v) {
        reportClickDoc();
        // layoutPos is the row position given at the last bind. getAdapterPosition() is this
        // cover's index inside the row.
        actionHelper.launchAlbumDetail(card, layoutPos, getAdapterPosition(), true);
    }

    public final void reportClickDoc() {
        // The click report carries the group title as head_name, along with the card's doc, page
        // and channel identifiers.
        new Report.Builder(26)
                .page(17)
                .card(5065)
                .extraParams("head_name", groupTitle)
                .cType("comic")
                .docId(card.docid)
                .pageId(card.pageId)
                .channelName(card.channelName)
                .submit();
    }
}
