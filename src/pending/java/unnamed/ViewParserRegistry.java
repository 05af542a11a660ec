package unnamed;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.local.widget.GalleryView;
import com.wellatro.local.widget.GalleryViewParser;
import com.wellatro.local.widget.GifViewParser;
import com.wellatro.local.widget.LocalFileWebViewContainer;
import com.wellatro.local.widget.NetworkImageViewParser;
import com.wellatro.local.widget.WebViewParser;
import com.wellatro.news.image.YdNetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Generated
public final class ViewParserRegistry {
    public final Map<Class, List<BindingMethod>> parsers = new HashMap<>();

    public ViewParserRegistry() {
        registerDefaults();
    }

    public static ViewParserRegistry getInstance() {
        return InstanceHolder.getInstance();
    }

    public final List<BindingMethod> createGalleryBindings() {
        List<BindingMethod> bindings = new ArrayList<>();
        bindings.add(new BindingMethod(
            "setData",
            "",
            GalleryView.class,
            String.class,
            StringDataConverter.class
        ));
        return bindings;
    }

    public final List<BindingMethod> createImageBindings() {
        List<BindingMethod> bindings = new ArrayList<>();
        bindings.add(new BindingMethod(
            "bindData",
            "",
            YdNetworkImageView.class,
            String.class,
            GifUrlConverter.class
        ));
        return bindings;
    }

    public final List<BindingMethod> createNetworkImageBindings() {
        List<BindingMethod> bindings = new ArrayList<>();
        bindings.add(new BindingMethod(
            "bindData",
            "",
            YdNetworkImageView.class,
            String.class,
            StringPassThrough.class
        ));
        return bindings;
    }

    public final List<BindingMethod> createWebViewBindings() {
        List<BindingMethod> bindings = new ArrayList<>();
        bindings.add(new BindingMethod(
            "setData",
            "",
            LocalFileWebViewContainer.class,
            String.class,
            StringDataConverter.class
        ));
        return bindings;
    }

    public final void registerDefaults() {

        // Type converters configuration
        parsers.put(GifViewParser.class, createImageBindings());
        parsers.put(NetworkImageViewParser.class, createNetworkImageBindings());
        parsers.put(GalleryViewParser.class, createGalleryBindings());
        parsers.put(WebViewParser.class, createWebViewBindings());
    }

    public Map<Class, List<BindingMethod>> getParsers() {
        return parsers;
    }

    public static class InstanceHolder {
        public static ViewParserRegistry INSTANCE = new ViewParserRegistry();

        public static ViewParserRegistry getInstance() {
            return INSTANCE;
        }
    }
}
