/*
 * Dagger module that hands the context, profile tab and tab name given to its constructor to a
 * refresh-scoped graph. It also derives RefreshData from that tab and builds a repository helper,
 * so everything injected within one refresh scope shares the same tab and tab name.
 */
package unnamed;

import com.wellatro.news.profile.data.ProfileFeedModuleData;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.GenericCardRepositoryHelper;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class RefreshModule7 {
	public final Context context;
	public final ProfileFeedModuleData tab;
	public final String tabName;

	public RefreshModule7(Context context, ProfileFeedModuleData tab, String tabName) {
		this.context = context;
		this.tab = tab;
		this.tabName = tabName;
	}

	@RefreshScope
	@Provides
	public Context provideContext() {
		return context;
	}

	@RefreshScope
	@Provides
	public ProfileFeedModuleData provideProfileTab() {
		return tab;
	}

	@RefreshScope
	@Provides
	public RefreshData provideRefreshData(ProfileFeedModuleData profileTab) {
		return RefreshData.fromProfileTab(profileTab);
	}

	@RefreshScope
	@Provides
	public String provideTabName() {
		return tabName;
	}

	@RefreshScope
	@Provides
	public GenericCardRepositoryHelper provideRepositoryHelper() {
		return new GenericCardRepositoryHelper();
	}

	@dagger.Module
	public interface Bindings {
	}
}
