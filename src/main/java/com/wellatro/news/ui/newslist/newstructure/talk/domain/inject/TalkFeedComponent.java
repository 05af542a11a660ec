package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/**
 * Subcomponent of the user component; TalkFeedComponentImpl wires it.
 */
@RefreshScope
@Subcomponent(modules = {
        SchedulerModule.class,
        TalkFeedModule.class,
        TalkFeedTransformerModule.class,
        TalkFeedNewsListDeclarations.class,
})
public interface TalkFeedComponent {
    void inject(TalkFeedFragment talkFeedFragment);
}
