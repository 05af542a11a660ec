package com.wellatro.news.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.comment.data.CommentViewItem;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The article view of a picture gallery in ContentContainer. It keeps the related items that come
 * after the last picture, the bars of the page and who is told when that recommend page shows.
 */
public class PictureGalleryView extends FrameLayout implements NewsRelatedContract.View {

    public interface OnRecommendView {
        void onAttach();

        void onDetach();
    }

    private NewsRelatedContract.Presenter mPresenter;
    private ContentViewToolBarPresenter mToolBarPresenter;
    private View mBottomBar;
    private OnRecommendView mOnRecommendView;
    private final List<CommentViewItem<Card>> mRelated = new ArrayList<>();

    public PictureGalleryView(Context context) {
        super(context);
    }

    public PictureGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPresenter(NewsRelatedContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isAlive() {
        return isAttachedToWindow();
    }

    @Override
    public void updateRelated(List<CommentViewItem<Card>> related) {
        mRelated.clear();
        if (related != null) {
            mRelated.addAll(related);
        }
    }

    /** A gallery holds no page, so a script for the article's page is dropped. */
    @Override
    public void loadJs(String js) {
        if (js != null) {
            android.util.Log.d("PictureGalleryView", "no page for script");
        }
    }

    public void setTopBar(ContentViewToolBarPresenter presenter) {
        mToolBarPresenter = presenter;
    }

    public void setBottomBar(View bottomBar) {
        mBottomBar = bottomBar;
    }

    public void setOnRecommendView(OnRecommendView onRecommendView) {
        mOnRecommendView = onRecommendView;
    }

    public void updateFontSize() {
        // The captions are measured again with the new font size.
        requestLayout();
    }
}
