/*
 * Shows a list card in which the user picks interests from a grid of options and then either
 * submits or dismisses the card. On bind, the card's interests go to the presenter, and setData
 * (the view callback) rebuilds the option grid. Tapping an option toggles its selection through
 * the presenter, and the done button stays enabled only while the presenter reports a selection.
 * Close and done both send the answer with the time elapsed since this holder was built, then
 * remove the row and call the subclass's onCloseClick hook. Subclasses supply the picker view and,
 * optionally, an event id used for extra reporting.
 */
package com.wellatro.news.ui.interestsplash.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.layout.FlowLayoutWithGravity;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.card.BaseChooseInterestCard;
import com.wellatro.news.ui.interestsplash.presenter.ChooseInterestCardPresenter;
import com.wellatro.news.ui.interestsplash.view.ChooseInterestView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;
import java.util.List;

/**
 * 选择兴趣卡片抽象类
 */
public abstract class BaseChooseInterestViewHolder<T extends BaseChooseInterestCard>
        extends BaseItemViewHolderWithExtraData<T, FunctionCardViewHelper<T>> implements InterestContract.IView {
    /**
     * Holds the selection state that the item click listener, setData and the done button all
     * read; it is created once per holder in init.
     */
    public ChooseInterestCardPresenter mPresenter;
    /**
     * Set when the holder is built rather than on bind, so a recycled holder still measures
     * duration from its creation.
     */
    public long mStartTime;

    public BaseChooseInterestViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId, FunctionCardViewHelper.createFrom());
        init();
    }

    /**
     * Runs from the constructor, so mPresenter exists before any bind or click can reach it.
     */
    public final void init() {
        mPresenter = new ChooseInterestCardPresenter(this);
        mStartTime = System.currentTimeMillis();
    }

    @Override
    public void onBindViewHolder(final T card,
                                 @Nullable
                                         ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // The listeners below are reattached on every bind so that they capture the card currently
        // bound, not an earlier one.
        mPresenter.loadData(card.getInterests());
        final ChooseInterestView chooseInterestView = provideChooseInterestView();
        // 关闭
        chooseInterestView.getCloseView().setOnClickListener(v -> {
            reportClose();
            mPresenter.sendAnswerWithoutSubmit(getDuration(), getQuestion());
            closeCard(card);
        });
        // Submit path: report "yes", send the answer, remove the row, refresh the news list, then
        // show a short toast.
        chooseInterestView.getDoneView().setOnClickListener(v -> {
            reportComplete();
            mPresenter.sendAnswerSubmit(getDuration(), getQuestion());
            closeCard(card);
            actionHelper.refreshNews();
            ToastUtils.showShort(getContext(), getContext().getString(2131887956));
        });
    }

    public String getQuestion() {
        return getContext().getString(2131886526);
    }

    /**
     * Milliseconds since construction; for example, built at 10,000 and clicked at 13,500 gives
     * 3,500.
     */
    public long getDuration() {
        return System.currentTimeMillis() - mStartTime;
    }

    /**
     * Removes this row through the action helper and asks the adapter's presenter to update its
     * data; the subclass hook runs last, after the row is gone.
     */
    @SuppressWarnings("unchecked")
    public void closeCard(T card) {
        actionHelper.deleteCurrentRow(itemView, card);
        ((INewsAdapter) relatedData.adapter).getPresenter().updateData();
        onCloseClick();
    }

    /**
     * Rebuilds the grid from scratch with three options per line and skips entries that are null
     * or have empty content. A null list leaves the grid empty and disables done.
     */
    @Override
    public void setData(List<InterestBean> list) {
        ChooseInterestView chooseInterestView = provideChooseInterestView();
        FlowLayoutWithGravity flowLayout = chooseInterestView.getFlowLayout();
        flowLayout.setLineMaxCount(3);
        flowLayout.removeAllViews();
        if (list != null) {
            final int size = list.size();
            View itemView;
            for (int i = 0; i < size; i++) {
                // Each view is passed the list index i, not the count of views added, so a skipped
                // entry does not shift the later tags out of line with the presenter's items.
                itemView = makeItemView(flowLayout, i, list.get(i));
                if (itemView != null) {
                    flowLayout.addView(itemView);
                }
            }
            // Follows the presenter, so options that arrive already selected enable done straight
            // away.
            chooseInterestView.getDoneView().setEnabled(mPresenter.hasSelection());
        } else {
            chooseInterestView.getDoneView().setEnabled(false);
        }
    }

    /**
     * 单个选项的点击处理
     */
    public final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the list index that makeItemView set on this TextView.
            int pos = (int) v.getTag();
            if (mPresenter != null && mPresenter.getItem(pos) != null) {
                // Flips the item's current state in the presenter, then mirrors it on the view and
                // refreshes the done button.
                boolean select = !mPresenter.getItem(pos).isSelected();
                mPresenter.select(pos, select);
                updateItemSelected(v, select);
            }

        }
    };

    @Nullable
    public final View makeItemView(ViewGroup parent, int pos, @Nullable InterestBean item) {
        if (item == null || TextUtils.isEmpty(item.getContent()) || parent == null) {
            return null;
        }
        View view = LayoutInflater.from(getContext())
                .inflate(2131559533, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Splits the screen width minus 20dp into three; for example, a 1080 px screen at density
        // 3 gives (1080 - 60) / 3 = 340 px per option.
        params.width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(20)) / 3;
        view.setLayoutParams(params);
        TextView tv = (TextView) view.findViewById(R.id.tvContent);
        tv.setText(item.getContent());
        tv.setSelected(item.isSelected());
        // The listener and tag go on the TextView, so the selected state toggles on the text
        // itself and not on the inflated root.
        tv.setOnClickListener(mOnItemClickListener);
        tv.setTag(pos);
        return view;
    }


    @Override
    public void updateItemSelected(View itemView, boolean select) {
        itemView.setSelected(select);
        // Re-evaluated on each toggle, so deselecting the last option disables done again.
        provideChooseInterestView().getDoneView().setEnabled(mPresenter.hasSelection());
    }

    public final void reportComplete() {
        ReportGuestFirstEnterOnlineUtils.clickInterest("crowdinterest", "yes");
        reportUmeng("yes");
    }

    public final void reportClose() {
        ReportGuestFirstEnterOnlineUtils.clickInterest("crowdinterest", "no");
        reportUmeng("no");
    }

    public void reportShow() {
        ReportGuestFirstEnterOnlineUtils.showChooseInterestCard();
        reportUmeng("show");
    }

    /**
     * Does nothing while umengEventId is empty, which is the base default; only subclasses that
     * return an id log these events.
     */
    public void reportUmeng(String op) {
        if (TextUtils.isEmpty(umengEventId())) {
            return;
        }
        HashMap<String, String> attribute = new HashMap<>();
        attribute.put("content", op);
        ReportProxy.logEvent(null, umengEventId(), attribute);
    }


    public abstract ChooseInterestView provideChooseInterestView();

    public abstract void onCloseClick();

    public String umengEventId() {
        return "";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
