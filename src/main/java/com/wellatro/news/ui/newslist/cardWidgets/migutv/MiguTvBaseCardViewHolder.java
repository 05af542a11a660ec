/*
 * Shared base for MiguTv card view holders. The constructor builds the given layout with a new
 * MiguTvCardViewActionHelper, finds the video image, play button and divider, and makes this
 * holder the click listener for the image and button. Binding stores the card in mCard, fills the
 * video image, and then hands off to the subclass's showItemData. setTitleColor picks read or
 * unread title colours for day or night mode.
 */
package com.wellatro.news.ui.newslist.cardWidgets.migutv;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.MiguTvCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.MiguTvCardViewActionHelper;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * Base class for MiguTv related card viewholders
 */
public abstract class MiguTvBaseCardViewHolder<T extends MiguTvCard>
        extends BaseItemViewHolderWithExtraData<T, MiguTvCardViewActionHelper<T>>
        implements View.OnClickListener {
    /**
     * Card from the latest bind, read by the show methods, so it is null until onBindViewHolder
     * has run.
     */
    @SuppressWarnings("WeakerAccess")
    public T mCard;
    public YdNetworkImageView mVideoImage;
    public ImageView mVideoPlayButton;
    public View middleDivider;

    /**
     * The layout must contain video_image and video_play_button, because click listeners are set
     * on them with no null check.
     */
    public MiguTvBaseCardViewHolder(ViewGroup parent, int layoutResId) {
        super(parent, layoutResId, new MiguTvCardViewActionHelper<>());
        initWidgetsForVideoZone();
    }

    /**
     * Init widgets for the video zone
     */
    public final void initWidgetsForVideoZone() {
        middleDivider = this.findViewById(R.id.middle_divider);
        mVideoImage = (YdNetworkImageView) this.findViewById(R.id.video_image);
        mVideoImage.setOnClickListener(this);
        mVideoPlayButton = (ImageView) this.findViewById(R.id.video_play_button);
        mVideoPlayButton.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(@SuppressWarnings("NullableProblems") T card, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(card, actionHelperRelatedData);
        // Stored before _showItemData, because both show steps read mCard rather than the
        // parameter.
        mCard = card;
        _showItemData();
    }

    /**
     * Show item data;
     * Show the video zone data;
     * And show others' title & data.
     */
    public void _showItemData() {
        // The video zone is filled first, then the subclass part; showItemData is abstract and
        // fills the title and the other fields.
        showItemDataForVideoZone();
        showItemData();
    }

    public abstract void showItemData();

    /**
     * Show video zone data
     */
    public final void showItemDataForVideoZone() {

        // An empty image URL changes nothing here, so the view keeps whatever visibility and
        // picture it already had.
        if (!TextUtils.isEmpty(mCard.image)) {
            mVideoImage.setVisibility(View.VISIBLE);
            // The image is loaded from the card's URL and scaled with CENTER_CROP to fill the
            // view.
            mVideoImage.withImageUrl(mCard.image).withDirectUrl(true).withResponseScaleType(ImageView.ScaleType.CENTER_CROP).build();
        }
    }

    /**
     * Empty here; subclasses override it to react to taps on the views registered above.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Chooses one of four colours: visited colours when isShown is true and title colours
     * otherwise, each with a night variant when night mode is on. A null view is ignored.
     */
    public void setTitleColor(TextView view, boolean isShown) {
        if (view == null) {
            return;
        }

        if (isShown) {
            if (getNightMode()) {
                view.setTextColor(getResources().getColor(R.color.night_text_visited));
            } else {
                view.setTextColor(getResources().getColor(R.color.text_visited));
            }
        } else {
            if (getNightMode()) {
                view.setTextColor(getResources().getColor(R.color.night_text_title));
            } else {
                view.setTextColor(getResources().getColor(R.color.text_title));
            }
        }
    }

    /**
     * Reads the global NightModeConfig setting on each call, so colours follow a mode change made
     * between binds.
     */
    public boolean getNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }
}
