/*
 * Declares the callbacks a theme-subscription screen implements to show its subscribed channel
 * list, an error, or an empty layout.
 */
package unnamed;

import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;

import java.util.List;

public interface MyThemeView {

    void showMyTheme(List<ThemeSubscribedChannel> list);

    void onDataChanged();

    void showError();

    void hideAllView();

    void hideError();

    void showEmptyLayout();
}
