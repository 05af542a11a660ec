/*
 * Fetches offline material in blocking steps. GetDocListForChannel pulls a channel's card list and
 * writes it to the offline channel cache. GetContentForDocList loads full content for the news
 * cards in such a list and stores it in the database. FetchNewsImages queues a news item's images
 * on an OfflineImageDownloader, reading the content and display type that the content step fills
 * in. The three methods share no state, and the network calls run synchronously with up to three
 * attempts and two-second sleeps, so they can hold the calling thread for several seconds.
 */
package com.wellatro.news.ui.offline;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.navibar.ChannelDataManager;
import com.wellatro.news.ui.newslist.data.NewsListCard;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.RefreshControlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineHelper {
    public static final String TAG = "OfflineHelper";

    // fetch the document list of a channel (blocking, up to 3 tries) and save it to the offline cache
    public static List<Card> GetDocListForChannel(String chnId) {
        // A null or empty id returns null before any request or cache write.
        if (TextUtils.isEmpty(chnId))
            return null;

        // Three attempts in total, with a two-second pause after each failure. After the third
        // failure the method returns null without touching the cache.
        int retryCount = 3;
        List<Card> newsList = null;
        BlockedNewsListApi api = new BlockedNewsListApi();
        while (true) {
            boolean succ = true;
            // Three fixed ids each pick a dedicated query with its own page size: 60 for the
            // first, 30 for the others. Every other id goes to the generic channel query. The
            // refresh bookkeeping is recorded on every attempt, whether or not the query succeeds.
            if (chnId.equals("-999")) {
                succ = api.queryPopularNewsList(0, 60);
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.POPULAR_NEWS);
            } else if (chnId.equals("-998")) {
                succ = api.queryHotNewsList(0, 30);
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.HOT_NEWS);
            } else if (chnId.equals("e35878")) { // 快讯频道
                succ = api.queryKuaiXunNewsList(0, 30, chnId);
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.POPULAR_NEWS);
            } else {
                succ = api.queryChannelNewsList(0, 30, chnId);
                RefreshControlUtil.saveIndividualChannelNeedUpdate(chnId);
            }

            // A successful query with no result list still gives an empty, non-null list, so the
            // cache write below still happens and callers can tell success from failure.
            if (succ) {
                newsList = new ArrayList<Card>();
                if(api.getResultList() != null) {
                    newsList.addAll(api.getResultList());
                }

                break;
            }

            // Example with three failures: the count goes from 3 to 2 and the method sleeps, then
            // from 2 to 1 and it sleeps again, then from 1 to 0 and it returns null. That makes at
            // most two sleeps.
            --retryCount;
            if (retryCount <= 0)
                return null;
            try {
                // An interrupt is only logged, and the loop goes on to the next attempt.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // save offline cache file.
        Group group =  ChannelDataManager.findBelongedGroup(chnId);
        // When no group is found, the channel is looked up with an empty group id.
        String groupId = group == null ? "" : group.id;

        Channel channel = GlobalDataCache.getInstance().getDefaultUserData().getUserChannel(chnId, groupId);
        // The cached copy starts from cloneWithoutNewsList of the user's channel when one is
        // found, otherwise from a new Channel holding only the id. The fetched cards are then
        // appended to that copy.
        Channel tmp = new Channel();
        if(channel != null) {
            tmp = channel.cloneWithoutNewsList();
        }

        else {
            tmp.id = chnId;
        }

        tmp.newsList.addAll(newsList);

        // The offline type is 2 for a channel that Channel.isPopularChannel accepts, else 5 for
        // one that isHotChannel accepts, else 1. It is passed with the channel to the cache
        // writer.
        int offlineType = 1;
        if(Channel.isPopularChannel(tmp))
            offlineType = 2;
        else if (Channel.isHotChannel(tmp))
            offlineType = 5;
        ChannelDataManager.saveOfflineResultToCacheFile(tmp, offlineType);

        // The fetched list is returned; its cards are the same ones written to the cache.
        return newsList;
    }

    // get offline content for documents in the list, and save to DB
    public static List<News> GetContentForDocList(final List<Card> docList) {
        // docList must not be null, because size() is called on it directly.
        BlockedNewsContentApi api = new BlockedNewsContentApi();

        int len = docList.size();
        // Ids are collected in input order: the child ids of each NewsListCard typed newslist, and
        // the id of each plain news card. Null cards and other types are skipped. The array starts
        // at twice the card count and grows to 2n+1 when full. Example: 3 cards give 6 slots, and
        // a seventh id grows the array to 13.
        String [] docIds = new String [len * 2]; // extra room for the children of newslist cards
        int index = 0;
        for (int i = 0; i < len; ++i) {
            Card tmp = docList.get(i);
            if (tmp == null)
                continue;
            // A newslist card that isn't a NewsListCard contributes no ids.
            if(tmp.cTypeIs("newslist")) {
                ComplexListCard newsList = (ComplexListCard)tmp;
                if(newsList instanceof NewsListCard) {
                    for(Card card : ((NewsListCard) newsList).getChildren()) {
                        if (index >= docIds.length)
                            docIds = Arrays.copyOf(docIds, docIds.length * 2 + 1);
                        docIds[index++] = card.id;
                    }
                }
            }
            else if(tmp.cTypeIs("news")) {
                if (index >= docIds.length)
                    docIds = Arrays.copyOf(docIds, docIds.length * 2 + 1);
                docIds[index++] = tmp.id;
            }
        }

        // Up to three attempts, with a two-second pause only after a failed one. After the third
        // failure, or when the result list is null, the method returns null.
        int retryCount = 3;
        boolean succ = false;
        while (retryCount > 0 && !succ) {
            succ = api.queryDocsContent(docIds);
            --retryCount;
            if (!succ) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!succ)
            return null;

        List<Card> docs = api.getResultList();
        if (docs == null)
            return null;

        List<News> newsList = new ArrayList<News>();
        int newslen = docs.size();
        // Every News in the result is marked as offline content before the whole result list,
        // non-News cards included, is saved to the database.
        for (Card news : docs) {
            if(news instanceof News) {
                ((News) news).mOfflineContent = true;
            }
        }
        HipuDBUtil.saveNewsContents(docs);

        // Each content card is matched by id against the top-level input cards only. Children of
        // newslist cards therefore find no match and keep their own image urls and display type.
        // On a match, the input card's image urls and display type are copied onto the content
        // card.
        for (int newsIter = 0; newsIter < newslen; ++newsIter) {
            try {
                Card contentDoc = docs.get(newsIter);
                if (contentDoc == null)
                    continue;

                for (int docIter = 0; docIter < len; ++docIter) {
                    Card newslist = docList.get(docIter);
                    if (newslist == null)
                        continue;
                    if (contentDoc.id != null && contentDoc.id.equals(newslist.id)) {
                        if(contentDoc instanceof News) {
                            ((ContentCard) contentDoc).imageUrls = ((ContentCard) newslist).imageUrls;
                            ((News) contentDoc).displayType = ((News) newslist).displayType;
                        }
                        break;
                    }
                }
                // A null card is skipped. Any exception in this loop, such as a failed cast, ends
                // it and returns the items collected so far.
                newsList.add((News)contentDoc);
            } catch (Exception e) {
                break;
            }
        }
        return newsList;
    }

    /**
     * Queues download requests for the images of a news item.
     * @param news   news with content
     * @param mOfflineImageDownloader  the downloader that collects the image requests
     * @param chnId  Channel Id which attached the news
     * @return       the image ids queued for download, or null if the news has no content
     */

    public static List<String> FetchNewsImages(final News news, OfflineImageDownloader mOfflineImageDownloader, final String chnId) {
        // JSON errors are swallowed; content then stays null and the method returns null.
        List<String> res = new ArrayList<>();
        String content = null;
        try {
            JSONObject jsonObject = new JSONObject(news.fullJsonContent);
            // For display type 3, the image list is replaced by the one parsed from the full JSON
            // whenever News.fromJSON returns a card.
            if (news.displayType == 3) {
                ContentCard contentCard = News.fromJSON(jsonObject);
                if (contentCard != null)
                    news.imageUrls = contentCard.imageUrls;
            }
            content = jsonObject.optString("content");
        } catch (JSONException e) {
        }

        // Null or empty content returns null. That is different from an empty list, which means no
        // new image was queued.
        if (TextUtils.isEmpty(content))
            return null;

        if (news.imageUrls != null && !news.imageUrls.isEmpty()) {
            for (int i = 0; i < news.imageUrls.size(); ++i) {
                final String image = news.imageUrls.get(i);
                String encodedImage = image;
                // Only values starting with http are URL-encoded as UTF-8; any other value is used
                // unchanged. The encoded form serves both as the path segment of the thumbnail url
                // and as the image id that is queued and returned. Example: a slash becomes %2F
                // and a space becomes +.
                if (!TextUtils.isEmpty(image) && image.startsWith("http")) {
                    try {
                        encodedImage = URLEncoder.encode(image, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.d(TAG, TAG + "FetchNewsImages():UnsupportedEncodingException");
                        e.printStackTrace();
                        // If encoding fails, this image is skipped and the loop moves on.
                        continue;
                    }
                }
                // for offline, we need to use larger size
                final String url = "http://i3.go2yd.com/image/" + encodedImage + "?type=thumbnail_580x000";
                // addRequest returns false for a url this downloader has already accepted, so an
                // image shared by several news items is returned only once. The per-request
                // callback does nothing; outcomes reach the downloader's own DownloaderCallback.
                if (mOfflineImageDownloader.addRequest(url, encodedImage, chnId, new OfflineImageDownloader.CallbackRunOnDownloaderThread() {
                    @Override
                    public void onSuccess(final byte[] bytes) {
                    }

                    @Override
                    public void onFailure() {
                    }
                })) {
                    res.add(encodedImage);
                }
            }
        }
        return res;
    }
}
