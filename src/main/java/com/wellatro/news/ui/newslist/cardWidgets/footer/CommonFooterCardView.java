/*
 * Renders a feed card's footer as one clickable title row, styled by the card's type and the
 * night-mode setting, and passes taps to a helper. Construction inflates the layout through the
 * shared FeedUiController. setItemData stores the card and position, finds the title view on the
 * first bind, then restyles and fills it in showItemData. For the searchchannellist type, the
 * card's display info is overwritten with a fixed title, an expand action and its action type
 * before drawing, so a later tap sees those values. Taps do nothing until setActionHelper has
 * supplied a helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.footer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.nightmode.preference.NightModeConfig;

public class CommonFooterCardView extends LinearLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

    /**
     * Card being shown; set by setItemData and read by showItemData and onClick, and its display
     * info may be rewritten in place.
     */
    public Card mCardData;
    public TextView tvTitle;

    /**
     * Keeps initWidgets to a single run, so the title lookup and click listener are set up on the
     * first setItemData only.
     */
    public boolean mbViewInited;
    /**
     * Receives taps through handleCommonFooter; while it is null, onClick does nothing.
     */
    public FunctionCardViewHelper mActionHelper;
    /**
     * Position given in the latest setItemData call.
     */
    public int mPosition;

    public CommonFooterCardView(Context context) {
        this(context, null);
    }

    public CommonFooterCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CommonFooterCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Layout inflated by FeedUiController.inflateLayout during construction;
     * CommonFooterViewHolder inflates the same id.
     */
    @Override
    public int getLayoutResId() {
        return 2131558948;
    }


    /**
     * tvTitle stays null until the first setItemData runs this, which is why the no-data branch of
     * showItemData checks it before hiding.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        tvTitle = (TextView) findViewById(R.id.title);
        setOnClickListener(this);
    }

    public void setActionHelper(FunctionCardViewHelper helper) {
        mActionHelper = helper;
    }

    /**
     * The two- and three-argument constructors call this, and the one-argument constructor
     * delegates to the two-argument one, so inflation happens once per instance.
     */
    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * Replaces only the title's left padding with the dimension chosen by applyCardPadding and
     * keeps the other three sides. It looks the view up directly, so it works before initWidgets.
     * A later showItemData sets the title padding again and overrides this value.
     */
    @Override
    public void adjustCardViewPadding() {
        View view = findViewById(R.id.title);
        view.setPadding((int) getResources().getDimension(FeedUiController.getInstance().applyCardPadding()),
                view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * cardData must be non-null because cTypeIs is called on it directly, and for
     * searchchannellist its mDisplayInfo must be non-null too.
     */
    public void setItemData(Card cardData, final int position) {

        mCardData = cardData;
        // The fields are written on the card object itself, so the fixed title and expand action
        // stay on it and are what handleCommonFooter receives on a tap.
        if (mCardData.cTypeIs("searchchannellist")) {
            mCardData.mDisplayInfo.footerTitle = "加载更多频道";
            mCardData.mDisplayInfo.action = "expand";
            mCardData.mDisplayInfo.actionType = "anti-ambi-channel";
        }

        mPosition = position;
        // Widgets are looked up before showItemData dereferences tvTitle.
        initWidgets();
        showItemData();
    }

    /**
     * Chooses one of three styles from cType. The two special-topic types and welfare_suicide get
     * a centred title with zero padding and a 6 px arrow gap. Any other type gets a vertically
     * centred 12sp title with a left inset, a night-mode arrow and a 15 px gap. For example,
     * ad_special_topic in night mode takes the first branch with the night colour.
     */
    public final void showItemData() {
        if (mCardData != null && mCardData.mDisplayInfo != null) {
            // The gravity change casts the title's layout params, so the title must sit directly
            // in a LinearLayout.
            if ("specialTopic_newslist".equals(mCardData.cType) || "ad_special_topic".equals(mCardData.cType)) {
                ((LayoutParams) tvTitle.getLayoutParams()).gravity = Gravity.CENTER;
                tvTitle.setPadding(0, 0, 0, 0);
                tvTitle.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131101239) : getResources().getColor(2131101238));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                Drawable arrow = getResources().getDrawable(2131234010);
                // setCompoundDrawables draws nothing without bounds; using the intrinsic size
                // shows the arrow at its natural size to the right of the text.
                arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
                tvTitle.setCompoundDrawables(null, null, arrow, null);
                tvTitle.setCompoundDrawablePadding(6);
            } else if ("welfare_suicide".equals(mCardData.cType)){
                ((LayoutParams) tvTitle.getLayoutParams()).gravity = Gravity.CENTER;
                tvTitle.setPadding(0, 0, 0, 0);
                tvTitle.setTextColor(getResources().getColor(2131099873));
                // This branch sizes text in dp instead of sp, so it ignores the user's font scale.
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                Drawable arrow = getResources().getDrawable(2131233922);
                arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
                tvTitle.setCompoundDrawables(null, null, arrow, null);
                tvTitle.setCompoundDrawablePadding(6);
            } else {
                ((LayoutParams) tvTitle.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
                tvTitle.setPadding(getResources().getDimensionPixelOffset(2131166180), 0, 0, 0);
                tvTitle.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131100081) : getResources().getColor(2131100078));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                Drawable arrow;
                if (NightModeConfig.getInstance().getNightMode()) {
                    arrow = getResources().getDrawable(2131232505);
                } else {
                    arrow = getResources().getDrawable(2131232504);
                }
                arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
                tvTitle.setCompoundDrawables(null, null, arrow, null);
                tvTitle.setCompoundDrawablePadding(15);
            }
            // Every branch with data ends here, including the fixed title set for
            // searchchannellist.
            tvTitle.setText(mCardData.mDisplayInfo.footerTitle);
        } else {
            // With no card or no display info, the title is hidden rather than emptied.
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Taps made before setActionHelper are dropped.
     */
    @Override
    public void onClick(View view) {
        if (mActionHelper != null) {
            mActionHelper.handleCommonFooter(mCardData);
        }
    }
}
