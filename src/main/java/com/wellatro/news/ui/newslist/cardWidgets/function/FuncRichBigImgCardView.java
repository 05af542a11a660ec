/*
 * Shows a function card as a large-image promo: description, bonus name and amount, date and time
 * laid over two network images, with a tap opening a web page. Construction inflates the layout
 * through FeedUiController and caches the child views once. setItemData accepts only FunctionCard
 * instances and fills every view from the card's millionaire fields. A tap builds logging values
 * from the card but acts only when displayType is 14, launching HipuWebViewActivity with
 * actionParam as the url.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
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

public class FuncRichBigImgCardView extends YdRelativeLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public FunctionCard mCard;

    public YdTextView mTitle;
    public YdTextView mBonusName;
    public YdTextView mBonus;
    public YdTextView mDate;
    public YdTextView mTime;

    public YdNetworkImageView rich_big_img_bg;
    public YdNetworkImageView rich_big_img;

    public int cardLogId = 21;


    public FuncRichBigImgCardView(Context context) {
        this(context, null);
    }

    public FuncRichBigImgCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FuncRichBigImgCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Makes init run once; it is set only after every view has been found.
     */
    public boolean mbViewInited;


    public final void init() {
        if (mbViewInited) {
            return;
        }
        FeedUiController.getInstance().inflateLayout(this);

        mTitle = (YdTextView) findViewById(2131365552);

        mBonusName = (YdTextView)findViewById(2131365547);
        mBonus = (YdTextView)findViewById(2131365546);

        mDate = (YdTextView) findViewById(2131365548);
        mTime = (YdTextView) findViewById(2131365551);

        rich_big_img_bg = (YdNetworkImageView)findViewById(2131365545);
        rich_big_img = (YdNetworkImageView)findViewById(2131365544);



        setOnClickListener(this);
        mbViewInited = true;
    }

    @Override
    public int getLayoutResId() {
        return 2131558812;
    }

    /**
     * Any other Card type is ignored, leaving the previous card and its views unchanged.
     */
    public void setItemData(Card card) {
        if(card instanceof FunctionCard) {
            mCard = (FunctionCard) card;
            showItemData();
        }
    }


    public final void showItemData() {
        // Relies on mCard having been set by setItemData; there is no null check.
        mTitle.setText(mCard.millionaireDesc);

        mBonusName.setText(mCard.millionaireBonusName);
        mBonus.setText(mCard.millionaireBonus);

        mDate.setText(mCard.millionaireDate);
        mTime.setText(mCard.millionaireTime);

        // The background comes from the card's image and the foreground from its logo.
        rich_big_img_bg.setImageUrl(((Card) mCard).image,0,false);
        rich_big_img.setImageUrl(mCard.logo,0,false);

    }

    /**
     * Returns early when the view has no context.
     */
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
        // Only displayType 14 is handled; for any other value, the tap builds the logging values
        // and stops.
        switch (((Card) mCard).displayType) {
            case 14:
                Intent intent = new Intent(getContext(), HipuWebViewActivity.class);
                // actionParam is passed unchanged as the url extra.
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
