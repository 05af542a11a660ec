/*
 * Declares a refresh-scoped Dagger component with two members-injection methods, one each for the
 * vine video presenter and an adapter.
 */
package unnamed;

import com.wellatro.news.ui.content.video.vine.VineVideoCollectionPresenter;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

/**
 * Dagger component that injects the presenter and adapter from the listed modules.
 */
@RefreshScope
@Component(modules = {ContextAndRepoModule.class, ContextAndRepoModule.SubModule.class, CardModule2.class, SchedulerModule.class, VineUiModule.class})
public interface VineVideoComponent {
    // The caller builds the presenter and passes it in; Dagger only fills its injectable members.
    void injectVineVideoCollectionPresenter(VineVideoCollectionPresenter vineVideoCollectionPresenter);

    // Takes a CommentAdapter2, whatever the method's name suggests.
    void injectCollectionView(CommentAdapter2 collectionAdapter);
}
