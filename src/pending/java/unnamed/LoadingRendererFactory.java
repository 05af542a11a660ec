/*
 * Creates AnimatedImageRenderer instances by reflection from a registry keyed by int type, which
 * holds only type 1, mapped to CollisionLoadingRenderer.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.wellatro.ugc.upload.ui.loading.render.CollisionLoadingRenderer;

import java.lang.reflect.Constructor;

public final class LoadingRendererFactory {

    public static final SparseArray<Class<? extends AnimatedImageRenderer>> renderers;

    static {
        renderers = new SparseArray<>();
        renderers.put(1, CollisionLoadingRenderer.class);
    }

    public static AnimatedImageRenderer createRenderer(Context context, int type) throws Exception {
        // type must be a registered key. The first declared constructor that takes exactly one
        // Context is made accessible and called, and InstantiationException is thrown when no such
        // constructor exists.
        for (Constructor<?> c : renderers.get(type).getDeclaredConstructors()) {
            Class<?>[] types = c.getParameterTypes();
            if (types != null && types.length == 1 && types[0].equals(Context.class)) {
                c.setAccessible(true);
                return (AnimatedImageRenderer) c.newInstance(context);
            }
        }
        throw new InstantiationException();
    }
}
