/*
 * Shows the first three albums of a comic ranking board in one row. Each slot has a cover, rank
 * icon, title, author, heat icon and popularity. The constructor looks up all three slots' views
 * and attaches this holder as click listener to each slot's action view. onBindViewHolder hands
 * the first three entries of the card's contentList to bindFirst, bindSecond and bindThird.
 * onClick maps the tapped action view to index 0, 1 or 2, reports the click for the album at that
 * index and then asks the action helper to open its detail page.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.board.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.comic.common.ComicBaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicHomeGroupActionHelper;
import com.wellatro.report.Report;

import java.util.List;

public class ComicBoardTopThreeViewHolder extends
    ComicBaseHolder<ComicComplexListAlbum, ComicHomeGroupActionHelper> implements
    View.OnClickListener {

  /**
   * These are the first slot's views. The groups marked 2 and 3 mirror them for the second and
   * third albums, and the digit in each name is the contentList index plus one.
   */
  public YdNetworkImageView image1;
  public ImageView topIcon1;
  public TextView title1;
  public TextView author1;
  public ImageView heatIcon1;
  public TextView heat1;

  //2
  public YdNetworkImageView image2;
  public ImageView topIcon2;
  public TextView title2;
  public TextView author2;
  public ImageView heatIcon2;
  public TextView heat2;

  //3
  public YdNetworkImageView image3;
  public ImageView topIcon3;
  public TextView title3;
  public TextView author3;
  public ImageView heatIcon3;
  public TextView heat3;

  public ComicBoardTopThreeViewHolder(ViewGroup parent) {
    super(parent, R.layout.layout_comic_board_top_three, ComicHomeGroupActionHelper
        .createFrom(parent.getContext()));
    init();
  }

  public final void init() {
    initFirst();
    initSecond();
    initThird();
  }

  public void onBindViewHolder(ComicComplexListAlbum card,
      @Nullable ActionHelperRelatedData relatedData) {
    super.onBindViewHolder(card, relatedData);
    List<ComicAlbum> list = card.contentList;
    // A null contentList hides every slot, since passing null to a bind method sets all six of its
    // views to GONE.
    if (list == null) {
      bindFirst(null);
      bindSecond(null);
      bindThird(null);
      return;
    }
    // One slot is bound per available album, in list order, and a slot without one is hidden.
    // Albums after index 2 are ignored.
    bindFirst(list.size() > 0 ? card.contentList.get(0) : null);
    bindSecond(list.size() > 1 ? card.contentList.get(1) : null);
    bindThird(list.size() > 2 ? card.contentList.get(2) : null);
  }

  @Override
  public void onClick(View v) {
    // Only the three action views register this listener, so any other id falls through with no
    // effect.
    switch (v.getId()) {
      case R.id.top_three_action1:
        reportClickDoc(0);
        // The detail launch runs even when reportClickDoc found no album and skipped the report.
        actionHelper.launchDetailAt(card, 0);
        break;
      case R.id.top_three_action2:
        reportClickDoc(1);
        actionHelper.launchDetailAt(card, 1);
        break;
      case R.id.top_three_action3:
        reportClickDoc(2);
        actionHelper.launchDetailAt(card, 2);
        break;
    }
  }

  public final void reportClickDoc(int pos) {
    // The album is looked up through the action helper, and a null result skips only the report,
    // not the caller's launch.
    Card album = actionHelper.getAlbumAt(card, pos);
    if (album == null) {
      return;
    }
    new Report.Builder(26)
        .page(5022)
        .extraParams("rank_page", actionHelper.getRankTitle())
        .cType("comic")
        .docId(album.docid)
        .submit();
  }

  public final void initFirst() {
    image1 = (YdNetworkImageView) findViewById(R.id.top_three_image1);
    topIcon1 = (ImageView) findViewById(R.id.top_three_top1);
    title1 = (TextView) findViewById(R.id.top_three_title1);
    author1 = (TextView) findViewById(R.id.top_three_author1);
    heatIcon1 = (ImageView) findViewById(R.id.top_three_heat_icon1);
    heat1 = (TextView) findViewById(R.id.top_three_heat1);

    // The action view, not the individual labels, is the slot's click target, and its id is what
    // onClick switches on.
    View action1 = findViewById(R.id.top_three_action1);
    action1.setOnClickListener(this);
  }

  public final void initSecond() {
    image2 = (YdNetworkImageView) findViewById(R.id.top_three_image2);
    topIcon2 = (ImageView) findViewById(R.id.top_three_top2);
    title2 = (TextView) findViewById(R.id.top_three_title2);
    author2 = (TextView) findViewById(R.id.top_three_author2);
    heatIcon2 = (ImageView) findViewById(R.id.top_three_heat_icon2);
    heat2 = (TextView) findViewById(R.id.top_three_heat2);

    View action2 = findViewById(R.id.top_three_action2);
    action2.setOnClickListener(this);
  }

  public final void initThird() {
    image3 = (YdNetworkImageView) findViewById(R.id.top_three_image3);
    topIcon3 = (ImageView) findViewById(R.id.top_three_top3);
    title3 = (TextView) findViewById(R.id.top_three_title3);
    author3 = (TextView) findViewById(R.id.top_three_author3);
    heatIcon3 = (ImageView) findViewById(R.id.top_three_heat_icon3);
    heat3 = (TextView) findViewById(R.id.top_three_heat3);

    View action3 = findViewById(R.id.top_three_action3);
    action3.setOnClickListener(this);
  }

  public final void bindFirst(@Nullable ComicAlbum card) {
    // One visibility value drives all six views, so an empty slot disappears as a whole. An
    // earlier album's text stays in the hidden views until the next non-null bind overwrites it.
    int visibility = card == null ? View.GONE : View.VISIBLE;
    image1.setVisibility(visibility);
    topIcon1.setVisibility(visibility);
    title1.setVisibility(visibility);
    author1.setVisibility(visibility);
    heatIcon1.setVisibility(visibility);
    heat1.setVisibility(visibility);

    if (card == null) {
      return;
    }
    // Unlike the normal row, the cover is requested with withDirectUrl(true) and no custom size.
    image1.withImageUrl(card.coverV)
        .withDirectUrl(true)
        .build();
    title1.setText(card.title);
    author1.setText(card.authorInfo);
    heat1.setText(card.popularity);
  }

  /**
   * Same steps as bindFirst, applied to the second slot's views.
   */
  public final void bindSecond(@Nullable ComicAlbum card) {
    int visibility = card == null ? View.GONE : View.VISIBLE;
    image2.setVisibility(visibility);
    topIcon2.setVisibility(visibility);
    title2.setVisibility(visibility);
    author2.setVisibility(visibility);
    heatIcon2.setVisibility(visibility);
    heat2.setVisibility(visibility);

    if (card == null) {
      return;
    }
    image2.withImageUrl(card.coverV)
        .withDirectUrl(true)
        .build();
    title2.setText(card.title);
    author2.setText(card.authorInfo);
    heat2.setText(card.popularity);
  }

  /**
   * Same steps as bindFirst, applied to the third slot's views.
   */
  public final void bindThird(@Nullable ComicAlbum card) {
    int visibility = card == null ? View.GONE : View.VISIBLE;
    image3.setVisibility(visibility);
    topIcon3.setVisibility(visibility);
    title3.setVisibility(visibility);
    author3.setVisibility(visibility);
    heatIcon3.setVisibility(visibility);
    heat3.setVisibility(visibility);

    if (card == null) {
      return;
    }
    image3.withImageUrl(card.coverV)
        .withDirectUrl(true)
        .build();
    title3.setText(card.title);
    author3.setText(card.authorInfo);
    heat3.setText(card.popularity);
  }
}
