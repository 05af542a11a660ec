/*
 * Binds the theme list card inside a recycler view holder, using the same row and slot rules as
 * the view-based card: at most four entries, two per row, in up to two rows. The constructor looks
 * up the header, the four entry views and the two rows once, and clears the root's click listener.
 * onBindViewHolder runs the base binding, stores the card and fills the visible slots and the
 * header. clickFeedBack opens the bad-feedback window for the stored card and passes a chosen
 * reason to the holder's action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.ThemeItemListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.news.util.DensityUtil;

import java.util.List;

public class ThemeItemListViewHolder extends NewsBaseViewHolder<ThemeItemListCard, CommonNewsCardViewHelper<ThemeItemListCard>> {

    public final ThemeSepcialHeaderView headerView;
    public final ThemeItemListCardItemView[] itemViews = new ThemeItemListCardItemView[4];
    public final ViewGroup[] lines = new ViewGroup[2];
    public ThemeItemListCard themeItemListCard;

    public ThemeItemListViewHolder(ViewGroup parent) {
        // The base class receives a new CommonNewsCardViewHelper for each holder, and
        // clickFeedBack later reaches it as actionHelper.
        super(parent, R.layout.card_homepage_theme_item_list, new CommonNewsCardViewHelper<>());

        headerView = findViewById(R.id.header_view_none_bg);

        itemViews[0] = findViewById(R.id.item_one);
        itemViews[1] = findViewById(R.id.item_two);
        itemViews[2] = findViewById(R.id.item_three);
        itemViews[3] = findViewById(R.id.item_four);
        lines[0] = findViewById(R.id.line_one);
        lines[1] = findViewById(R.id.line_two);
        // The root keeps no click listener; each entry view handles its own tap.
        itemView.setOnClickListener(null);
    }

    @Override
    public void onBindViewHolder(ThemeItemListCard card, ActionHelperRelatedData data) {
        super.onBindViewHolder(card, data);
        // Stored so clickFeedBack acts on the card last bound to this holder.
        themeItemListCard = card;
        List<ThemeItemListCard.ThemeItemListBean> itemList = themeItemListCard.contentList;
        if (!itemList.isEmpty()) {
            int itemSize = Math.min(itemList.size(), 4);
            int lineNum = itemSize / 2 + (itemSize % 2 == 0 ? 0 : 1);
            //显示或隐藏lines
            for (int i = 0; i < lines.length; i++) {
                if (i < lineNum) {
                    lines[i].setVisibility(View.VISIBLE);
                } else {
                    lines[i].setVisibility(View.GONE);
                }
            }

            // For 3 entries lineNum is 2, so slots 0 to 2 are filled and slot 3 is made INVISIBLE;
            // slots in a GONE row are not touched.
            int viewNum = lineNum * 2;
            for (int i = 0; i < viewNum; i++) {
                if (itemViews[i] != null) {
                    if (i < itemSize) {
                        itemViews[i].setVisibility(View.VISIBLE);
                        itemViews[i].setData(itemList.get(i));
                    } else {
                        itemViews[i].setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // The icon size is passed in pixels, converted from 19 dp and 21 dp.
        headerView
                .setTitle(card.mDisplayInfo.headerName, false)
                .setThemeIcon(card.mDisplayInfo.headerIcon, DensityUtil.dp2px(19), DensityUtil.dp2px(21), false);
    }


    public ThemeSepcialHeaderView.IFeedBackListener mFeedBackListener = new ThemeSepcialHeaderView.IFeedBackListener() {
        @Override
        public void onClickBadFeedback(View fbButton) {
            clickFeedBack(fbButton);
        }
    };

    public final void clickFeedBack(View fbButton) {
        // A null button is ignored, and a reason reaches the helper only if actionHelper is not
        // null.
        if (fbButton == null) {
            return;
        }
        BadFeedBackHelper badFeedBackHelper = new BadFeedBackHelper();
        badFeedBackHelper.showBadFeedbackWindow(getContext(), themeItemListCard,
                fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason reason) {
                        if (actionHelper != null) {
                            actionHelper.dislikeItem(themeItemListCard, reason);
                        }
                    }
                });
    }
}
