package unnamed;

/**
 * Common type of the items that the AI-play toolbar and bottom bar bind (channel infos, channel
 * data, string holders); the views hand the item back to their presenter or listener as it is.
 */
public interface AiPlayItem {
}
