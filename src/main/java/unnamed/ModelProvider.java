package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;

/**
 * Supplies the IActionData that a handler reads when its callback runs.
 */
public interface ModelProvider<T extends IActionData> {

    T get();
}
