/*
 * Shows a theme list card: a header with title, icon and optional dislike button, above up to four
 * theme entries laid out two per row in at most two rows. setItemData accepts only a
 * ThemeItemListCard, and showWidgets then decides how many rows and entries are visible and binds
 * each entry view. A dislike tap in the header opens the bad-feedback window, and a chosen reason
 * is passed to the helper given through setFeedBackActionHelper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ThemeItemListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;

import java.util.List;

public class ThemeItemListCardView extends RelativeLayout implements View.OnClickListener , FeedUiController.ISupportPaddingAdjustment{

    public NewsBaseCardViewHelper mActionHelper;
    public ThemeSepcialHeaderView headerView;
    /**
     * The code pairs slots 0 and 1 with the first row and slots 2 and 3 with the second, since it
     * only handles lineNum * 2 slots.
     */
    public final ThemeItemListCardItemView[] itemView = new ThemeItemListCardItemView[4];
    public ThemeItemListCard themeItemListCard;
    public final ViewGroup [] lines = new ViewGroup[2];    //装载有内容的行

    public ThemeItemListCardView(Context context) {
        super(context);
        init(context);
    }

    public ThemeItemListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeItemListCardView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Inflation goes through FeedUiController; the child views are looked up only after it
        // returns.
        FeedUiController.getInstance().inflateLayout(this);
        initWidgets();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.card_homepage_theme_item_list;
    }

    public final void initWidgets() {
        headerView = findViewById(R.id.header_view_none_bg);
        itemView[0] = findViewById(R.id.item_one);
        itemView[1] = findViewById(R.id.item_two);
        itemView[2] = findViewById(R.id.item_three);
        itemView[3] = findViewById(R.id.item_four);

        lines[0] = findViewById(R.id.line_one);
        lines[1] = findViewById(R.id.line_two);
    }

    /**
     * If no helper is set here, a reason picked in the feedback window is ignored.
     */
    public void setFeedBackActionHelper(NewsBaseCardViewHelper actionHelper) {
        this.mActionHelper = actionHelper;
    }

    public void setItemData(ListViewItemData itemData) {
        // Null item data, or a card of another type, leaves the view unchanged.
        if (itemData != null) {
            Card data = itemData.data;
            if (data instanceof ThemeItemListCard) {
                themeItemListCard = (ThemeItemListCard) data;
                showWidgets();
            }
        }
    }

    public final void showWidgets() {

        List<ThemeItemListCard.ThemeItemListBean> itemList = themeItemListCard.contentList;
        if (!itemList.isEmpty()) {
            int itemSize = Math.min(itemList.size(), 4);
            // Rows needed for the entries, rounding up: 3 entries give 3 / 2 + 1 = 2 rows, 4 give
            // 2, and 1 gives 1. Entries past the fourth are never shown.
            int lineNum = itemSize / 2 + (itemSize % 2 == 0 ? 0 : 1);

            //显示或隐藏lines
            for (int i = 0; i < lines.length; i++) {
                if (i < lineNum) {
                    lines[i].setVisibility(View.VISIBLE);
                } else {
                    lines[i].setVisibility(View.GONE);
                }
            }

            int viewNum = lineNum * 2;
            // Only slots inside visible rows are touched. For 3 entries, slots 0 to 2 get data and
            // slot 3 is made INVISIBLE, so it still takes its space in the row. For 2 entries the
            // second row is GONE and slots 2 and 3 are left alone.
            for (int i = 0; i < viewNum; i++) {
                if (itemView[i] != null) {
                    if (i < itemSize) {
                        itemView[i].setVisibility(View.VISIBLE);
                        itemView[i].setData(itemList.get(i));
                    } else {
                        itemView[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // The header is bound on every call, even when the entry list is empty; the feedback
        // button is shown unless feedback is forbidden for this card.
        headerView.setTitle(themeItemListCard.mDisplayInfo.headerName, false)
                .setThemeIcon(themeItemListCard.mDisplayInfo.headerIcon, -2, -2, false)
                .showFbButton(!themeItemListCard.newsFeedBackFobidden, mFeedBackListener, themeItemListCard);
    }

    public ThemeSepcialHeaderView.IFeedBackListener mFeedBackListener = new ThemeSepcialHeaderView.IFeedBackListener() {
        @Override
        public void onClickBadFeedback(View fbButton) {
            clickFeedBack(fbButton);
        }
    };

    public void clickFeedBack(View fbButton) {
        // A null button is ignored and no window is shown.
        if (fbButton == null) {
            return;
        }
        BadFeedBackHelper badFeedBackHelper = new BadFeedBackHelper();
        badFeedBackHelper.showBadFeedbackWindow(getContext(), themeItemListCard,
                fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason reason) {
                        if (mActionHelper != null) {
                            mActionHelper.dislikeItem(themeItemListCard, reason);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
    }


    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
