/*
 * Builds the object graph for the discovery list screen and fills a MyDiscoveryFragment with its
 * presenter, list view and adapter. The Builder collects a SchedulerModule, making a default one
 * if none is given, and a required MyDiscoveryModule that supplies the Context. initialize then
 * links the providers in dependency order and wraps each one in DoubleCheck, so each makes one
 * instance per component. inject takes the three objects from those cached providers.
 */
package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data.MyDiscoveryRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data.MyDiscoveryRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data.MyDiscoveryRepository;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.data.MyDiscoveryRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain.MyDiscoveryRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.DiscoveryRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.DiscoveryRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryFragment;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryRefreshPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.presentation.MyDiscoveryViewAdapter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerMyDiscoveryComponent implements MyDiscoveryComponent {
    /**
     * Each provider field is set once in initialize; DoubleCheck makes the first get() build the
     * object, and later calls return that same object.
     */
    public Provider<MyDiscoveryRemoteDataSource> myDiscoveryRemoteDataSourceProvider;
    public Provider<MyDiscoveryRepository> myDiscoveryRepositoryProvider;
    public Provider<Scheduler> provideIoSchedulerProvider;
    public Provider<Scheduler> provideUiSchedulerProvider;
    public Provider<MyDiscoveryRefreshUseCase> myDiscoveryRefreshUseCaseProvider;
    public Provider<MyDiscoveryRefreshPresenter> myDiscoveryRefreshPresenterProvider;
    public Provider<MyDiscoveryPresenter> myDiscoveryPresenterProvider;
    public Provider<Context> provideContextProvider;
    public Provider<MyDiscoveryViewAdapter> myDiscoveryViewAdapterProvider;
    public Provider<DiscoveryRefreshListView> discoveryRefreshListViewProvider;

    /**
     * Private so that instances come only from Builder.build(), which has already checked that the
     * required module is present.
     */
    private DaggerMyDiscoveryComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final Builder builder) {
        this.myDiscoveryRemoteDataSourceProvider = DoubleCheck.provider(MyDiscoveryRemoteDataSource_Factory.create());
        this.myDiscoveryRepositoryProvider = DoubleCheck.provider(MyDiscoveryRepository_Factory.create(myDiscoveryRemoteDataSourceProvider));
        // Both scheduler providers come from the same SchedulerModule; the IO one fills the use
        // case's thread scheduler slot and the UI one fills its post-thread slot.
        this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
        this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
        this.myDiscoveryRefreshUseCaseProvider = DoubleCheck.provider(MyDiscoveryRefreshUseCase_Factory.create(myDiscoveryRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
        this.myDiscoveryRefreshPresenterProvider = DoubleCheck.provider(MyDiscoveryRefreshPresenter_Factory.create(myDiscoveryRefreshUseCaseProvider));
        this.myDiscoveryPresenterProvider = DoubleCheck.provider(MyDiscoveryPresenter_Factory.create(myDiscoveryRefreshPresenterProvider));
        // The Context comes from the module the caller passed to the Builder, and the adapter and
        // the list view both read it through this one cached provider.
        this.provideContextProvider = DoubleCheck.provider(MyDiscoveryModule_ProvideContextFactory.create(builder.myDiscoveryModule));
        this.myDiscoveryViewAdapterProvider = DoubleCheck.provider(MyDiscoveryViewAdapter_Factory.create(provideContextProvider));
        // The adapter provider is cached, so the list view receives the same adapter instance that
        // injectMyDiscoveryFragment later sets on the fragment.
        this.discoveryRefreshListViewProvider = DoubleCheck.provider(DiscoveryRefreshListView_Factory.create(provideContextProvider, myDiscoveryViewAdapterProvider));
    }

    @Override
    public void inject(MyDiscoveryFragment fragment) {
        injectMyDiscoveryFragment(fragment);
    }

    /**
     * Sets the fragment's presenter, list view and adapter from cached providers, so a second
     * fragment injected by the same component gets the very same objects.
     */
    public final MyDiscoveryFragment injectMyDiscoveryFragment(MyDiscoveryFragment instance) {
        MyDiscoveryFragment_MembersInjector.injectPresenter(instance, myDiscoveryPresenterProvider.get());
        MyDiscoveryFragment_MembersInjector.injectListView(instance, discoveryRefreshListViewProvider.get());
        MyDiscoveryFragment_MembersInjector.injectAdapter(instance, myDiscoveryViewAdapterProvider.get());
        return instance;
    }

    /**
     * Collects the two modules before build(); a setter rejects null with an exception from
     * Preconditions.checkNotNull.
     */
    public static final class Builder {
        public SchedulerModule schedulerModule;
        public MyDiscoveryModule myDiscoveryModule;

        private Builder() {
        }

        public MyDiscoveryComponent build() {
            // A missing SchedulerModule is replaced by a default one, but a missing
            // MyDiscoveryModule is an error because only it can supply the Context.
            if (schedulerModule == null) {
                this.schedulerModule = new SchedulerModule();
            }
            if (myDiscoveryModule == null) {
                throw new IllegalStateException(MyDiscoveryModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyDiscoveryComponent(this);
        }

        public Builder myDiscoveryModule(MyDiscoveryModule myDiscoveryModule) {
            this.myDiscoveryModule = Preconditions.checkNotNull(myDiscoveryModule);
            return this;
        }

        public Builder schedulerModule(SchedulerModule schedulerModule) {
            this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
            return this;
        }
    }
}
