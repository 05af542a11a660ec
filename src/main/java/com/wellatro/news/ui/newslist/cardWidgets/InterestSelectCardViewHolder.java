/*
 * Shows a card of interest tags in three rows and lets the user pick some before confirming. When
 * the card is bound, its data list goes to the presenter, which receives this holder as its view.
 * setData builds the rows, storing each tag's data index in the view tag. Tag clicks flip that
 * item's selection in the presenter and restyle both the tag and the confirm button. Confirming
 * with at least one pick submits the answer, marks splash interest info as loaded, removes this
 * card's row and refreshes the feed. A night-mode receiver, registered on attach and unregistered
 * on detach, reapplies the styles.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.presenter.InterestSelectCardPresenter;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.InterestSelectCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class InterestSelectCardViewHolder extends BaseItemViewHolderWithExtraData<InterestSelectCard, FunctionCardViewHelper<InterestSelectCard>> implements View.OnClickListener, InterestContract.IView {
    /**
     * Holds the item list and selection state; drawing and confirming ask it through getItem and
     * hasSelection instead of keeping a copy here.
     */
    public final InterestSelectCardPresenter mPresenter;
    /**
     * A new receiver is created on every attach, so onDetach unregisters the one from the latest
     * attach.
     */
    public BroadcastReceiver mNightModeReceiver;
    /**
     * Rows filled by setData with up to 4, 5 and 4 tags; each is cast to LinearLayout there.
     */
    public ViewGroup mOneLine;
    public ViewGroup mTwoLine;
    public ViewGroup mThreeLine;
    public YdTextView mTvConfirm;
    public int mPosition;
    public InterestSelectCard mInterestSelectCard;
    // Toggles the selection of the tapped interest item; the tag holds the item's data index
    public final View.OnClickListener mItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the absolute index into the data list, not the index within the row; for
            // example, the second tag on the middle row carries 5.
            int position = (int) v.getTag();
            if (mPresenter.getItem(position) != null) {
                boolean selected = !mPresenter.getItem(position).isSelected();
                mPresenter.select(position, selected);
                // The confirm button background is recomputed after the toggle, so deselecting the
                // last picked item switches it back.
                mTvConfirm.setBackgroundResource(mPresenter.hasSelection() ? 2131233705 : 2131233703);
                updateItemSelected(v, selected);
            }
        }
    };

    public InterestSelectCardViewHolder(ViewGroup parent) {
        // The super constructor inflates the card layout, so findViewById in initWidgets works
        // right after it.
        super(parent, 2131558878, FunctionCardViewHelper.createFrom());
        initWidgets();
        // The holder passes itself as the presenter's view, so presenter callbacks reach setData
        // and updateItemSelected.
        mPresenter = new InterestSelectCardPresenter(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Registered on every attach to pair with the unregister in onDetach.
        registerNightModeReceiver();
    }

    @Override
    public void onDetach() {
        // Unregistered before super.onDetach, so a night-mode switch no longer restyles a detached
        // holder.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mNightModeReceiver);
        super.onDetach();
    }

    /**
     * Listens only on the local broadcast manager for the night-mode switch action and restyles
     * all rows through setTheme.
     */
    public final void registerNightModeReceiver() {
        mNightModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                setTheme();
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wellatro.nightmode.util.ACTION_NIGHTMODE_SWITCH");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mNightModeReceiver, intentFilter);
    }

    @Override
    public void onBindViewHolder(InterestSelectCard item, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(item, relatedData);
        // The adapter's current layout position is stored along with the data.
        setItemData(item, getLayoutPosition());
    }

    public void setItemData(Card itemData, int position) {
        // Cards of any other type are ignored, and the previous data and position stay in place.
        if (!(itemData instanceof InterestSelectCard)) {
            return;
        }
        mInterestSelectCard = (InterestSelectCard) itemData;
        LogUtils.d("InterestSelectCardView", "init--data");
        // The card's list goes to the presenter, which keeps the items and their selection flags.
        mPresenter.loadData(mInterestSelectCard.mDataList);
        mPosition = position;
    }

    public final void initWidgets() {
        mOneLine = findViewById(2131365042);
        mTwoLine = findViewById(2131367043);
        mThreeLine = findViewById(2131366571);
        mTvConfirm = findViewById(2131366782);
        mTvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button uses this listener; tag clicks go to mItemClickListener.
        if (v.getId() == 2131366782) {
            // With nothing picked, the holder shows a prompt and keeps the card, so the user can
            // still choose.
            if (!mPresenter.hasSelection()) {
                CustomizedToastUtil.showPrompt(2131886901, false);
            } else {
                String interestList = getResources().getString(2131886900);
                // Submits first, then marks the splash interest info as loaded, then deletes the
                // row and refreshes the feed.
                mPresenter.sendAnswerSubmit(0, interestList);
                InterestNavigator.getInstance().setSplashInterestInfoLoaded();
                deleteCardAnimAndRefresh();
            }
        }
    }

    @Override
    public void setData(List<InterestBean> dataList) {
        // The rows take data indices 0–3, 4–8 and 9–12, so items after index 12 are never shown; a
        // 10-item list fills the first two rows and puts only index 9 on the third.
        addChildToLine(dataList, 0, 4, (LinearLayout) mOneLine);
        addChildToLine(dataList, 4, 5, (LinearLayout) mTwoLine);
        addChildToLine(dataList, 9, 4, (LinearLayout) mThreeLine);

        // Runs after the rows are rebuilt, so new tags show the presenter's selection and the
        // confirm button matches it.
        changeThemeStatus();
    }

    public final void addChildToLine(List<InterestBean> dataList, int index, int num, LinearLayout viewGroup) {
        if (viewGroup == null) {
            return;
        }
        // Clearing first stops a rebind from adding a second set of tags.
        viewGroup.removeAllViews();
        int size = dataList.size();
        for (int i = 0; i < num; i++) {
            // Stop once the data list has no more items for this line
            YdTextView itemTextView = new YdTextView(getContext());
            if ((index + i) >= size) {
                break;
            }
            InterestBean interestBean = dataList.get(index + i);
            String content = interestBean.getContent();
            itemTextView.setText(content);
            itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            // Empty labels and labels shorter than 4 characters get 14dp side padding, longer ones
            // 12dp; vertical padding is 7dp either way.
            if (TextUtils.isEmpty(content) || content.length() < 4) {
                itemTextView.setPadding(DensityUtil.dp2px(14), DensityUtil.dp2px(7), DensityUtil.dp2px(14), DensityUtil.dp2px(7));
            } else {
                itemTextView.setPadding(DensityUtil.dp2px(12), DensityUtil.dp2px(7), DensityUtil.dp2px(12), DensityUtil.dp2px(7));
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewGroup.addView(itemTextView);
            // Every tag after the first in a row gets a 12dp left gap, so the first tag sits flush
            // with the row start.
            if (i != 0) {
                layoutParams.leftMargin = DensityUtil.dp2px(12);
            }
            itemTextView.setLayoutParams(layoutParams);
            // The absolute index lets the click listener and updateLineStatus find the same
            // presenter item.
            itemTextView.setTag(index + i);
            itemTextView.setOnClickListener(mItemClickListener);
        }
    }

    @Override
    public void updateItemSelected(View itemView, boolean isSelected) {
        // Views that are not YdTextView are left unchanged.
        if (itemView instanceof YdTextView) {
            YdTextView selectYdTextView = ((YdTextView) itemView);
            if (!isSelected) {
                updateNoSelectTextViewStatus(selectYdTextView);
            } else {
                // The selected style is the same in day and night mode; only the unselected style
                // depends on the mode.
                selectYdTextView.setBackgroundResource(2131233764);
                selectYdTextView.setTextColor(getResources().getColor(2131100318));
            }
        }
    }

    public final void deleteCardAnimAndRefresh() {
        // The row is removed before the refresh is requested.
        actionHelper.deleteCurrentRow(itemView, mInterestSelectCard);

        actionHelper.refreshNews();
    }

    public void setTheme() {
        changeThemeStatus();
    }

    public final void changeThemeStatus() {
        updateLineStatus(mOneLine);
        updateLineStatus(mTwoLine);
        updateLineStatus(mThreeLine);
    }

    /**
     * Casts every child to YdTextView and reads its int tag, relying on addChildToLine having
     * added only tagged YdTextViews.
     */
    public final void updateLineStatus(@NonNull ViewGroup viewGroup) {
        if (null == viewGroup) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            YdTextView selectYdTextView = (YdTextView) viewGroup.getChildAt(i);
            int position = (int) selectYdTextView.getTag();
            if (mPresenter.getItem(position) != null) {
                boolean selected = mPresenter.getItem(position).isSelected();
                // The confirm background comes from hasSelection and gives the same result on
                // every pass; it is set only when a row has at least one known item.
                mTvConfirm.setBackgroundResource(mPresenter.hasSelection() ? 2131233705 : 2131233703);
                updateItemSelected(selectYdTextView, selected);
            }
        }
    }

    public final void updateNoSelectTextViewStatus(@NonNull YdTextView ydTextView) {
        if (null == ydTextView) {
            return;
        }
        // Night mode is read on each call, so restyling after a switch picks the matching
        // background and text colour.
        if (NightModeConfig.getInstance().getNightMode()) {
            ydTextView.setBackgroundResource(2131233761);
            ydTextView.setTextColor(getResources().getColor(2131100317));
        } else {
            ydTextView.setBackgroundResource(2131233763);
            ydTextView.setTextColor(getResources().getColor(2131100316));
        }
    }
}
