/*
 * Sends the bound comment's card to the feed share flow when the share view is clicked. The click
 * listener is attached once in the constructor, so a click before the first onBindData finds
 * commentWrapper null and is dropped. An optional listener set through the panel may veto the
 * share first.
 */
package com.wellatro.news.profile.viewholder.userinteraction;

import android.view.View;

import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.util.UserActionUtil;

/**
 * 分享区域
 */
public class ProfileCommentShareInteraction extends BaseProfileCommentInteraction implements View.OnClickListener {

    public final TextWithImageView shareArea;

    public ProfileCommentUserInteractionPanel.OnShareClickListener onShareClickListener;

    public ProfileCommentShareInteraction(TextWithImageView shareArea) {
        this.shareArea = shareArea;

        shareArea.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The interceptor is asked before the null check, so it runs even when nothing is bound
        // yet.
        if (onShareClickListener != null) {
            boolean intercept = onShareClickListener.interceptBeforeShareClick();
            if (intercept) {
                return;
            }
        }
        if (commentWrapper == null){
            return;
        }

        UserActionUtil.onShareInFeedsClick(v.getContext(), commentWrapper.getDocInfo(), 113, 0);
    }

    public void setOnShareClickListener(ProfileCommentUserInteractionPanel.OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

}
