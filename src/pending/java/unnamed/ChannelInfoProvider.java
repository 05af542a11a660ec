/*
 * Exposes the shared CommonModule channel id as the name and its from-source as the key. Both are
 * read again on every call.
 */
package unnamed;

public class ChannelInfoProvider implements Displayable {
    @Override
    public String getName() {
        return CommonModule.getInstance().channelId;
    }

    @Override
    public String getKey() {
        return CommonModule.getInstance().fromSource;
    }
}
