package com.wellatro.news.ui.navibar.profile.editableprofile;

import com.wellatro.news.favorite.infrastructure.BasePresenter;

/**
 * Presenter side of the edit-profile contract; the view is attached through setPresenterView.
 */
public interface EditProfileContract$Presenter extends BasePresenter {
    /**
     * 编辑用户数据
     */
    void onEdit(String content);

    void reportLog(String content);

    void setPresenterView(EditProfileContract$View view);
}
