/*
 * Shows a function card in a compact layout: description, bold bonus and time, a button label and
 * one network image, with a tap opening a web page. It follows the big-image variant's lifecycle.
 * init inflates and finds the views once, setItemData accepts only FunctionCard, and showItemData
 * copies fields into the views. The tap path differs only in reacting to displayType 19.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.FunctionCard;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class FuncRichSmallImgCardView extends YdRelativeLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public FunctionCard mCard;

    public YdTextView mTitle;
    public YdTextView mBonus;
    public YdTextView mTime;
    public YdTextView mParticipationBtn;

    public YdNetworkImageView rich_small_img;

    public int cardLogId = 21;


    public FuncRichSmallImgCardView(Context context) {
        this(context, null);
    }

    public FuncRichSmallImgCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FuncRichSmallImgCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean mbViewInited;


    public final void init() {
        if (mbViewInited) {
            return;
        }
        FeedUiController.getInstance().inflateLayout(this);

        mTitle = (YdTextView) findViewById(2131365552);
        mBonus = (YdTextView)findViewById(2131365546);

        mTime = (YdTextView) findViewById(2131365551);

        // Only the card itself gets a click listener; this button is given none here.
        mParticipationBtn =(YdTextView)findViewById(2131365549);

        rich_small_img = (YdNetworkImageView)findViewById(2131365550);
        setOnClickListener(this);
        mbViewInited = true;
    }

    @Override
    public int getLayoutResId() {
        return 2131558813;
    }

    /**
     * Non-FunctionCard input is ignored and the previous content stays.
     */
    public void setItemData(Card card) {
        if(card instanceof FunctionCard) {
            mCard = (FunctionCard) card;
            showItemData();
        }
    }



    public final void showItemData() {
        mTitle.setText(mCard.millionaireDesc);

        // The bold typeface is reapplied on every bind instead of once in init.
        mTime.setTypeface(Typeface.DEFAULT_BOLD);
        mTime.setText(mCard.millionaireTime);

        mBonus.setTypeface(Typeface.DEFAULT_BOLD);
        mBonus.setText(mCard.millionaireBonus);

        // The label comes from actionName, while the url opened on a tap comes from actionParam.
        mParticipationBtn.setText(mCard.actionName);
        rich_small_img.setImageUrl(((Card) mCard).image,0,false);

    }

    @Override
    public void onClick(View view) {
        if (getContext() == null) {
            return;
        }
        ContentValues contentValues = new ContentValues();
        if(!TextUtils.isEmpty(mCard.log_meta)){
            contentValues.put("logMeta", mCard.log_meta);
        }
        if(!TextUtils.isEmpty(mCard.impId)){
            contentValues.put("impid", mCard.impId);
        }
        contentValues.put("itemid", ((Card) mCard).id);
        switch (((Card) mCard).displayType) {
            // Case 19 is the only handled displayType; for any other value, the tap builds the
            // logging values and stops.
            case 19:
                Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                intent.putExtra("url", mCard.actionParam);
                getContext().startActivity(intent);
                break;
        }
    }


    /**
     * Delegates to FeedUiController, which adjusts this view directly.
     */
    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
