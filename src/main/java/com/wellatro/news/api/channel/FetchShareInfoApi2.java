/*
 * Fetches share details for a channel or a group with a GET request and writes them into the share
 * data adapter passed in. The constructor picks the endpoint and id parameter from the category,
 * and takes the id from the adapter only when it implements IShareReport. parseResponseContent
 * then reads the result object and, depending on the adapter's concrete type, passes the title,
 * summary, image and display style to a channel adapter, or the title and image to a group
 * adapter.
 */
package com.wellatro.news.api.channel;

import androidx.annotation.IntDef;

import com.wellatro.news.api.APIRequest;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.share2.business.IShareReport;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.GroupShareDataAdapter;
import com.wellatro.news.ui.share2.data.ShareInfo;
import com.wellatro.share2.IShareDataAdapter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchShareInfoApi2 extends BaseAPITask {
    /**
     * Both the source of the request id and the destination of the parsed response; its runtime
     * type decides which branch of parseResponseContent runs.
     */
    public final IShareDataAdapter shareDataAdapter;

    /**
     * Source-retention IntDef that restricts categoryType to GROUP or CHANNEL when lint checks the
     * constructor's callers.
     */
    @IntDef(value = {FetchCategory.GROUP,
            FetchCategory.CHANNEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FetchCategory {
        int GROUP = 0;
        int CHANNEL = 1;
    }

    public FetchShareInfoApi2(BaseTaskListener listener, @FetchCategory int categoryType, IShareDataAdapter shareDataAdapter) {
        super(listener);
        this.shareDataAdapter = shareDataAdapter;
        // Stays null when the adapter does not implement IShareReport, and is then passed to
        // addPara as the id.
        String id = null;
        if (shareDataAdapter instanceof IShareReport) {
            id = ((IShareReport) shareDataAdapter).getId();
        }
        switch (categoryType) {
            case FetchCategory.CHANNEL:
                mApiName = "share-channel";
                mApiRequest = new APIRequest("interact/share-channel");
                mApiRequest.addPara("channel_id", id);
                break;
            case FetchCategory.GROUP:
                mApiName = "share-group";
                mApiRequest = new APIRequest("interact/share-group");
                mApiRequest.addPara("group_id", id);
                break;
        }
        mApiRequest.setMethod("GET");
    }

    @Override
    public void parseResponseContent(JSONObject jsontemp) {
        JSONObject jsonResult;

        try {
            // A response without a result object throws JSONException, which is printed and leaves
            // the adapter unchanged.
            jsonResult = jsontemp.getJSONObject("result");

            // The two instanceof checks are independent; an adapter matching neither type receives
            // nothing and the parsed values are dropped.
            if (shareDataAdapter instanceof ChannelShareDataAdapter) {
                Channel mChannel = new Channel();
                mChannel.name = jsonResult.optString("title");
                mChannel.summary = jsonResult.optString("summary");
                mChannel.image = jsonResult.optString("image");
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.shareDisplayStyle = jsonResult.optString("share_display_style");
                ((ChannelShareDataAdapter) shareDataAdapter).setChannel(mChannel, shareInfo);
            }
            if (shareDataAdapter instanceof GroupShareDataAdapter) {
                // Only the group name and image are passed on to the adapter.
                Group group = new Group();
                group.name = jsonResult.optString("title");
                group.summary = jsonResult.optString("summary");
                group.image = jsonResult.optString("image");
                ((GroupShareDataAdapter) shareDataAdapter).setGroupName(group.name);
                ((GroupShareDataAdapter) shareDataAdapter).updateGroupImageIfNeed(group.image);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public IShareDataAdapter getShareDataAdapter() {
        return shareDataAdapter;
    }
}
