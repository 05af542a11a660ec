/*
 * Holds the state shared by the like, comment and share interactions of a profile comment.
 * onBindData copies the comment wrapper, the related data, and that data's refresh data and
 * context into public fields, and subclasses read these in their click handlers. An override must
 * call super first, as @CallSuper asks, or those fields stay stale.
 */
package com.wellatro.news.profile.viewholder.userinteraction;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

/**
 * 我的评论的评论、点赞、分享区域
 */
public class BaseProfileCommentInteraction {

    // 业务相关数据携带类
    public ActionHelperRelatedData relatedData;

    public RefreshData refreshData;

    public Context context;

    public ProfileCommentWrapper commentWrapper;

    public LifecycleOwner lifecycleOwner;


    @CallSuper
    public void onBindData(ProfileCommentWrapper commentWrapper, ActionHelperRelatedData relatedData){
        this.relatedData = relatedData;
        refreshData = relatedData.refreshData;
        context = relatedData.context;
        this.commentWrapper = commentWrapper;
    }

    /**
     * Delegates to the shared feed count formatter, so the like and comment areas format numbers
     * the same way.
     */
    public String getFormatCount(int count) {
        return ViewHolderTextViewUtil.formatCount(count);
    }

}
