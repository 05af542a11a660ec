/*
 * Keeps one shared list of publish entries for the menu. The list is either rebuilt from the
 * current account or supplied through setPublishItemDataList together with an activity ID.
 * getPublishItemDataList drops that ID whenever it rebuilds, so getID returns null after a
 * rebuild.
 */
package com.wellatro.news.ui.publish.data;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishItemDataManager {

    public String ID;
    public List<PublishItemData> publishItemDataList;
    public static volatile PublishItemDataManager instance;
    public boolean isFormWeb = false;

    public PublishItemDataManager() {
        publishItemDataList = new ArrayList<>();
    }


    /**
     * Uses double-checked lazy creation; the volatile field lets other threads see a fully built
     * instance.
     */
    public static PublishItemDataManager getInstance() {
        if (instance == null) {
            synchronized (PublishItemDataManager.class) {
                if (instance == null) {
                    instance = new PublishItemDataManager();
                }
            }
        }

        return instance;
    }

    public List<PublishItemData> getPublishItemDataList(boolean isFormWeb) {
        // With isFormWeb true and a non-empty list, the supplied list and ID are returned
        // untouched. Otherwise the list is rebuilt in place, so every holder of the same list
        // instance sees the new contents. The parameter decides this, not the isFormWeb field.
        if (!isFormWeb || publishItemDataList.size() == 0) {
            ID = null;
            boolean isWeMedia = ApiServiceManager.get(AccountApiService.class).getAccount().isWeMedia();
            // Accounts flagged as we-media get four entries (article, video, atlas and draft box);
            // other accounts get the video entry alone.
            if (isWeMedia) {
                publishItemDataList.clear();
                publishItemDataList.add(new PublishItemData(
                        ContextUtil.getApplicationContext().getString(2131887543), "publish_article"));
                publishItemDataList.add(new PublishItemData(
                        ContextUtil.getApplicationContext().getString(2131887551), "publish_video"));
                publishItemDataList.add(new PublishItemData(
                        ContextUtil.getApplicationContext().getString(2131887544), "publish_atlas"));
                publishItemDataList.add(new PublishItemData(
                        ContextUtil.getApplicationContext().getString(2131886581), "draft_box"));
            } else {
                publishItemDataList.clear();
                publishItemDataList.add(new PublishItemData(
                        ContextUtil.getApplicationContext().getString(2131887551), "publish_video"));
            }
        }

        return publishItemDataList;
    }

    public void setPublishItemDataList(List<PublishItemData> publishItemDataList, boolean isFormWeb, String id) {
        this.publishItemDataList = publishItemDataList;
        this.isFormWeb = isFormWeb;
        this.ID = id;
    }

    public String getID(){
        return ID;
    }
}
