package com.wellatro.news.ui.navibar.profile.editableprofile;

import com.wellatro.news.favorite.infrastructure.BaseView;

public interface EditProfileContract$View extends BaseView<EditProfileContract$Presenter> {


    /**
     * Shows the progress indicator when true and hides it when false.
     */
    void showProgress(boolean show);

}
