/*
 * Base IBinder that records its view type in itemType, which Register.registerItemBinder uses as
 * the binder's key, and supplies empty recycle and payload hooks.
 */
package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class BaseItemBinder<T> implements IBinder<T> {

    public final int itemType;

    public BaseItemBinder(int viewType) {
        itemType = viewType;
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder viewHolder) {

    }

    @Override
    public void bindWithPayloads(@NonNull ItemViewHolder viewHolder, @NonNull List<Object> list) {

    }
}
