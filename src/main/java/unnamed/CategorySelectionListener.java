/*
 * Callbacks for a chooser screen: finishing a pick by one id, a channel list or a category list,
 * resetting the categories, and moving to other pages.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.WellatroCategory;

import java.util.List;

public interface CategorySelectionListener {
    void onFinishChooseWellatroHao(String fromId);

    void onFinishChooseWellatroHao(List<Channel> selectedItems);

    void onFinishChooseCategory(List<WellatroCategory> selectedItems);

    void onResetCategory();

    void launchWellatroHao();

    void launchHomePage();
}
