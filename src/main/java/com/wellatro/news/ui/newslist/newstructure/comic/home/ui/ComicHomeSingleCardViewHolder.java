/*
 * View holder for a single comic album card showing a horizontal cover, the first tag, title,
 * popularity, author line, latest chapter, comment count and recommendation summary. Optional
 * fields hide their views when they are null, zero or empty. Taps on two of the card's child views
 * open the album catalog, and any other tap on the card opens album detail. Both paths first
 * submit the same click report.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicAlbumActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

/**
 * 漫画 - 单个漫画 card
 */
public class ComicHomeSingleCardViewHolder extends BaseItemViewHolderWithExtraData<ComicAlbum, ComicAlbumActionHelper> implements View.OnClickListener{

    public TextView type;
    public TextView title;
    public TextView heat;
    public TextView author;
    public TextView chapterName;
    public YdNetworkImageView image;
    public TextView commentNum;
    public TextView recommendation;

    public ComicHomeSingleCardViewHolder(ViewGroup parent) {
        // The layout and the album action helper are both built from the parent's context.
        super(parent, 2131559186, ComicAlbumActionHelper.createFrom(parent.getContext()));
        init();
    }

    public final void init() {
        type = findViewById(2131362909);
        title = findViewById(2131362908);
        heat = findViewById(2131362904);
        author = findViewById(2131362897);
        image = findViewById(2131362906);
        chapterName = findViewById(2131362898);
        commentNum = findViewById(2131362900);
        recommendation = findViewById(2131362910);
        // The item view and two child views all go to onClick, which tells them apart by id.
        setOnClickListenerThis(itemView, findViewById(2131362902),
                findViewById(2131362901));
    }

    @Override
    public void onBindViewHolder(ComicAlbum card, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // Only the first tag is shown; a null or empty tag list hides the label.
        if (card.albumTags == null || card.albumTags.isEmpty()) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            type.setText(card.albumTags.get(0));
        }
        title.setText(card.title);
        heat.setText(card.popularity);
        // The author text comes from a format string resource, with the source as its only
        // argument.
        author.setText(getString(2131886405, card.source));
        // The horizontal cover spans the full screen width at a height of 211dp.
        image.withImageUrl(card.coverH)
                .withCustomizedImageSize(DensityUtil.getScreenWidth(), DensityUtil.dp2px(211))
                .withImageSize(5)
                .withDirectUrl(false).build();
        // Without a newest chapter the chapter line is hidden, not left blank.
        if (card.newestChapter == null) {
            chapterName.setVisibility(View.GONE);
        } else {
            chapterName.setVisibility(View.VISIBLE);
            chapterName.setText(card.newestChapter.title);
        }
        // A count of zero hides the label instead of showing "0"; any other value, such as 12,
        // shows as "12".
        if (card.commentCount == 0) {
            commentNum.setVisibility(View.GONE);
        } else {
            commentNum.setVisibility(View.VISIBLE);
            commentNum.setText(String.valueOf(card.commentCount));
        }
        // Both null and "" hide the summary.
        if (TextUtils.isEmpty(card.recommendationSummary)) {
            recommendation.setVisibility(View.GONE);
        } else {
            recommendation.setVisibility(View.VISIBLE);
            recommendation.setText(card.recommendationSummary);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362902:
            case 2131362901:
                reportClickDoc();
                actionHelper.launchAlbumCatalog(card, getAdapterPosition(), true);
                break;
            // Any other view that reaches here, such as the item view, opens detail with this
            // card's position in the list.
            default:
                reportClickDoc();
                actionHelper.launchAlbumDetail(card, getAdapterPosition(), true);
        }
    }

    public final String getString(@StringRes int id, Object... args) {
        // Formats the string resource with the given arguments, using the holder's resources.
        return getResources().getString(id, args);
    }

    public final void setOnClickListenerThis(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    public final void reportClickDoc() {
        // Same report as the cover tap except for the card number and the missing head_name, since
        // a single card has no group header.
        new Report.Builder(26)
                .page(17)
                .card(5066)
                .cType("comic")
                .docId(card.docid)
                .pageId(card.pageId)
                .channelName(card.channelName)
                .submit();
    }
}
