/*
 * Shows a card of tappable interest tags in three rows and submits the chosen ones. Selection
 * state lives in InterestSelectCardPresenter. setItemData hands it the card's list, and setData,
 * the contract's view callback, builds one YdTextView per item tagged with its list index. A tap
 * toggles the presenter item at that index and restyles both the tag and the confirm button.
 * Confirm sends the answer and marks splash interest info as loaded; when a FunctionCardViewHelper
 * is set, it also removes this card and refreshes the feed.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.presenter.InterestSelectCardPresenter;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.InterestSelectCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

/**
 * Desc: 兴趣标签栏界面
 */
public class InterestSelectCardView extends YdLinearLayout implements View.OnClickListener,
        InterestContract.IView, FeedUiController.ISupportPaddingAdjustment {
    /**
     * Created in init after the widgets, so it exists before any setItemData call.
     */
    public InterestSelectCardPresenter mPresenter;
    public InterestSelectCard mInterestSelectCard;

    public ViewGroup mOneLine;
    public ViewGroup mTwoLine;
    public ViewGroup mThreeLine;
    public YdTextView mTvConfirm;
    /**
     * Set from outside; without it, confirm still submits but the card is not removed and the feed
     * is not refreshed.
     */
    public FunctionCardViewHelper mHelper;
    public int mPosition;

    public InterestSelectCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InterestSelectCardView(Context context) {
        super(context);
        init(context);
    }

    public InterestSelectCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void adjustCardViewPadding() {
        // Applies FeedUiController's card padding as the left and right margins of the title
        // container, whose parent must be a RelativeLayout for the LayoutParams cast to hold.
        int padding = getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());
        View interestContainer = findViewById(R.id.interest_title_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) interestContainer.getLayoutParams();
        params.rightMargin = padding;
        params.leftMargin = padding;
        findViewById(R.id.interest_title_container).setLayoutParams(params);
    }

    /**
     * Order matters: the layout must be inflated before initWidgets looks up views, and the
     * presenter is built with this view as its IView.
     */
    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
        initWidgets();
        this.mPresenter = new InterestSelectCardPresenter(this);
    }

    public void setFuncCardViewHelper(FunctionCardViewHelper helper) {
        mHelper = helper;
    }

    @Override
    public int getLayoutResId() {
        return 2131558878;
    }

    /**
     * Data that is not an InterestSelectCard is ignored and the previous tags stay.
     */
    public void setItemData(Card data, int position) {
        if (!(data instanceof InterestSelectCard)) return;
        mInterestSelectCard = (InterestSelectCard) data;
        LogUtils.d("InterestSelectCardView", "init--data");
        mPresenter.loadData(mInterestSelectCard.mDataList);
        mPosition = position;
    }

    /**
     * Only the confirm button is wired here; tag views get their listener when addChildToLine
     * builds them.
     */
    public final void initWidgets() {
        this.mOneLine = (ViewGroup) findViewById(R.id.one_line);
        this.mTwoLine = (ViewGroup) findViewById(R.id.two_line);
        this.mThreeLine = (ViewGroup) findViewById(R.id.three_line);
        this.mTvConfirm = (YdTextView) findViewById(R.id.interest_confirm);
        this.mTvConfirm.setOnClickListener(this);
    }

    /**
     * With nothing selected only a prompt is shown and the card stays; otherwise the answer is
     * submitted with 0L and a string resource before the card is removed.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.interest_confirm) {
            if (!this.mPresenter.hasSelection()) {
                CustomizedToastUtil.showPrompt(2131886901, false);
            } else {
                String interest = getResources().getString(2131886900);
                this.mPresenter.sendAnswerSubmit(0L, interest);
                InterestNavigator.getInstance().setSplashInterestInfoLoaded();
                deleteCardAnimAndRefresh();
            }
        }
    }

    /**
     * Tags are split into rows of 4, 5 and 4, so at most 13 items show and any later ones are
     * dropped. A list of 6 gives rows of 4, 2 and 0, and because each row is cleared first, a
     * shorter list leaves no stale tags.
     */
    @Override
    public void setData(List<InterestBean> list) {
        //一层：0-4
        this.addChildToLine(list, 0, 4, (LinearLayout) mOneLine);
        //二层：4-9
        this.addChildToLine(list, 4, 5, (LinearLayout) mTwoLine);
        //三层：9-13
        this.addChildToLine(list, 9, 4, (LinearLayout) mThreeLine);
        // Applies selection and night-mode styling to the new tags, which start unstyled.
        changeThemeStatus();
    }

    /**
     * Builds up to maxSize tags for list items from index onward and stops early at the end of the
     * list; a null row is skipped.
     */
    public final void addChildToLine(List<InterestBean> list, final int index, int maxSize, LinearLayout line) {
        if (line == null) {
            return;
        }

        line.removeAllViews();

        int listSize = list.size();
        for (int i = 0; i < maxSize; i++) {
            YdTextView item = new YdTextView(this.getContext());
            final int position = index + i;
            if (position >= listSize) {
                break;
            }

            InterestBean bean = list.get(position);
            String contentText = bean.getContent();
            item.setText(contentText);
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
            // Texts of four or more characters get 12dp side padding, shorter or empty ones 14dp,
            // with 7dp top and bottom in both cases.
            if (!TextUtils.isEmpty(contentText) && contentText.length() >= 4) {
                item.setPadding(DensityUtil.dp2px(12f), DensityUtil.dp2px(7f), DensityUtil.dp2px(12f), DensityUtil.dp2px(7f));
            } else {
                item.setPadding(DensityUtil.dp2px(14f), DensityUtil.dp2px(7f), DensityUtil.dp2px(14f), DensityUtil.dp2px(7f));
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            line.addView(item);
            // Every tag except the first in its row gets a 12dp left margin.
            if (i != 0) {
                params.leftMargin = DensityUtil.dp2px(12f);
            }
            item.setLayoutParams(params);

            // The tag is the item's absolute list index, which the click listener and
            // updateLineStatus use to find the presenter item; for example, the first tag of the
            // third row holds 9.
            item.setTag(position);
            item.setOnClickListener(mItemClickListener);
        }
    }

    /**
     * Toggles the tapped item in the presenter, sets the confirm button background by whether
     * anything is now selected, and restyles the tag; an index with no presenter item is ignored.
     */
    public final OnClickListener mItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag();
            if (mPresenter.getItem(position) == null) return;
            boolean isSelect = !mPresenter.getItem(position).isSelected();
            mPresenter.select(position, isSelect);
            mTvConfirm.setBackgroundResource(mPresenter.hasSelection()
                    ? 2131233705
                    : 2131233703);
            updateItemSelected(v, isSelect);
        }
    };

    /**
     * Selected tags use one fixed background and color; unselected ones take the night-mode
     * dependent style.
     */
    @Override
    public void updateItemSelected(View view, boolean selected) {
        if (view instanceof YdTextView) {
            YdTextView item = (YdTextView) view;
            if (!selected) {
                updateNoSelectTextViewStatus(item);
            } else {
                item.setBackgroundResource(2131233764);
                item.setTextColor(getResources().getColor(2131100318));
            }
        }
    }

    /**
     * Does nothing when no helper has been set.
     */
    public final void deleteCardAnimAndRefresh() {
        if (mHelper != null) {
            mHelper.deleteCurrentRow(this, mInterestSelectCard);
            mHelper.refreshNews();
        }
    }

    /**
     * Restyles after a theme switch, since the unselected look is chosen from the current
     * night-mode setting.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        changeThemeStatus();
    }

    public final void changeThemeStatus() {
        this.updateLineStatus(this.mOneLine);
        this.updateLineStatus(this.mTwoLine);
        this.updateLineStatus(this.mThreeLine);
    }

    /**
     * Each child must be a YdTextView tagged with an Integer, as addChildToLine makes them. The
     * confirm background is recomputed for every child with the same result each time, and is left
     * unchanged for an empty row.
     */
    public final void updateLineStatus(@NonNull ViewGroup line) {
        if (line == null) {
            return;
        }

        final int size = line.getChildCount();
        for (int i = 0; i < size; ++i) {
            YdTextView child = (YdTextView) line.getChildAt(i);
            int position = (Integer) child.getTag();
            if (this.mPresenter.getItem(position) == null) continue;
            boolean isSelect = this.mPresenter.getItem(position).isSelected();
            mTvConfirm.setBackgroundResource(this.mPresenter.hasSelection()
                    ? 2131233705
                    : 2131233703);
            updateItemSelected(child, isSelect);
        }
    }

    /**
     * Night mode is read on each call, so the style matches the mode at that moment.
     */
    public final void updateNoSelectTextViewStatus(@NonNull YdTextView item) {
        if (item == null) {
            return;
        }

        if (NightModeConfig.getInstance().getNightMode()) {
            item.setBackgroundResource(2131233761);
            item.setTextColor(getResources().getColor(2131100317));
        } else {
            item.setBackgroundResource(2131233763);
            item.setTextColor(getResources().getColor(2131100316));
        }
    }
}
