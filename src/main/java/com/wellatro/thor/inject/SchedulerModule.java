/*
 * Dagger module that supplies the two RxJava schedulers: the Android main-thread scheduler under
 * the UI qualifier and RxJava's shared I/O scheduler under the IO qualifier. Both bindings are in
 * RefreshScope.
 */
package com.wellatro.thor.inject;

import com.wellatro.thor.annotation.IO;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Module
public class SchedulerModule {

    @Provides
    @UI
    @RefreshScope
    public Scheduler provideUiScheduler() {
        // The main-thread scheduler is for work that touches views.
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @IO
    @RefreshScope
    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }
}
