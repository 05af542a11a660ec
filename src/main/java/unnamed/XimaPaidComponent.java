/*
 * Dagger component in the refresh scope that injects XimaPaidFragment using the media-report and
 * scheduler modules.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.myfm.paid.presentation.XimaPaidFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Component;
import com.wellatro.thor.inject.SchedulerModule;

@RefreshScope
@Component(modules = {
        MediaReportModule.class,
        SchedulerModule.class
})
public interface XimaPaidComponent {
    void inject(XimaPaidFragment target);
}
