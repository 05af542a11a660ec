/*
 * A card view that shows a card's image, title and a corner tag chosen by the card's cType. Video
 * types show the play button and a video tag, galleries show a gallery tag, and any other type
 * hides both. initWidgets looks up the child views once, and showItemData fills them from mCard.
 * The view registers itself as its own click listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class FocusImageCardView extends NewsBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public YdRelativeLayout rlTagLayut;
    public YdTextView tvTag;
    public YdRatioImageView img;
    public YdTextView title;

    public YdImageView video_play_button;

    public FocusImageCardView(Context context) {
        // Delegates to the two-argument constructor, which registers the click listener.
        this(context, null);
    }

    public FocusImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnClickListener(this);
    }

    public FocusImageCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return 2131558807;
    }

    @Override
    public void initWidgets() {
        // mbViewInited makes repeated calls a no-op, so the views are looked up only once.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        img = (YdRatioImageView) findViewById(R.id.image);
        title = (YdTextView) findViewById(R.id.title);
        video_play_button = findViewById(R.id.video_play_button);
        tvTag = findViewById(R.id.tv_tag);
        rlTagLayut = findViewById(R.id.rl_tag_layout);

    }

    @Override
    public void showItemData() {
        // With no card, the widgets keep whatever they showed before.
        if (mCard == null) {
            return;
        }

        title.setText(mCard.title);

        // TextUtils.equals is null-safe, so a null cType falls through to the branch that hides
        // the tag.
        if (TextUtils.equals(mCard.cType, "video") || TextUtils.equals(mCard.cType, "video_live")) {
            showPlayButtonAndVideoTag();
        } else if (TextUtils.equals(mCard.cType, "picture_gallery")) {//gallery
            showSlideTag();
        } else {
            hidePlayButtonAndTag();
        }

        img.setImageUrl(mCard.image,1,false);
    }

    public final void showPlayButtonAndVideoTag() {
        video_play_button.setVisibility(View.VISIBLE);
        rlTagLayut.setVisibility(View.VISIBLE);
        tvTag.setText("视频");
        rlTagLayut.setBackgroundResource(2131231555);
    }

    public final void showSlideTag() {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        video_play_button.setVisibility(View.INVISIBLE);
        rlTagLayut.setVisibility(View.VISIBLE);
        tvTag.setText("图集");
        rlTagLayut.setBackgroundResource(2131231554);
    }

    public final void hidePlayButtonAndTag() {
        video_play_button.setVisibility(View.INVISIBLE);
        // Both are made INVISIBLE rather than GONE, so the surrounding layout does not shift
        // between card types.
        rlTagLayut.setVisibility(View.INVISIBLE);
    }

    @Override
    public void adjustCardViewPadding() {
    }
}
