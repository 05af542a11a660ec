/*
 * Standalone navigation bar card view that forwards taps on its back button and its second button
 * to a CardActionView presenter. Each of the three constructors calls initWidgets, which adds the
 * view as a night-mode listener and wires both buttons. setPresenter must be called before any tap
 * or setItemData, since both use the presenter field directly. setItemData passes only
 * WeMediaNavigationCard items on to the presenter and ignores all others.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.WeMediaNavigationCard;

import unnamed.CardActionView;
import unnamed.CardView2;
import unnamed.NightModeManager;

public class WeMediaNavigationCardView extends LinearLayout implements CardView2, View.OnClickListener, NightModeManager.NightModeListener {
    public CardActionView presenter;
    public View backButton;
    public View moreButton;

    public WeMediaNavigationCardView(Context context) {
        super(context);
        initWidgets();
    }

    public WeMediaNavigationCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidgets();
    }

    public WeMediaNavigationCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidgets();
    }

    /**
     * This is the same layout that the navigation view holder inflates.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.card_we_media_navigation_layout;
    }

    @Override
    public void release() {

    }

    @Override
    public void onRecycle() {

    }

    public final void initWidgets() {
        // The view adds itself to NightModeManager's listeners every time it is constructed.
        NightModeManager.getInstance().addListener(this);
        backButton = findViewById(R.id.backBtn);
        // The second button is looked up by a raw numeric id, and onClick matches the same number.
        moreButton = findViewById(2131364754);
        moreButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view do nothing.
        switch (v.getId()) {
            case R.id.backBtn:
                presenter.onBackClick();
                break;
            case 2131364754:
                presenter.onNavigationActionClick();
                break;
        }
    }

    public void setItemData(Card itemData, int position, boolean allowLoadImage) {
        // Other card types return early and leave the presenter's current card unchanged.
        if (!(itemData instanceof WeMediaNavigationCard))
            return;
        presenter.setCard(itemData);
    }

    @Override
    public void setPresenter(CardActionView presenter) {
        this.presenter = presenter;
    }
}
