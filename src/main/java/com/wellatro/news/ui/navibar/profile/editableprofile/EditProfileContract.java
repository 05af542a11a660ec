package com.wellatro.news.ui.navibar.profile.editableprofile;

import com.wellatro.infrastructure.presentation.BasePresenter;
import com.wellatro.infrastructure.presentation.BaseView;

/**
 * Contract between the view and the presenter of this screen.
 */
public interface EditProfileContract {

    /**
     * Presenter side of the edit-profile contract; the view is attached through setPresenterView.
     */
    interface Presenter extends BasePresenter {
        /**
         * 编辑用户数据
         */
        void onEdit(String content);

        void reportLog(String content);

        void setPresenterView(EditProfileContract.View view);
    }

    interface View extends BaseView<EditProfileContract.Presenter> {


        /**
         * Shows the progress indicator when true and hides it when false.
         */
        void showProgress(boolean show);
    }
}
