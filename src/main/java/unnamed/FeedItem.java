/*
 * Mutable data holder for a feed entry with id, title, url and timestamp; id is a boxed Long that
 * may stay null, while timestamp defaults to 0.
 */
package unnamed;

public class FeedItem {
    public Long id;
    public long timestamp;
    public String url;
    public String title;

    public FeedItem() {
    }

    public Long getId() {
        return this.id;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getUrl() {
        return this.url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Arguments are taken in the order id, title, url, timestamp, not in field order.
     */
    public FeedItem(Long id, String title, String url, long timestamp) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.timestamp = timestamp;
    }
}
