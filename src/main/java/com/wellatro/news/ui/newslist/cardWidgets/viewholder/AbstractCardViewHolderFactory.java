/*
 * Builds a card view holder by reflection: it looks up a public constructor of the requested class
 * that takes a single ViewGroup and calls it with the parent. If the lookup, the call or the cast
 * fails, the result stays null. That card class is then reported as a "broken_card" event, and a
 * DummyViewHolder is returned instead, so callers never receive null.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.view.ViewGroup;

import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolderWithExtraData;
import com.wellatro.terra.DummyViewHolder;
import com.wellatro.terra.IViewHolderFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * @param <Item> Card Item Type, also the data object type of BaseViewHolder
 */
public abstract class AbstractCardViewHolderFactory<Item> implements IViewHolderFactory<Item> {

    @Override
    public BaseViewHolderWithExtraData create(ViewGroup parent, Class viewHolderClass) {
        BaseViewHolderWithExtraData viewHolder = null;
        try {
            Constructor constructor = viewHolderClass.getConstructor(ViewGroup.class);
            viewHolder = (BaseViewHolderWithExtraData) constructor.newInstance(parent);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InstantiationException e) {
        } catch (InvocationTargetException e) {
        }

        // Null here means one of the four reflective exceptions above was caught. A
        // ClassCastException from the cast is not among them and would propagate.
        if (viewHolder == null) {
            ReportProxy.logEventWithParam(null, "broken_card", "onCreateViewHolder", viewHolderClass.getSimpleName());
            viewHolder = new DummyViewHolder(parent);
        }
        return viewHolder;
    }
}
