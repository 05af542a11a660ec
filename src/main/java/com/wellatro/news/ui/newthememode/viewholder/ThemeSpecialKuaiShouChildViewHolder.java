/*
 * Holds the shared bind logic for Kuaishou items in a theme list: it fills the title, a duration
 * label for video cards, the play button and the cover image. Subclasses supply the views and the
 * width, since the constructor passes no item view to the base class.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 快手在专题列表中的item的基类
 *
 */
public class ThemeSpecialKuaiShouChildViewHolder extends ThemeBaseViewHolder {

    public YdTextView tvTitle;
    public YdTextView tvLabel;
    public YdImageView video_play_button;
    public int mPicContainerWidth;

    protected ThemeSpecialKuaiShouChildViewHolder() {
        super(null);
    }

    public void onBind(ThemeItemData themeItemData, int position, ThemeSpecialTopicActionHelper helper) {
        onBindData(themeItemData, position, helper);

        Card card = themeItemData.data;
        tvTitle.setText(card.title);
        if (card instanceof VideoLiveCard) {
            String label = MathUtils.getDurationString(((VideoLiveCard) card).videoDuration);
            tvLabel.setText(label);
            // An empty duration string removes the label from layout. A non-video card gets
            // INVISIBLE instead, so the label keeps its space.
            tvLabel.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.INVISIBLE);
        }

        showVideoButton(card, video_play_button);

        // Height is 7/4 of the width; for example, 400 px wide gives 700 px tall.
        showGif(ivImage, card.image, mPicContainerWidth, (int) (mPicContainerWidth / 4f * 7));
    }

}
