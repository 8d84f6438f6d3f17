package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import android.util.ArrayMap;

import java.util.Objects;

/**
 * Fills an ItemTypePools with item classes mapped to type callbacks, and view types mapped to
 * binders.
 */
public final class Register {

    public final TypePool typePool;
    public Class targetClass;

    public Register(ItemTypePools pool) {
        this.typePool = pool;
    }

    /**
     * Appends a specified item view type, It will check if this class has been created.
     * @param typeCallback the callback create the type that mapping to binder.
     */
    public final void registerItemType(IViewItemTypeCallback typeCallback) {
        // targetClass must be set before each call, because it names the class being registered.
        Objects.requireNonNull(targetClass, "The target class can't find, mClass is null");
        Objects.requireNonNull(typePool, "mTypePool is null");
        final Class clazz = targetClass;

        ItemTypePools pool = (ItemTypePools) typePool;
        // The first class goes into singleClsType, so no map exists while only one class is
        // registered.
        if (pool.singleClsType == null && pool.count == 0) {
            final SingleClsItemType singleType = new SingleClsItemType();
            singleType.itemClass = clazz;
            singleType.typeCallback = typeCallback;
            pool.singleClsType = singleType;
        } else {
            // Registering a class already in the map does nothing and leaves count unchanged.
            if (pool.classTypeMap == null) {
                pool.classTypeMap = new ArrayMap();
            } else if (pool.classTypeMap.containsKey(clazz)) {
                return;
            }

            // On the second distinct class, the single entry moves into the map so that all
            // classes share one lookup.
            if (pool.singleClsType != null) {
                // A repeat of the single class does nothing, and count stays 1.
                if (pool.singleClsType.itemClass == clazz) {
                    return;
                }
                pool.classTypeMap.put(
                        pool.singleClsType.itemClass,
                        pool.singleClsType.typeCallback);
                pool.singleClsType = null;
            }
            pool.classTypeMap.put(clazz, typeCallback);
        }
        // count equals the number of distinct classes registered, because every duplicate returns
        // early.
        pool.count++;
    }


    /**
     * Appends a specified item view binders.
     * @param binders the specified binders, Required the IBinder.
     */
    public final void registerItemBinder(IBinder... binders) {
        Objects.requireNonNull(typePool, "mTypePool is null");

        final ItemTypePools pool = (ItemTypePools) typePool;
        for (IBinder binder : binders) {
            // Every binder must extend BaseItemBinder or this cast throws. An equal itemType
            // overwrites the previous binder.
            pool.binderMap.put(((BaseItemBinder)binder).itemType, binder);
        }
    }
}
