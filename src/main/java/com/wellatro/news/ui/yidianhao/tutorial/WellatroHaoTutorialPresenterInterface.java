/*
 * Calls from the tutorial fragments to their host: finishing the category or channel step, going
 * back to categories, and leaving for the home or followed page.
 */
package com.wellatro.news.ui.yidianhao.tutorial;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WellatroCategory;

import java.util.List;

public interface WellatroHaoTutorialPresenterInterface {
    void onFinishChooseCategory(List<WellatroCategory> wellatroCategoryList);

    void onFinishChooseWellatroHao(List<Channel> list);

    void onFinishChooseWellatroHao(String channelInfoJson);

    void onResetCategory();

    void launchHomePage();

    void launchWellatroHao();
}
