/*
 * Picks a channel-name resolver from a name: null or empty gives EmptyAdapter, "g181" in any
 * letter case gives G181Adapter, and anything else gives UserGroupChannelResolver.
 */
package unnamed;

import android.text.TextUtils;

import unnamed.ChannelNameManager.ChannelNameResolver;

public class AdapterSelector {
    public static ChannelNameResolver createAdapter(String name) {
        if (TextUtils.isEmpty(name)) {
            return new EmptyAdapter();
        }
        if ("g181".equalsIgnoreCase(name)) {
            return new G181Adapter();
        }
        return new UserGroupChannelResolver();
    }
}
