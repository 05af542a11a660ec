/*
 * Plain holder for a shared item's title, summary and image URL.
 */
package unnamed;

public class ShareInfo2 {
    public String title;
    public String summary;
    public String imageUrl;
}
