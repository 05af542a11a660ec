/*
 * Opens a user's profile feed for a card. refresh stores the Context, and setCallback then reads
 * userId from the provider and passes it, with that stored Context, to
 * ProfileFeedActivityV2.launchActivity. For this reason refresh must run before setCallback.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionData;
import android.content.Context;

import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public class ProfileFeedClickAction implements CardRefreshHandler<ProfileFeedClickAction.ProfileFeedData> {
    public Context context;
    public static class ProfileFeedData implements IActionData {
        public String userId;
        public String userName;
    }

    @Override
    public void refresh(RefreshData data, Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(ModelProvider<ProfileFeedData> provider) {
        // A null provider launches nothing.
        if (provider == null) {
            return;
        }

        String userId = provider.get().userId;
        ProfileFeedActivityV2.launchActivity(context, userId);

    }

}
