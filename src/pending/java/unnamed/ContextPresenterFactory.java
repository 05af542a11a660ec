/*
 * Dagger factory that builds a MiguPresenterView from a Context provider and injects a
 * MiguBasePresenter into it. get delegates to the static provideInstance.
 */
package unnamed;

import dagger.internal.Factory;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguBasePresenter;
import javax.inject.Provider;

public final class ContextPresenterFactory implements Factory<MiguPresenterView> {
    public final Provider<Context> context;
    public final Provider<MiguBasePresenter> presenter;

    public ContextPresenterFactory(Provider<Context> context, Provider<MiguBasePresenter> presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public static ContextPresenterFactory create(Provider<Context> context, Provider<MiguBasePresenter> presenter) {
        return new ContextPresenterFactory(context, presenter);
    }

    public static MiguPresenterView provideInstance(Provider<Context> context, Provider<MiguBasePresenter> presenter) {
        // The presenter is injected only after construction, so the view's constructor cannot see
        // it. Each call pulls a value from both providers again.
        MiguPresenterView instance =  new MiguPresenterView(context.get());
        MembersInjector.injectPresenter(instance, presenter.get());
        return instance;
    }

    @Override
    public MiguPresenterView get() {
        return provideInstance(context, presenter);
    }
}
