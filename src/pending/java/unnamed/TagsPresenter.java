/*
 * Presenter linking FavoriteRepositoryImpl to FavoriteTagsView. The constructor registers itself
 * with the view, and start installs a listener on the model that forwards loaded tags to the view.
 */
package unnamed;

import com.wellatro.news.favorite.content.Tag;

import java.util.List;

public class TagsPresenter implements CommonDataSource {
    public final FavoriteRepositoryImpl model;
    public final FavoriteTagsView view;

    public TagsPresenter(FavoriteRepositoryImpl model, FavoriteTagsView view) {
        this.model = model;
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        loadTags();
    }

    public void loadTags() {
        model.setChangeListener(new FavoriteDataSource.ChangeListener() {

            @Override
            public void onTagsLoaded(List<Tag> tagList) {
                view.showTags(tagList);
            }

            @Override
            public void onTagsError() {
                // Errors reach the view as a null tag list, so showTags must accept null.
                view.showTags(null);
            }
        });
    }
}
