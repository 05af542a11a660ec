/*
 * Callbacks through which a view is handed tags and told of selection changes.
 */
package unnamed;

import com.wellatro.news.favorite.content.Tag;

import java.util.List;

public interface TagSelectionListener extends MvpView<CommonDataSource> {

    void showTags(List<Tag> tagList);

    void onSelectedTagsChange(boolean first);

}
