/*
 * Supplies a minimal toolbar that shows only a title and a more button. The constructor replaces
 * the shared title container's contents with the simple layout. The presenter's getSimpleData
 * supplies the title, and every loading, visibility and subscription callback is a no-op.
 */
package com.wellatro.news.ui.content.toolbar.view;

import com.wellatro.news.ui.content.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarSimpleData;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;

import java.util.Objects;

public class SimpleContentViewToolBar implements IContentViewToolBar, View.OnClickListener {
    public final ContentViewToolBarPresenter mPresenter;
    public final ImageView mMoreButton;
    public final TextView mTvTitle;

    public SimpleContentViewToolBar(Activity activity, ContentViewToolBarPresenter presenter) {
        Objects.requireNonNull(activity, "activity is null");
        FrameLayout frameLayout = activity.findViewById(R.id.root_title_layout);
        frameLayout.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.view_content_tool_bar_simplebar, frameLayout, true);
        mPresenter = presenter;
        mTvTitle = activity.findViewById(R.id.tv_title);
        mMoreButton = activity.findViewById(R.id.more_button);
        // The more button is optional in the layout; when it is present, its click is handled in
        // onClick.
        if (mMoreButton != null) {
            mMoreButton.setOnClickListener(this);
        }
    }

    @Override
    public void updateContentView(IContentViewToolBarData data) {
        // Data the presenter cannot turn into simple data leaves the title unchanged.
        ContentViewToolBarSimpleData simpleData = mPresenter.getSimpleData(data);
        if (simpleData == null) {
            return;
        }
        // An empty or null title removes the text view with GONE. Otherwise the text is set before
        // it is made visible.
        if (TextUtils.isEmpty(simpleData.title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(simpleData.title);
            mTvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No subscribe button or animated bar exists in this layout, so this and the other state
     * callbacks below have nothing to act on.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void loadingFail() {

    }

    @Override
    public void loadingSuccess() {

    }

    @Override
    public void invisible() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show() {

    }

    @Override
    public void showContent(boolean isBooked) {

    }

    @Override
    public void hideContent() {

    }

    @Override
    public void onClick(View v) {
        if (v == mMoreButton) {
            // Only a HipuBasedCommentActivity context can handle the more action; any other
            // context ignores the click.
            Context context = v.getContext();
            if (context instanceof HipuBasedCommentActivity) {
                ((HipuBasedCommentActivity) context).onMoreClicked(v);
            }
        }
    }
}
