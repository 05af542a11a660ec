/*
 * Callbacks through which the guide fragments report category choices, selected-account counts and
 * missing second-level categories to the hosting screen.
 */
package com.wellatro.news.ui.yidianhao.guide;

import com.wellatro.news.data.WellatroCategory;

/**
 * 新用户引导关注一点号接口
 */

public interface WellaTroHaoNewUserGuidePresenterInterface {
    void launchSecondCategoryList(WellatroCategory targetCategory);

    void launchYidianhaoList(WellatroCategory wellatroHaoCategoryInfo);

    void updateSelectedCategory(WellatroCategory selectYidianhaoCategory);

    void updateNumberSelectedYidianhao(int count);

    void noneSecondCategory();
}
