/*
 * Loads news for offline use. downloadNewsImages requests a thumbnail for each image of one news
 * item. loadOfflineNews fetches full documents for the news ids in a card list, saves them, then
 * copies image URLs and display type back from the input cards. loadChannelNews fetches a
 * channel's news and stores it in the offline channel cache. Fetches block the calling thread and
 * sleep two seconds after a failed attempt.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ComplexListCard;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.newslist.data.NewsListCard;
import com.wellatro.news.util.RefreshControlUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsLoadHelper {

    public static final String TAG = "xo5";

    /**
     * Returns null when the stored JSON is malformed or has no content. Otherwise it returns the
     * encoded URLs whose downloads reported success, which may be an empty list.
     */
    public static List<String> downloadNewsImages(News news, NewsImageDownloader downloader, String newsContent) {
        List<String> downloadImageUrls = new ArrayList<>();
        String jsonContent = null;
        try {
            JSONObject jsonObject = new JSONObject(news.fullJsonContent);
            // For display type 3, the image URLs are replaced by those parsed from the full JSON
            // before downloading.
            if (news.displayType == 3) {
                ContentCard cc = News.fromJSON(jsonObject);
                if (cc != null) {
                    news.imageUrls = cc.imageUrls;
                }
            }
            jsonContent = jsonObject.optString("content");
        } catch (JSONException e) {
            // malformed JSON leaves the content unset
        }
        if (TextUtils.isEmpty(jsonContent)) {
            return null;
        }

        if (news.imageUrls != null && !news.imageUrls.isEmpty()) {
            for (int i = 0; i < news.imageUrls.size(); ++i) {
                String imgUrl = news.imageUrls.get(i);
                String encodedUrl = imgUrl;
                // Only URLs starting with "http" are URL-encoded, so a colon becomes %3A and a
                // slash %2F; other entries pass through unchanged.
                if (!TextUtils.isEmpty(imgUrl) && imgUrl.startsWith("http")) {
                    try {
                        encodedUrl = URLEncoder.encode(imgUrl, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.d(TAG, TAG + "FetchNewsImages():UnsupportedEncodingException");
                        e.printStackTrace();
                        // An encoding failure skips this image entirely, so it is neither
                        // downloaded nor listed.
                        continue;
                    }
                }
                // The request URL embeds the encoded URL in a fixed thumbnail path and size query,
                // while the encoded URL itself is passed separately as the second argument.
                String thumbnailUrl = "http://i3.go2yd.com/image/" + encodedUrl + "?type=thumbnail_580x000";

                // The callbacks are empty; only the boolean returned by downloadImage decides
                // whether the URL is recorded.
                boolean downloadResult = downloader.downloadImage(thumbnailUrl, encodedUrl, newsContent, new NewsImageDownloader.DownloadCallback() {
                    @Override
                    public void onSuccess(byte[] data) {

                    }

                    @Override
                    public void onFailure() {
                    }
                });

                if (downloadResult) {
                    downloadImageUrls.add(encodedUrl);
                }
            }
        }
        return downloadImageUrls;
    }

    /**
     * Returns null when every fetch attempt fails or the parser yields no card list. Otherwise it
     * returns the fetched cards in parser order, cast to News.
     */
    public static List<News> loadOfflineNews(List<Card> list) {
        NewsListParser2 parser = new NewsListParser2();
        int len = list.size();
        // Two slots per input card, grown when news-list children need more. Unused slots stay
        // null and are passed to fetchDocuments with the ids.
        String[] docIds = new String[2 * len];
        int docIdLen = 0;
        for (int i = 0; i < len; i++) {
            Card card = (Card) list.get(i);
            if (card != null) {
                if (card.cTypeIs("newslist")) {
                    ComplexListCard news_list_typeCard = (ComplexListCard) card;
                    if (news_list_typeCard instanceof NewsListCard) {
                        NewsListCard newsListCard = (NewsListCard) news_list_typeCard;
                        Iterator childIterator = newsListCard.getChildren().iterator();
                        while (childIterator.hasNext()) {
                            if (docIdLen >= docIds.length) {
                                // Growing to length*2+1 also works for an empty start: 0 slots
                                // become 1, and with 3 input cards the 6 slots become 13 when a
                                // seventh id arrives.
                                docIds = Arrays.copyOf(docIds, docIds.length * 2 + 1);
                            }
                            docIds[docIdLen++] = ((Card) childIterator.next()).id;
                        }
                    }
                } else if (card.cTypeIs("news")) {
                    if (docIdLen >= docIds.length) {
                        docIds = Arrays.copyOf(docIds, docIds.length * 2 + 1);
                    }
                    docIds[docIdLen++] = card.id;
                }

            }
        }
        // At most three fetch attempts are made. A failed attempt sleeps two seconds before the
        // count is checked, so a third failure still waits before null is returned.
        int retry = 3;
        boolean fetchOk = false;
        while (retry > 0 && !fetchOk) {

            fetchOk = parser.fetchDocuments(docIds);
            if (!fetchOk) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            retry--;
        }
        if (!fetchOk) {
            return null;
        }
        List<Card> dataList = parser.getCards();
        if (dataList == null) {
            return null;
        }
        List<News> offlineList = new ArrayList();
        len = dataList.size();
        Iterator it = dataList.iterator();
        while (it.hasNext()) {
            Card card = (Card) it.next();
            // Every fetched News is flagged as offline content before the whole list, including
            // non-News cards, is saved to the database.
            if (card instanceof News) {
                News news = (News) card;
                news.mOfflineContent = true;
            }
        }
        HipuDBUtil.saveCardList(dataList);
        int i;
        try {
            for (i = 0; i < len; i++) {
                Card newsData = (Card) dataList.get(i);
                if (newsData != null) {
                    // Input cards are matched by id. The first match supplies its image URLs and
                    // display type, which overwrite those of the fetched news.
                    for (int j = 0; j < list.size(); j++) {
                        Card oldNewsData = (Card) list.get(j);
                        if (!(oldNewsData == null || newsData.id == null || !newsData.id.equals(oldNewsData.id))) {
                            if (newsData instanceof News) {
                                News news = (News) newsData;
                                news.imageUrls = ((ContentCard) oldNewsData).imageUrls;
                                news.displayType = ((News) oldNewsData).displayType;
                            }
                            break;
                        }
                    }
                    offlineList.add((News) newsData);
                }
            }
            return offlineList;
        } catch (Exception e) {
            return offlineList;
        }
    }


    /**
     * Returns null for an empty id or after three failed fetches. Otherwise it returns the fetched
     * cards, which are also saved as the channel's offline news.
     */
    public static List<Card> loadChannelNews(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        int retry = 3;
        ChannelNewsList channelNewsList = new ChannelNewsList();
        boolean fetchOk = false;
        while (true) {
            // "-999" fetches 60 best-channel items, "-998" fetches 30 hot items, "e35878" fetches
            // flash news, and any other id fetches that channel. Each attempt marks its refresh
            // even when the fetch fails.
            if (channelId.equals("-999")) {
                fetchOk = channelNewsList.fetchBestChannelNews(0, 60);
                RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.POPULAR_NEWS);
            } else if (channelId.equals("-998")) {
                fetchOk = channelNewsList.fetchHotChannelNews(0, 30);
                RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.HOT_NEWS);
            } else if (channelId.equals("e35878")) {
                fetchOk = channelNewsList.fetchFlashNews(0, 30, channelId);
                RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.POPULAR_NEWS);
            } else {
                fetchOk = channelNewsList.fetchChannelNews(0, 30, channelId);
                RefreshControlUtil.markIndividualChannelRefreshed(channelId);
            }
            if (fetchOk) {
                break;
            }
            retry--;
            // The third failure returns at once, without sleeping.
            if (retry <= 0) {
                return null;
            }
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        List<Card> result = new ArrayList<>();
        if (channelNewsList.getNewsList() != null) {
            result.addAll(channelNewsList.getNewsList());
        }
        Channel
                curChannel = null;
        Group group = ChannelCacheUtils.findGroupByChannelId(channelId);
        String groupId = "";
        if (group != null) {
            groupId = group.id;
        }
        Channel cachedChannel = DataCacheManager.getInstance().getUserDataCache().getUserChannel(channelId, groupId);
        if (cachedChannel != null) {
            // A cached channel is cloned without its news, so the saved channel keeps the cached
            // metadata but holds only the freshly fetched list; otherwise a bare channel with just
            // the id is used.
            curChannel = cachedChannel.cloneWithoutNewsList();
        } else {
            curChannel = new Channel();
            curChannel.id = channelId;
        }
        curChannel.newsList.addAll(result);

        // The count passed to saveOfflineChannelNews is 2 for the popular channel, 5 for the hot
        // channel and 1 otherwise.
        int oldMaxAppearTimes = 1;
        if (Channel.isPopularChannel(curChannel)) {
            oldMaxAppearTimes = 2;
        } else if (Channel.isHotChannel(curChannel)) {
            oldMaxAppearTimes = 5;
        }

        ChannelCacheUtils.saveOfflineChannelNews(curChannel, oldMaxAppearTimes);

        return result;
    }
}
