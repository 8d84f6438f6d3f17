package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import android.util.ArrayMap;
import android.util.SparseArray;

/**
 * The binder MAPs provides a binder array from the object's items type.
 */
 public final class ItemTypePools implements TypePool {

    /**
     * Keyed by BaseItemBinder.itemType. A later binder with the same type replaces the earlier
     * one.
     */
    public final SparseArray binderMap = new SparseArray<IBinder>();

    /**
     * Set only while exactly one item class is registered.
     */
    public SingleClsItemType singleClsType;

    /**
     * Created on the second registration.
     */
    public ArrayMap classTypeMap;

    // the count of item model type
    public int count;

    public ItemTypePools() {}
}
