package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

/**
 * Registered per item class through Register; maps an item object to a view type.
 */
public interface IViewItemTypeCallback<T> {
    /**
     * returns the type of the data(Object)
     * @param object the target of the obj.
     * @return the target of current object type.
     */
    int getItemType(T object);
}
