/*
 * Lazily created singleton that builds and caches the publishing tabs for the current account. It
 * also holds a selected tab type and a publish flag, which restore can put back.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.ContextUtil;

public class PublishTabManager {
    public static volatile PublishTabManager instance;
    public List<LinkItem> items = new ArrayList<>();

    public String selectedType;
    public boolean canPublish;

    /**
     * Double-checked locking; the volatile field lets other threads see the fully built instance.
     */
    public static PublishTabManager getInstance() {
        if (instance == null) {
            synchronized (PublishTabManager.class) {
                if (instance == null) {
                    instance = new PublishTabManager();
                }
            }
        }
        return instance;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public List<LinkItem> getPublishTabs(boolean useCache) {

        // Rebuilds when the cache is skipped or the list is empty. An account whose isWeMedia is
        // false gets only the video tab; any other account gets four tabs, in the order article,
        // video, pictures, draft box. The same list object is cleared and refilled, so a list
        // returned earlier changes too.
        if (!useCache || items.size() == 0) {
            selectedType = null;
            boolean canPub = ApiServiceManager.get(AccountApiService.class).getAccount().isWeMedia();
            items.clear();
            if (canPub) {
                items.add(new LinkItem(ContextUtil.getContext().getString(R.string.publish_tab_article), "publish_article"));
            }
            items.add(new LinkItem(ContextUtil.getContext().getString(R.string.publish_tab_video), "publish_video"));
            if (canPub) {
                items.add(new LinkItem(ContextUtil.getContext().getString(R.string.publish_tab_pictures), "publish_atlas"));
            }

            if (canPub) {
                items.add(new LinkItem(ContextUtil.getContext().getString(R.string.draft_box_name), "draft_box"));
            }
        }

        return items;
    }

    public void restore(List<LinkItem> items, boolean canPublish, String selectedType) {
        this.items = items;
        this.canPublish = canPublish;
        this.selectedType = selectedType;
    }
}
