/*
 * Fills the activity's shared bottom container with an insight-theme bar. The bar shows the theme
 * name and description, a subscribe button, and back and more buttons. The presenter's model card
 * provides the theme bean and media type. updateContentView and showContent decide from the bean's
 * subscribed flag and from isClicked whether the subscribe button shows. The presenter's
 * subscription result comes back through startLoading, loadingFail and loadingSuccess. A click on
 * the address bar opens the theme's detail page using a generated insight card.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wellatro.customwidgets.button.YdProgressInsightButton;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarInsight;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.newslist.Insight.InsightCard;
import com.wellatro.news.ui.newslist.data.InsightThemeBean;
import com.wellatro.news.ui.newslist.newstructure.card.helper.insight.InsightViewHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.widgets.button.YdSubscribeButtonWithSolidBackgroundInsight;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.Objects;

public class InsightThemeContentViewToolBar implements IContentViewToolBar, View.OnClickListener {
    
    public final ContentViewToolBarPresenter mPresenter;
    public final NewsActivity newsActivity;
    public final View mAddressBar;
    public final YdLinearLayout userInfoView;
    public final YdSubscribeButtonWithSolidBackgroundInsight mSubscribeBtn;

    public final ImageView mMoreButton;
    public final View backButton;
    /**
     * Set by a null update or by loadingSuccess. No method here sets it back to false, so
     * afterwards update, show and showContent keep the subscribe button invisible.
     */
    public boolean isClicked;
    public YdTextView mTitle;
    public YdTextView mDesc;

    public InsightThemeContentViewToolBar(NewsActivity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");

        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.main_empty_view);
        frameLayout.removeAllViews();
        // Inflating with attach set to true puts the views into the activity, so the lookups below
        // must run after this call.
        LayoutInflater.from(activity).inflate(R.layout.news_ui_insight_address_bar, frameLayout, true);
        mPresenter = presenter;
        newsActivity = activity;

        mAddressBar = activity.findViewById(R.id.news_ui_bottom_address_bar);
        userInfoView = (YdLinearLayout) activity.findViewById(R.id.user_info_view);

        mSubscribeBtn = (YdSubscribeButtonWithSolidBackgroundInsight) activity.findViewById(R.id.subscribe_button);
        mMoreButton = activity.findViewById(R.id.more_button);

        backButton = activity.findViewById(R.id.tv_back);
        mTitle = activity.findViewById(R.id.tv_author);
        mDesc = activity.findViewById(R.id.tv_fans);

        mAddressBar.setOnClickListener(this);
        if (mMoreButton != null) {
            mMoreButton.setOnClickListener(this);
        }

        backButton.setOnClickListener(this);

        // Both button states call subscribeInsight, so the button's selected state does not change
        // what a click does.
        mSubscribeBtn.setOnButtonClickListener(new YdProgressInsightButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                mPresenter.subscribeInsight();
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                mPresenter.subscribeInsight();
            }
        });

        // Both views start hidden. updateContentView reveals them when the card's media type is 1,
        // and showContent fades them in.
        userInfoView.setVisibility(View.INVISIBLE);
        mSubscribeBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {
        // A null update counts as done. The subscribe button is hidden at the end, because null
        // never matches the ContentViewToolBarInsight check below.
        if (data == null) {
            isClicked = true;
        }
        if (mPresenter.getModel().getCard().mediaType == 1) {
            userInfoView.setVisibility(View.VISIBLE);
            mSubscribeBtn.setVisibility(View.VISIBLE);
        }

        InsightThemeBean insightThemeBean = mPresenter.getModel().getCard().insightThemeBean;
        if (insightThemeBean != null) {
            mAddressBar.setVisibility(View.VISIBLE);
            mTitle.setText(insightThemeBean.getThemeName());
            mDesc.setText(insightThemeBean.getThemeDesc());
            // Subscribed equal to 1 means the subscribe button stays hidden.
            if (insightThemeBean.getSubscribed() == 1) {
                mSubscribeBtn.setVisibility(View.INVISIBLE);
            }
            // Early return: with insight data, an unsubscribed theme and visible user info, the
            // button is shown even when isClicked is true. That case skips the check below.
            if (data instanceof ContentViewToolBarInsight && insightThemeBean.getSubscribed() == 0 && userInfoView.getVisibility() == View.VISIBLE) {
                mSubscribeBtn.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when the bean is null or the early return did not apply.
        if (isClicked) {
            mSubscribeBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startLoading() {
        mSubscribeBtn.start();
    }

    @Override
    public void loadingFail() {
        mSubscribeBtn.fail();
    }

    @Override
    public void loadingSuccess() {
        isClicked = true;
        mSubscribeBtn.success();
    }

    @Override
    public void invisible() {
        AnimationUtil.doFadeInvisibleAnimation(mAddressBar);
    }

    @Override
    public void hide() {
        AnimationUtil.doFadeOutAnimation(mAddressBar);
    }

    @Override
    public void show() {
        // The button's visibility is corrected before the bar fades in, so a subscribed state does
        // not flash the button.
        if (isClicked) {
            mSubscribeBtn.setVisibility(View.INVISIBLE);
        }
        AnimationUtil.doFadeInAnimation(mAddressBar);
    }

    @Override
    public void showContent(boolean showBookedDialog) {
        // The bean is used without a null check, so the card must hold one when this is called.
        // Subscribed values other than 0 or 1 leave both views unchanged.
        InsightThemeBean insightThemeBean = mPresenter.getModel().getCard().insightThemeBean;
        if (insightThemeBean.getSubscribed() == 0) {
            // The button is made visible first and hidden again right away if isClicked is true.
            // In that case only the user info fades in.
            mSubscribeBtn.setVisibility(View.VISIBLE);
            if (isClicked) {
                mSubscribeBtn.setVisibility(View.INVISIBLE);
                AnimationUtil.doFadeInAnimation(userInfoView);
            } else {
                AnimationUtil.doFadeInAnimation(userInfoView);
                AnimationUtil.doFadeInAnimation(mSubscribeBtn);
            }
        } else if (insightThemeBean.getSubscribed() == 1) {
            mSubscribeBtn.setVisibility(View.INVISIBLE);
            AnimationUtil.doFadeInAnimation(userInfoView);
        }

    }

    @Override
    public void hideContent() {
        AnimationUtil.doFadeInvisibleAnimation(userInfoView);
        AnimationUtil.doFadeInvisibleAnimation(mSubscribeBtn);
    }

    @Override
    public void onClick(View v) {
        if (v == mMoreButton) {
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }
        } else if (v == backButton) {
            newsActivity.onBackClicked(v);
        } else {
            // Only the address bar reaches this branch, because it is the only other view
            // registered with this listener.
            InsightViewHelper helper = new InsightViewHelper();
            InsightCard fakeInsightCard = helper.fakeInsightCard();

            // The generated card takes its channelFromId and transInfo from the activity's current
            // card when one exists. Otherwise it keeps the helper's values.
            if (newsActivity.mCard != null) {
                fakeInsightCard.channelFromId = newsActivity.mCard.channelFromId;
                fakeInsightCard.transInfo = newsActivity.mCard.transInfo;
            }
            // Needs a non-null insightThemeBean on the model card, because the theme URL is read
            // from it directly.
            helper.goToInsightDetail(newsActivity, fakeInsightCard, mPresenter.getModel().getCard().insightThemeBean.getThemeUrl(), 26, fakeInsightCard.channelFromId, "detailPageCrad");
        }
    }
}
