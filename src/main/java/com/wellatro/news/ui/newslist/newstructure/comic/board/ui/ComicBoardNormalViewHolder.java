/*
 * Displays one comic album row below the top three on a ranking board. The constructor looks up
 * the row's views and makes the whole row clickable. onBindViewHolder fills the cover, title,
 * source, rank, popularity and up to three tags from the album. A tap reports the click and then
 * opens the album's detail page, using the card and actionHelper fields from ComicBaseHolder.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicBaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.helper.ComicAlbumActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.Report;

import java.util.List;

public class ComicBoardNormalViewHolder extends
    ComicBaseHolder<ComicAlbum, ComicAlbumActionHelper> implements View.OnClickListener {

  public YdNetworkImageView image;
  public TextView title;
  public TextView author;
  public TextView rank;
  public TextView heat;

  public TextView type1;
  public TextView type2;
  public TextView type3;

  public ComicBoardNormalViewHolder(ViewGroup parent) {
    super(parent, R.layout.layout_comic_board_normal, ComicAlbumActionHelper
        .createFrom(parent.getContext()));
    // Views are looked up once at construction and reused on every rebind.
    init();
  }

  public final void init() {
    image = (YdNetworkImageView) findViewById(R.id.normal_image);
    title = (TextView) findViewById(R.id.normal_title);
    author = (TextView) findViewById(R.id.normal_author_info);
    rank = (TextView) findViewById(R.id.normal_rank);
    heat = (TextView) findViewById(R.id.normal_heat);

    type1 = (TextView) findViewById(R.id.normal_type1);
    type2 = (TextView) findViewById(R.id.normal_type2);
    type3 = (TextView) findViewById(R.id.normal_type3);

    itemView.setOnClickListener(this);
  }

  public void onBindViewHolder(ComicAlbum card,
      @Nullable ActionHelperRelatedData relatedData) {
    super.onBindViewHolder(card, relatedData);
    // The cover is requested at a fixed 92 by 123 dp, converted to pixels by DensityUtil.
    image.withImageUrl(card.coverV)
        .withCustomizedImageSize(DensityUtil.dp2px(92.0f), DensityUtil.dp2px(123.0f))
        .withImageSize(5)
        .withDirectUrl(false).build();
    title.setText(card.title);
    author.setText(card.source);
    // The first three ranks are shown by the top-three holder
    rank.setText(String.valueOf(getAdapterPosition() + 3));
    heat.setText(card.popularity);

    // A null tag list hides all three tag views and ends the bind early. Otherwise each slot is
    // shown only when its index exists and the string is neither null nor empty, and is hidden in
    // every other case so a recycled row keeps no earlier album's tag. For tags ["A", "", "C",
    // "D"], type1 shows A, type2 is hidden, type3 shows C and D is ignored.
    List<String> tagList = card.albumTags;
    if (tagList == null) {
      type1.setVisibility(View.GONE);
      type2.setVisibility(View.GONE);
      type3.setVisibility(View.GONE);
      return;
    }
    if (tagList.size() > 0 && !TextUtils.isEmpty(tagList.get(0))) {
      type1.setVisibility(View.VISIBLE);
      type1.setText(tagList.get(0));
    } else {
      type1.setVisibility(View.GONE);
    }
    if (tagList.size() > 1 && !TextUtils.isEmpty(tagList.get(1))) {
      type2.setVisibility(View.VISIBLE);
      type2.setText(tagList.get(1));
    } else {
      type2.setVisibility(View.GONE);
    }
    if (tagList.size() > 2 && !TextUtils.isEmpty(tagList.get(2))) {
      type3.setVisibility(View.VISIBLE);
      type3.setText(tagList.get(2));
    } else {
      type3.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    // The click is reported before the detail page opens, and the row's current adapter position
    // is passed along with the card.
    reportClickDoc();
    actionHelper.launchAlbumDetail(card, getAdapterPosition(), false);
  }

  public final void reportClickDoc() {
    new Report.Builder(26)
        .page(5022)
        .extraParams("rank_page", actionHelper.getRankTitle())
        .cType("comic")
        .docId(card.docid)
        .submit();
  }
}
