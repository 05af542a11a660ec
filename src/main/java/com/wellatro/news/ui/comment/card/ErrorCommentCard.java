/*
 * Row shown when comments fail to load. onBind stores the adapter and decides whether tapping the
 * error container retries the fetch, and the setters adjust the message, image and refresh button.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.common.ITwoSectionCommentAdapter;
import com.wellatro.news.util.ResourceUtil;

public class ErrorCommentCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView errorImage;
    public TextView refreshBtn;
    public TextView errorMsgTxt;
    /**
     * Set only in onBind and read in onClick, so a click can only be handled after a bind.
     */
    public ITwoSectionCommentAdapter mAdapter;


    public ErrorCommentCard(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_error_comment, parent, false));
        errorImage = (ImageView) itemView.findViewById(R.id.ydn_ic_error);
        // The message text goes into the view with the comment_btn id, so setErrorMsg writes
        // there.
        errorMsgTxt = itemView.findViewById(R.id.comment_btn);
        refreshBtn = itemView.findViewById(R.id.refresh_comment_btn);
    }

    public void onBind(ITwoSectionCommentAdapter adapter, boolean withRefreshAction) {
        this.mAdapter = adapter;
        View clickView = itemView.findViewById(R.id.comment_error_container);
        // Holders are reused, so the listener is set or cleared on every bind. Otherwise a row
        // bound without the retry action could keep a retry listener from an earlier bind.
        if (withRefreshAction) {
            clickView.setOnClickListener(this);
        } else {
            clickView.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        // Asks the bound adapter to fetch comments again, passing false.
        mAdapter.fetchComments(false);
    }

    public void setErrorMsg(CharSequence msg) {
        errorMsgTxt.setText(msg);
    }

    public void setErrorImage(@DrawableRes int image) {
        errorImage.setImageDrawable(ResourceUtil.getDrawable(image));
    }

    public void setRefreshBtnVisibility(boolean isVisibility) {
        // GONE removes the button's space from the layout instead of just hiding it.
        refreshBtn.setVisibility((isVisibility) ? View.VISIBLE : View.GONE);
    }
}
