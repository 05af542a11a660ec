/*
 * Builds card view holders by reflection, calling the given class's public constructor that takes
 * a ViewGroup. If that fails with a reflective error, it logs a "broken_card" event with the
 * class's simple name and returns a DummyViewHolder, so callers get a holder instead of null.
 */
package unnamed;

import android.view.ViewGroup;

import com.wellatro.terra.DummyViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import com.wellatro.report.ReportProxy;

/**
 * ViewHolder的工厂类
 *
 */

public abstract class ViewHolderFactory2<Item> implements CardViewFactory<Item> {
    @Override
    public BaseViewHolder7 createViewHolder(ViewGroup parent, Class clazz) {
        BaseViewHolder7 holder = null;
        try {
            // Only the four reflective exceptions below are caught; a ClassCastException from a
            // class that is not a BaseViewHolder7 propagates.
            Constructor constructor = clazz.getConstructor(ViewGroup.class);
            holder = (BaseViewHolder7) constructor.newInstance(parent);
        } catch (NoSuchMethodException | IllegalAccessException
                | InstantiationException | InvocationTargetException e) {
        }
        if (holder == null) {
            ReportProxy.logEventWithParam(null, "broken_card", "onCreateViewHolder", clazz.getSimpleName());
            holder = new DummyViewHolder(parent);
        }
        return holder;
    }
}
