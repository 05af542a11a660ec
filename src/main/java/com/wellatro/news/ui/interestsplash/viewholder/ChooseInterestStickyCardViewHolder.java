/*
 * Sticky variant of the interest card that starts as a 52dp header and expands into the full
 * picker with an animation. Divider visibility depends on the card's adapter position: narrow
 * dividers belong to the collapsed state and wide ones to the expanded state. The static sExpanded
 * flag is shared by every instance, so once one sticky card is expanded, later binds show it
 * expanded at once. The animator grows the row from the collapsed height to the picker's measured
 * height plus divider heights and cross-fades the two layouts; expand() then sets the exact final
 * state.
 */
package com.wellatro.news.ui.interestsplash.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.interestsplash.view.ChooseInterestView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.util.DensityUtil;

public class ChooseInterestStickyCardViewHolder extends BaseChooseInterestViewHolder<ChooseInterestStickyCard> {
    //卡片收起状态的高度
    public final int mCollapsedHeight = DensityUtil.dp2px(52);
    public final int mDividerHeight = DensityUtil.dp2px(6);

    public final ChooseInterestView mChooseInterestView;

    //收起的时候点击头部，展开对应的布局
    public final View mChooseInterestCollapsedView;
    //收起的时候点击关闭，关闭对应的卡片
    public final View mChooseInterestCollapsedCloseView;
    //分割线
    public final View mTopWideDividerView;
    public final View mBottomWideDividerView;
    public final View mTopNarrowDividerView;
    public final View mBottomNarrowDividerView;

    /**
     * Captured on each bind; the divider rules and the expanded height all use this value, not a
     * fresh lookup.
     */
    public int mPosition;  // 卡片在列表中的位置
    public ValueAnimator mAnimator;

    /**
     * Static, so it outlives any single holder; the shown code only ever sets it to true, on a
     * header click.
     */
    public static boolean sExpanded;

    public ChooseInterestStickyCardViewHolder(ViewGroup parent) {
        super(parent, 2131558783);
        mChooseInterestView = (ChooseInterestView) findViewById(R.id.interest_view);
        mChooseInterestCollapsedView = findViewById(R.id.layout_choose_interest);
        mChooseInterestCollapsedCloseView = findViewById(R.id.interest_close);
        mTopWideDividerView = findViewById(R.id.top_divider_wide);
        mBottomWideDividerView = findViewById(R.id.bottom_divider_wide);
        mTopNarrowDividerView = findViewById(R.id.top_divider_narrow);
        mBottomNarrowDividerView = findViewById(R.id.bottom_divider_narrow);
    }

    /**
     * Rebuilt on every bind because the end height depends on position and on the picker's
     * measured height, so the measure call in onBindViewHolder must come first.
     */
    public final void initAnimator(final ChooseInterestStickyCard card, final ActionHelperRelatedData helper) {
        mAnimator = ValueAnimator.ofInt(mCollapsedHeight, getExpandedHeight(card, helper));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The fraction runs from 0 to 1, fading the expanded parts in and the collapsed
                // parts out; at 0.25 the picker has alpha 0.25 and the header 0.75.
                float animatePercent = animation.getAnimatedFraction();
                // The row height interpolated between the collapsed and expanded heights; it is
                // written into the item's layout params on each frame.
                int value = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = itemView.getLayoutParams();
                lp.height = value;
                itemView.setLayoutParams(lp);

                mChooseInterestView.setAlpha(animatePercent);
                mChooseInterestCollapsedView.setAlpha(1.0f - animatePercent);
                if (needTopDivider(card, helper)) {
                    mTopWideDividerView.setAlpha(animatePercent);
                    mTopNarrowDividerView.setAlpha(1.0f - animatePercent);
                }
                if (needBottomNarrowDivider()) {
                    mBottomNarrowDividerView.setAlpha(1.0f - animatePercent);
                }
                if (needBottomWideDivider()) {
                    mBottomWideDividerView.setAlpha(animatePercent);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Fixes the final alpha, visibility and exact height, and hides the header and
                // narrow dividers.
                expand(card, helper);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mAnimator != null && mAnimator.isRunning()) {
            // On Android, cancel also delivers onAnimationEnd, so expand() still runs and leaves
            // the row in its final expanded layout.
            mAnimator.cancel();
        }
    }

    @Override
    public void onBindViewHolder(final ChooseInterestStickyCard card, @Nullable final ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        mPosition = getAdapterPosition();
        // Measures the picker at exact screen width with unbounded height so getMeasuredHeight
        // returns its natural height even while the picker is GONE.
        mChooseInterestView.measure(
                View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenHeight(), View.MeasureSpec.UNSPECIFIED));
        initAnimator(card, relatedData);

        mChooseInterestCollapsedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportExpand();
                // Set before the animation starts, so a rebind during or after it shows the
                // expanded layout.
                sExpanded = true;
                // The picker and the needed wide dividers become visible before start so the
                // listener's fade-in can be seen; their alpha starts low and rises with the
                // fraction.
                mChooseInterestView.setVisibility(View.VISIBLE);
                if (needTopDivider(card, relatedData)) {
                    mTopWideDividerView.setVisibility(View.VISIBLE);
                }
                if (needBottomWideDivider()) {
                    mBottomWideDividerView.setVisibility(View.VISIBLE);
                }
                mAnimator.start();
            }
        });

        mChooseInterestCollapsedCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the base close button, this collapsed close sends the answer without
                // calling reportClose.
                mPresenter.sendAnswerWithoutSubmit(getDuration(), getQuestion());
                closeCard(card);
            }
        });

        // Because sExpanded is static, an expansion on any sticky card makes this bind go straight
        // to the expanded layout.
        if (!sExpanded) {
            collapse(card, relatedData);
            // 仅在收起状态才报曝光
            reportShow();
        } else {
            expand(card, relatedData);
        }
    }

    public final void reportExpand() {
        ReportGuestFirstEnterOnlineUtils.expandChooseInterestStickyCard();
        reportUmeng("expand");
    }

    /**
     * 是否需要显示顶部分割线
     */
    public final boolean needTopDivider(ChooseInterestStickyCard card, ActionHelperRelatedData helper) {
        if (mPosition > 0) {
            return !card.needWideDividerBetweenPreviousCard(
                    (Card) ((INewsAdapter) helper.adapter).getNewsItem(mPosition - 1));
        } else {
            return false;
        }
    }

    public final boolean needBottomNarrowDivider() {
        // True except at the first and last positions; with 5 items, only positions 1 to 3 get it.
        return (mPosition != 0 && mPosition != ((INewsAdapter) relatedData.adapter).getNewsCount() - 1);
    }

    public final boolean needBottomWideDivider() {
        // True everywhere except the last position.
        return mPosition != ((INewsAdapter) relatedData.adapter).getNewsCount() - 1;
    }

    /**
     * Applies the collapsed state: only the header and any narrow dividers required by the
     * position rules are visible, and the row is fixed at 52dp.
     */
    public final void collapse(ChooseInterestStickyCard card, ActionHelperRelatedData helper) {
        mTopWideDividerView.setAlpha(0);
        mTopWideDividerView.setVisibility(View.GONE);
        if (needTopDivider(card, helper)) {
            mTopNarrowDividerView.setAlpha(1);
            mTopNarrowDividerView.setVisibility(View.VISIBLE);
        } else {
            mTopNarrowDividerView.setAlpha(0);
            mTopNarrowDividerView.setVisibility(View.GONE);
        }
        if (needBottomNarrowDivider()) {
            mBottomNarrowDividerView.setAlpha(1);
            mBottomNarrowDividerView.setVisibility(View.VISIBLE);
        } else {
            mBottomNarrowDividerView.setAlpha(0);
            mBottomNarrowDividerView.setVisibility(View.GONE);
        }
        mChooseInterestView.setAlpha(0);
        mChooseInterestView.setVisibility(View.GONE);
        mBottomWideDividerView.setAlpha(0);
        mBottomWideDividerView.setVisibility(View.GONE);
        mChooseInterestCollapsedView.setAlpha(1);
        mChooseInterestCollapsedView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = mCollapsedHeight;
        itemView.setLayoutParams(params);
    }

    /**
     * Applies the expanded state: the picker and any wide dividers required by the position rules
     * are visible, and the row takes the full computed height.
     */
    public final void expand(ChooseInterestStickyCard card, ActionHelperRelatedData helper) {
        mTopNarrowDividerView.setAlpha(0);
        mTopNarrowDividerView.setVisibility(View.GONE);
        mBottomNarrowDividerView.setAlpha(0);
        mBottomNarrowDividerView.setVisibility(View.GONE);
        if (needTopDivider(card, helper)) {
            mTopWideDividerView.setAlpha(1);
            mTopWideDividerView.setVisibility(View.VISIBLE);
        } else {
            mTopWideDividerView.setAlpha(0);
            mTopWideDividerView.setVisibility(View.GONE);
        }
        if (needBottomWideDivider()) {
            mBottomWideDividerView.setAlpha(1);
            mBottomWideDividerView.setVisibility(View.VISIBLE);
        } else {
            mBottomWideDividerView.setAlpha(0);
            mBottomWideDividerView.setVisibility(View.GONE);
        }
        mChooseInterestView.setAlpha(1);
        mChooseInterestView.setVisibility(View.VISIBLE);
        mChooseInterestCollapsedView.setAlpha(0);
        mChooseInterestCollapsedView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.height = getExpandedHeight(card, helper);
        itemView.setLayoutParams(params);
    }

    /**
     * For example, at density 3 with a 500 px picker at a middle position, both wide dividers
     * apply: 18 + 18 + 500 = 536 px.
     */
    public final int getExpandedHeight(ChooseInterestStickyCard card, ActionHelperRelatedData helper) {
        int height = 0;
        if (needTopDivider(card, helper)) {
            height += mDividerHeight;
        }
        if (needBottomWideDivider()) {
            height += mDividerHeight;
        }
        height += mChooseInterestView.getMeasuredHeight();
        return height;
    }

    @Override
    public ChooseInterestView provideChooseInterestView() {
        return mChooseInterestView;
    }

    @Override
    public void onCloseClick() {
        // Tells the navigator this sticky card was closed; it runs from closeCard after the row is
        // removed.
        InterestNavigator.getInstance().closeChooseInterestStickyCard();
    }

    @Override
    public String umengEventId() {
        return "chooseInterestSticky";
    }
}
