/*
 * Builds a fresh list of six profile view-holder factories in a fixed order, with new instances on
 * every call.
 */
package unnamed;

import com.wellatro.news.profile.viewholder.NewProfileCommentViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public final class PluginRegistry {
    public static List<Object> createPlugins() {
        // The list is typed as Object, so callers must cast each factory before use.
        List<Object> plugins = new ArrayList<>();
        plugins.add(new ProfileVideoLiveCardViewHolderFactory());
        plugins.add(new ProfileJokeViewHolderFactory());
        plugins.add(new ProfilePictureGalleryCardFactory());
        plugins.add(new ProfileNewsCardFactory());
        plugins.add(new NewProfileCommentViewHolderFactory());
        plugins.add(new ProfileJikeCardFactory());

        return plugins;
    }
}
