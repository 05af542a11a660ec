/*
 * Renders a fixed we-media follow entry as a self-inflating feed view whose only behaviour is
 * opening the list of more accounts. Each constructor inflates the layout through FeedUiController
 * and wires one clickable view to onClick. setItemData stores the card and hands it to the
 * presenter without changing any view, so setPresenter must be called before setItemData or a tap.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaFollowCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;

import java.util.List;

public class WeMediaFollowCardView extends LinearLayout implements WeMediaCardContract.View, View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

     public WeMediaFollowCard mCard;
     public WeMediaCardContract.Presenter mPresenter;

    public WeMediaFollowCardView(Context context) {
        super(context);
        initWidgets();
    }

    public WeMediaFollowCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidgets();
    }

    public WeMediaFollowCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgets();
    }

    /**
     * Inflation comes before the lookup, which searches this view's inflated children.
     */
    public final void initWidgets() {
        FeedUiController.getInstance().inflateLayout(this);
        // Only this single view is clickable; onClick matches the same id.
        findViewById(2131363604).setOnClickListener(this);
    }
    @Override
    public int getLayoutResId() {
        return 2131560543;
    }

    public void setItemData(Card card, int dataIndex, boolean isLastCard) {
        // Other card types are ignored and the previous card stays stored.
        if (!(card instanceof WeMediaFollowCard)) {
            return;
        }
        mCard = (WeMediaFollowCard)card;
        // Only the presenter uses the card; nothing on screen depends on it.
        mPresenter.setData(card);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 2131363604:
                // Needs the presenter set through setPresenter, otherwise there is nothing to
                // call.
                mPresenter.showMoreWellatroHao();
                break;
        }
    }

    @Override
    public void setPresenter(WeMediaCardContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void updateThumbUI() {

    }

    @Override
    public void adjustCardViewPadding() {

    }

    /**
     * No image URLs are exposed for this card; callers receive null rather than an empty list.
     */
    public List<String> getDisplayesImages() {
        return null;
    }

    /**
     * The presenter's results are shown only while this card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }
}
