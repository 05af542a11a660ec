/*
 * Bottom bar of a theme card, holding a participant-count label and a menu toggle. initView
 * inflates both only in vertical mode; setPanelData then sets the toggle's visibility and the
 * count text for the bound card, and keeps the PanelListener. Tapping the toggle opens a
 * CardPopupMenu whose actions go to that listener; clicks on any other view routed here report
 * onPanelClicked. showGuideTip anchors a tip popup to the toggle when it is visible. initView must
 * run before the setters, because they skip views that are still null.
 */
package com.wellatro.news.ui.newslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.CardBottomPanelWrapper;
import com.wellatro.nightmode.widget.YdLinearLayout;

import unnamed.BaseCard;
import unnamed.CardItem;
import unnamed.CardPopupMenu;
import unnamed.DisplayModeManager;
import unnamed.PopupHelper;
import unnamed.ThemeCard;

/**
 * Theme card bottom panel.
 */
@NBSInstrumented
public class ThemeBottomPanel extends YdLinearLayout implements View.OnClickListener, CardBottomPanelWrapper.BottomPanel {
    private BaseCard cardData;
    private TextView joinCountView;
    private View toggleButton;
    private Context context;
    private CardBottomPanelWrapper.PanelListener panelListener;

    public ThemeBottomPanel(Context context) {
        super(context);
        this.context = context;
    }

    public ThemeBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ThemeBottomPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void initView(boolean horizontal) {
        if (!horizontal) {
            View view = LayoutInflater.from(context).inflate(R.layout.theme_pannel, this);
            joinCountView = (TextView) view.findViewById(R.id.txt_theme_card_joincount);
            toggleButton = view.findViewById(R.id.btnToggle);
            toggleButton.setOnClickListener(this);
        }
    }

    @Override
    public void setPanelData(CardItem.Info extra, BaseCard cardData, CardBottomPanelWrapper.PanelListener listener, int sourceType) {
        this.cardData = cardData;
        if (null != toggleButton) {
            // Hidden exactly when the card's hideFeedback flag is set.
            boolean hideToggle = isToggleHidden(extra, cardData, sourceType);
            toggleButton.setVisibility(hideToggle ? View.GONE : View.VISIBLE);
        }

        this.panelListener = listener;
        // The label changes only for ThemeCard data; for any other card type it keeps whatever
        // state it had before.
        if (null != joinCountView && cardData instanceof ThemeCard) {
            ThemeCard themeCard = (ThemeCard) cardData;
            if (themeCard.participatorCount > 0) {
                // The resource string is a format pattern that receives the participant count as
                // its single argument; a zero or negative count hides the label instead.
                String content = String.format(context.getResources().getString(R.string.theme_participator_count), themeCard.participatorCount);
                joinCountView.setText(content);
                joinCountView.setVisibility(View.VISIBLE);
            } else {
                joinCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only cardData.hideFeedback decides; extra and sourceType are not consulted.
     */
    private boolean isToggleHidden(CardItem.Info extra, BaseCard cardData, int sourceType) {
        return cardData.hideFeedback;
    }

    @Override
    public void setExtraCardViewData(Object... data) {
    }

    @Override
    public void showGuideTip() {
        // Needs bound card data and a visible toggle, and is skipped while tips are globally
        // disabled.
        if (cardData != null && toggleButton != null && toggleButton.getVisibility() == View.VISIBLE) {
            if (!DisplayModeManager.getInstance().isTipDisabled()) {
                int[] location = new int[2];
                // The toggle's top-left corner in screen coordinates becomes the tip position;
                // docId goes with it.
                toggleButton.getLocationOnScreen(location);
                PopupHelper.showTip(toggleButton.getRootView(), toggleButton, location[0], location[1], cardData.docId);
            }
        }
    }

    @Override
    public void setShowFbButton(boolean show) {
        if (null != toggleButton) {
            if (show) {
                toggleButton.setVisibility(View.VISIBLE);
            } else {
                toggleButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every path leads to the matching exit call at the end, so the trace enter and exit stay
        // paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.btnToggle) {
            // A new menu is built on each click so it reflects the card bound at that moment.
            CardPopupMenu cpm = new CardPopupMenu(getContext(), cardData);
            cpm.setListener(new CardPopupMenu.CardPopupMenuListener() {
                @Override
                public void onAction(CardPopupMenu.CardPopupMenuAction action) {
                    // The listener is read when the action fires, so a listener replaced after the
                    // menu opened still receives it.
                    if (panelListener != null) {
                        panelListener.onMenuAction(action);
                    }
                }
            });
            cpm.show(toggleButton.getRootView(), toggleButton);
        } else {
            if (panelListener != null) {
                panelListener.onPanelClicked();
            }
        }

        NBSEventTraceEngine.onClickEventExit();
    }
}
