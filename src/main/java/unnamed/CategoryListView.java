/*
 * Declares the callbacks a category list view gets: selected category, a count update, launching
 * second-level or Yidianhao lists, or none.
 */
package unnamed;

import com.wellatro.news.data.WellatroCategory;

/**
 * Category List View
 *
 */
public interface CategoryListView {
    void updateSelectedCategory(final WellatroCategory category);

    void updateNumberSelectedYidianhao(final int numberAdd);

    void launchSecondCategoryList(final WellatroCategory category);

    void launchYidianhaoList(final WellatroCategory category);

    void noneSecondCategory();
}
