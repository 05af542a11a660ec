/*
 * Displays a function card as a large image with overlaid text and opens a web page on tap. It
 * binds five text fields and two images straight from the card. Unlike FunctionBaseViewHolder, it
 * applies no read-state colouring, image-download setting or visibility changes, and it logs no
 * events. On click it opens a web page only when the card's displayType is 14, the type the
 * factory routes to this holder.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolder;

public class FunctionRichBigImageViewHolder extends BaseViewHolder<FunctionCard> implements View.OnClickListener {
    public int cardLogId = 21;

    public YdTextView mTitle;
    public YdTextView mBonusName;
    public YdTextView mBonus;
    public YdTextView mTime;
    public YdTextView mDate;
    public YdNetworkImageView rich_big_img;
    public YdNetworkImageView rich_big_img_bg;

    public FunctionCard mCard;

    public FunctionRichBigImageViewHolder(ViewGroup parent) {
        super(parent, 2131558812);
        // Views are resolved once, in the constructor, and reused on every bind.
        init();
    }

    public final void init() {
        mTitle = (YdTextView)findViewById(R.id.millionaire_title);
        mBonusName = (YdTextView) findViewById(R.id.millionaire_bonus_name);
        mBonus = (YdTextView) findViewById(R.id.millionaire_bonus);
        mDate = (YdTextView) findViewById(R.id.millionaire_date);
        mTime = (YdTextView) findViewById(R.id.millionaire_time);
        rich_big_img_bg = (YdNetworkImageView) findViewById(R.id.rich_big_img_bg);
        rich_big_img = (YdNetworkImageView) findViewById(R.id.rich_big_img);

        // The whole item view is clickable, so a tap anywhere reaches onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(FunctionCard card) {
        mCard = card;
        // Views are refreshed on every bind, with no null check on the card.
        showItemData();
    }

    public final void showItemData() {

        mTitle.setText(mCard.millionaireDesc);
        mBonusName.setText(mCard.millionaireBonusName);
        mBonus.setText(mCard.millionaireBonus);
        mDate.setText(mCard.millionaireDate);
        mTime.setText(mCard.millionaireTime);
        // The card's image fills the background and its logo the foreground. Both are loaded
        // without checking for empty URLs or the download setting.
        rich_big_img_bg.setImageUrl(mCard.image, 0, false);
        rich_big_img.setImageUrl(mCard.logo, 0, false);
    }

    @Override
    public void onClick(View v) {
        // Returns early when no context is available to start an activity.
        if (getContext() == null) return;

        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCard.log_meta)) {
            values.put("logMeta", mCard.log_meta);
        }
        if (!TextUtils.isEmpty(mCard.impId)) {
            values.put("impid", mCard.impId);
        }
        values.put("itemid", mCard.id);
        // Only displayType 14 opens a page. The URL is actionParam without an emptiness check, and
        // no logmeta or impid extras are passed.
        if (mCard.displayType == 14) {
            Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
            intent.putExtra("url", mCard.actionParam);
            getContext().startActivity(intent);
        }

    }
}
