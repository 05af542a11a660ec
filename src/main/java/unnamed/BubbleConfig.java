/*
 * Holds the display settings for a bubble prompt: whether to show it, its title and text, a bucket
 * flag, a tip count and whether extra push info was fetched. Every setter returns the same
 * instance so calls can be chained, as the constructor does, and the public fields can also be
 * read or written directly.
 */
package unnamed;

/**
 * Bubble 的配置项
 */
public class BubbleConfig {
    public String bubbleContent = "";
    public String bubbleTitle = "";
    public boolean hasGetPushMoreInfo;
    public boolean showBubble;
    public boolean bubbleBucket;
    public int showTips;

    /**
     * Chains through the setters to put every field at its default of false flags, empty strings
     * and zero tips, so a fresh config never asks for a bubble.
     */
    public BubbleConfig() {
        this.setHasGetPushMoreInfo(false)
                .setShowBubble(false)
                .setBubbleContent("")
                .setBubbleTitle("")
                .setShowTips(0)
                .setBubbleBucket(false);
    }

    public BubbleConfig setBubbleBucket(boolean bubbleBucket) {
        this.bubbleBucket = bubbleBucket;
        return this;
    }

    public BubbleConfig setShowTips(int showTips) {
        this.showTips = showTips;
        return this;
    }

    public BubbleConfig setHasGetPushMoreInfo(boolean hasGetPushMoreInfo) {
        this.hasGetPushMoreInfo = hasGetPushMoreInfo;
        return this;
    }

    public BubbleConfig setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
        return this;
    }

    public BubbleConfig setBubbleContent(String bubbleContent) {
        this.bubbleContent = bubbleContent;
        return this;
    }

    public BubbleConfig setBubbleTitle(String bubbleTitle) {
        this.bubbleTitle = bubbleTitle;
        return this;
    }

    public String getBubbleContent() {
        return bubbleContent;
    }

    public String getBubbleTitle() {
        return bubbleTitle;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public int getShowTips() {
        return showTips;
    }

    public boolean isBubbleBucket() {
        return bubbleBucket;
    }

    @Override
    public String toString() {
        // Renders one name=value pair per line for logging.
        return "hasGetPushMoreInfo=" + hasGetPushMoreInfo + "\n" +
                "showBubble=" + showBubble + "\n" +
                "bubbleContent=" + bubbleContent + "\n" +
                "bubbleBucket=" + bubbleBucket + "\n" +
                "showTips=" + showTips;
    }
}
