package com.wellatro.terra;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives every holder class of the given factories its own view type, numbered from 0 in the
 * order of the factories and of their holder class lists. An item belongs to the factory with
 * the most specific item class that it is an instance of.
 */
public class ViewHolderGenerateHelper implements IViewHolderGenerateHelper {

    private final List<IViewHolderFactory> factories = new ArrayList<>();
    private final List<IViewHolderFactory> typeFactories = new ArrayList<>();
    private final List<Class<?>> typeClasses = new ArrayList<>();
    private final Map<Class<?>, Integer> classTypes = new HashMap<>();
    private final Map<Class<?>, IViewHolderFactory> itemClassFactories = new HashMap<>();

    /**
     * Entries that are not IViewHolderFactory are left out.
     */
    public ViewHolderGenerateHelper(List<Object> factoryList) {
        for (Object object : factoryList) {
            if (!(object instanceof IViewHolderFactory)) {
                continue;
            }
            IViewHolderFactory factory = (IViewHolderFactory) object;
            factories.add(factory);
            Class<?>[] holderClasses = factory.getViewHolderClassList();
            if (holderClasses == null) {
                continue;
            }
            for (Class<?> holderClass : holderClasses) {
                if (holderClass != null && !classTypes.containsKey(holderClass)) {
                    classTypes.put(holderClass, typeClasses.size());
                    typeClasses.add(holderClass);
                    typeFactories.add(factory);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized int getItemType(Object modelObject) {
        if (modelObject == null) {
            return -1;
        }
        IViewHolderFactory factory = findFactory(modelObject.getClass());
        if (factory == null) {
            return -1;
        }
        Class<?> holderClass = factory.getViewHolderClass(modelObject);
        Integer type = holderClass != null ? classTypes.get(holderClass) : null;
        return type != null ? type : -1;
    }

    /**
     * An unknown view type gets a DummyViewHolder, which shows nothing.
     */
    @Override
    public BaseViewHolderWithExtraData createViewHolder(ViewGroup parent, int viewType) {
        if (viewType < 0 || viewType >= typeClasses.size()) {
            return new DummyViewHolder(parent);
        }
        return typeFactories.get(viewType).create(parent, typeClasses.get(viewType));
    }

    private IViewHolderFactory findFactory(Class<?> itemClass) {
        if (itemClassFactories.containsKey(itemClass)) {
            return itemClassFactories.get(itemClass);
        }
        // The factory with the most specific item class wins; between equal ones, the first.
        IViewHolderFactory found = null;
        for (IViewHolderFactory factory : factories) {
            Class<?> factoryItemClass = factory.getItemClass();
            if (factoryItemClass != null && factoryItemClass.isAssignableFrom(itemClass)
                    && (found == null || (found.getItemClass() != factoryItemClass
                    && found.getItemClass().isAssignableFrom(factoryItemClass)))) {
                found = factory;
            }
        }
        itemClassFactories.put(itemClass, found);
        return found;
    }
}
