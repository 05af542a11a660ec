/*
 * Binds one ComicAlbum into a list row showing the album's space-joined tags, title, popularity
 * text and cover image, plus a hot or normal heat icon chosen by adapter position. Tapping the row
 * makes the ComicAlbumActionHelper open the album detail. It then sends a click report that
 * includes the currently selected filter items, but only when the helper holds classify filter
 * data.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.classify.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicBaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicAlbumActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.util.TextUtils;

import java.util.Map;

public class ComicClassifyViewHolder extends ComicBaseHolder<ComicAlbum, ComicAlbumActionHelper> implements View.OnClickListener {

    public TextView tags;
    public TextView title;
    public TextView heat;
    public ImageView heatIcon;
    public YdNetworkImageView image;

    public ComicClassifyViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_view_holder_comic_classify_refresh, ComicAlbumActionHelper.createFrom(parent.getContext()));
        init();
    }

    public final void init() {
        tags = (TextView) findViewById(R.id.tv_tags);
        title = (TextView) findViewById(R.id.tv_title);
        heatIcon = (ImageView) findViewById(R.id.ic_heat);
        heat = (TextView) findViewById(R.id.tv_heat);
        image = (YdNetworkImageView) findViewById(R.id.iv_image);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ComicAlbum data, @Nullable ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(data, actionHelperRelatedData);

        StringBuilder builder = new StringBuilder();
        // Tags are joined with a trailing space that is trimmed below, for example ["action",
        // "fantasy"] becomes "action fantasy "; then "action fantasy".
        for (String tag : data.albumTags) {
            builder.append(tag);
            builder.append(" ");
        }

        // With no tags the builder stays empty, and the tags view is hidden instead of showing a
        // blank line.
        if (!TextUtils.isEmpty(builder)) {
            builder.deleteCharAt(builder.length() - 1);
            tags.setVisibility(View.VISIBLE);
            tags.setText(builder.toString());
        } else {
            tags.setVisibility(View.GONE);
        }

        title.setText(data.title);
        heat.setText(data.popularity);

        // The cover is requested at 174 by 98 dp, converted to pixels for the current screen
        // density.
        image.withImageUrl(data.coverH)
                .withCustomizedImageSize(DensityUtil.dp2px(174), DensityUtil.dp2px(98))
                .withImageSize(5)
                .withDirectUrl(false)
                .build();

        // Adapter positions 0 to 3 get the hot icon and later positions get the normal one; for
        // example the row at position 3 is hot and the row at position 4 is normal.
        heatIcon.setImageDrawable(getResources().getDrawable(getAdapterPosition() <= 3 ? R.drawable
                .big_rank_hot : R.drawable.big_rank_normal));
    }

    @Override
    public void onClick(View v) {

        // card holds the album bound in the base class; the detail page opens before the click is
        // reported.
        actionHelper.launchAlbumDetail(card, getAdapterPosition(), false);
        reportClickDoc();
    }

    public final void reportClickDoc() {
        // Without classify filter data no report is sent at all.
        ComicAlbumFilterBean filterBean = actionHelper.getClassifyData();
        if (filterBean != null) {
            // Each selected filter item is added to the report as an extra key/value parameter.
            Map<String, String> params = ComicAlbumFilterBean.getSelectedItem(filterBean.getAdapterData());
            Report.Builder builder = new Report.Builder(26)
                    .page(5024)
                    .cType("comic")
                    .docId(card.albumId);

            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.extraParams(entry.getKey(), entry.getValue());
            }

            builder.submit();
        }
    }


}
