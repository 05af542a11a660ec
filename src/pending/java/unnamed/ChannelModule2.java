/*
 * Dagger module built with a repository and a channel tag. Its provider builds a new
 * MobileCaptchaPresenter from both on each call and exposes it as a MobileCaptchaView.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class ChannelModule2 {

    public final ChannelRepository3 repository;
    public final String channelTag;

    public ChannelModule2(ChannelRepository3 repo, String channelTag) {
        this.repository = repo;
        this.channelTag = channelTag;
    }

    @Provides
    public MobileCaptchaView provideChannelStore() {
        return new MobileCaptchaPresenter(repository, channelTag);
    }

}
