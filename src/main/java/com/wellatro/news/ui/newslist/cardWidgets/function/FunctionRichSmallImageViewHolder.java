/*
 * Shows a function card with a title, a bonus amount, a time, button text and an image, and opens
 * a web page when the card is tapped. The constructor inflates the layout and runs init. init
 * looks up the views and registers the holder itself as the click listener for the whole item.
 * Each bind stores the card in mCard before filling the views, so onClick reads the most recently
 * bound card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolder;

public class FunctionRichSmallImageViewHolder extends BaseViewHolder<FunctionCard> implements View.OnClickListener {

    public YdTextView mTitle;

    public YdTextView mBonus;

    public YdTextView mTime;

    public YdTextView mParticipationBtn;

    public YdNetworkImageView rich_small_img;

    /**
     * Set on every bind and read again by onClick, so it holds the card that is currently on
     * screen.
     */
    public FunctionCard mCard;

    public int cardLogId = 21;

    public FunctionRichSmallImageViewHolder(ViewGroup parent) {
        super(parent, R.layout.function_card_rich_small_image_layout);
        init();
    }

    public final void init() {
        mTitle = findViewById(R.id.millionaire_title);
        mBonus = findViewById(R.id.millionaire_bonus_amount);
        mTime = findViewById(R.id.millionaire_time);
        mParticipationBtn = findViewById(R.id.participation_btn);
        rich_small_img = findViewById(R.id.rich_small_img);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(FunctionCard data) {
        mCard = data;
        showItemData();
    }

    public final void showItemData() {
        mTitle.setText(mCard.millionaireDesc);
        // Only the time and bonus are switched to the default bold face. The title and button keep
        // the typeface from the layout.
        mTime.setTypeface(Typeface.DEFAULT_BOLD);
        mTime.setText(mCard.millionaireTime);
        mBonus.setTypeface(Typeface.DEFAULT_BOLD);
        mBonus.setText(mCard.millionaireBonus);
        mParticipationBtn.setText(mCard.actionName);
        // The image is loaded with size type 0 and false as the flag whatever its scheme, unlike
        // the small-card code, which tests for "http:".
        rich_small_img.setImageUrl(((Card) mCard).image, 0, false);
    }

    @Override
    public void onClick(View v) {
        // Without a context the tap is ignored.
        if (getContext() != null) {
            ContentValues values = new ContentValues();

            if (!TextUtils.isEmpty(mCard.log_meta)) {
                values.put("logMeta", mCard.log_meta);
            }

            if (!TextUtils.isEmpty(mCard.impId)) {
                values.put("impid", mCard.impId);
            }

            values.put("itemid", ((Card) mCard).id);

            // Only a card whose displayType equals 19 launches HipuWebViewActivity, with
            // actionParam as the "url" extra. Any other display type leaves the tap without
            // navigation.
            if (((Card) mCard).displayType == 19) {
                Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.actionParam);
                getContext().startActivity(intent);
            }
        }
    }

}
