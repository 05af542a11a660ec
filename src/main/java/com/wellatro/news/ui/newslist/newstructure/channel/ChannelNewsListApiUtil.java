/*
 * Helpers for building news-list request strings.
 */
package com.wellatro.news.ui.newslist.newstructure.channel;

public final class ChannelNewsListApiUtil {

    public static String[] queryFields = new String[]{"docid", "date", "image", "image_urls", "like", "source", "title", "url", "comment_count", "up", "down"};

    /**
     * Drops only one leading slash: "/a/b" becomes "a/b" and "//a" becomes "/a". Null input and
     * input without a leading slash are returned unchanged.
     */
    public static String removeRelativeUrlPrefixIfExists(String requestUrl) {
        return (requestUrl != null && requestUrl.startsWith("/")) ? requestUrl.substring(1) : requestUrl;
    }

    @Deprecated
    public static String createQueryField() {
        // The first field goes in bare and each later one is preceded by "&fields=", which gives
        // "docid&fields=date&fields=image...". An empty queryFields array would throw at index 0.
        StringBuilder queryLabel = new StringBuilder();
        queryLabel.append(queryFields[0]);
        for (int i = 1; i < queryFields.length; i++) {
            queryLabel.append('&');
            queryLabel.append("fields=");
            queryLabel.append(queryFields[i]);
        }
        return queryLabel.toString();
    }
}
