/*
 * Binds a ContentCard to a focus-image card, always setting the title and image and switching the
 * play button and a text tag over the image by the card's cType. showItemData picks one of three
 * visibility routines. Each routine sets the visibility of both the button and the tag layout, so
 * a recycled holder never shows the previous card's overlays by mistake. initWidgets has to run
 * before any bind, and the constructor makes sure it does.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class FocusImageCardViewHolder extends NewsBaseViewHolder<ContentCard, CommonNewsCardViewHelper<ContentCard>> {
    public YdRatioImageView img;
    public YdRelativeLayout rlTagLayut;
    public YdTextView title;
    public YdTextView tvTag;
    public YdImageView video_play_button;

    public FocusImageCardViewHolder(ViewGroup viewGroup) {
        // The base gets the layout resource and a new CommonNewsCardViewHelper; initWidgets runs
        // after this call so its findViewById lookups have the base's item view to search.
        super(viewGroup, 2131558807, new CommonNewsCardViewHelper());
        initWidgets();
    }

    public final void initWidgets() {
        this.img = (YdRatioImageView) findViewById(R.id.image);
        this.title = (YdTextView) findViewById(R.id.title);
        this.video_play_button = (YdImageView) findViewById(R.id.video_play_button);
        this.tvTag = (YdTextView) findViewById(R.id.tv_tag);
        this.rlTagLayut = (YdRelativeLayout) findViewById(R.id.rl_video_tag_layout);
    }

    @Override
    public void showItemData() {
        this.title.setText(this.card.title);
        // TextUtils.equals accepts null, so a card with a null cType falls through to the else
        // branch and has both overlays hidden.
        if (TextUtils.equals(this.card.cType, "video") || TextUtils.equals(this.card.cType, "video_live")) {
            showPlayButtonAndVideoTag();
        } else if (TextUtils.equals(this.card.cType, "picture_gallery")) {
            showSlideTag();
        } else {
            hidePlayButtonAndTag();
        }
        // The image is loaded after the overlays are settled, whichever branch ran.
        this.img.setImageUrl(this.card.image, 1, false);
    }

    public final void showPlayButtonAndVideoTag() {
        this.video_play_button.setVisibility(View.VISIBLE);
        this.rlTagLayut.setVisibility(View.VISIBLE);
        this.tvTag.setText("视频");
        // Text and background are set together, so a holder reused after a gallery card does not
        // keep the gallery background under the video text.
        this.rlTagLayut.setBackgroundResource(2131231555);
    }

    public final void showSlideTag() {
        // View.INVISIBLE, which keeps the button's space so the layout does not shift between
        // card types.
        this.video_play_button.setVisibility(View.INVISIBLE);
        this.rlTagLayut.setVisibility(View.VISIBLE);
        this.tvTag.setText("图集");
        this.rlTagLayut.setBackgroundResource(2131231554);
    }

    public final void hidePlayButtonAndTag() {
        this.video_play_button.setVisibility(View.INVISIBLE);
        // Only the tag layout is hidden; tvTag keeps its old text, and it reappears only after one
        // of the other two routines sets it again.
        this.rlTagLayut.setVisibility(View.INVISIBLE);
    }
}
