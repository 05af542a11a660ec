/*
 * Strips null items, and IUnique items with an empty unique identifier, from the server result
 * list in place. Items that are not IUnique are kept unless they are null.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.apidatasource.api.channel.response.INewsListResponse;
import com.wellatro.news.data.base.IUnique;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RemoveEmptyCardFromServerList<ChannelNewsListResponse extends INewsListResponse<Item>, Item> implements Consumer<ChannelNewsListResponse> {
    @Override
    public void accept(ChannelNewsListResponse serverResponse) throws Exception {
        List<Item> serverList = serverResponse.getResultList();
        // Walking backwards means removing index i never shifts an item that has not been visited
        // yet. Example: [a,null,b] checks b at 2, removes null at 1, then checks a at 0.
        for (int i = serverList.size() - 1; i >= 0; i--) {
            Item item = serverList.get(i);
            if (item == null) {
                serverList.remove(i);
                continue;
            }
            if (item instanceof IUnique && TextUtils.isEmpty(((IUnique) item).getUniqueIdentify())) {
                serverList.remove(i);

                if (item instanceof AdvertisementCard){
                    // Only dropped advertisement cards are reported, with the reason "others".
                    AdvertisementUtil.reportVerifyFail((AdvertisementCard) item, "others");
                }

                continue;
            }
        }
    }
}
