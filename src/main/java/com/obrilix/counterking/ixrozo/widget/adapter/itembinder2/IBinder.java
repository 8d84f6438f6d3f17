/*
 * Per-view-type binder contract: full binding with item and position, partial binding from
 * payloads, and cleanup when a holder is recycled.
 */
package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import androidx.annotation.NonNull;

import java.util.List;

public interface IBinder<T> {
    void bindViewHolder(@NonNull ItemViewHolder viewHolder, T item, int position);
    void bindWithPayloads(@NonNull ItemViewHolder viewHolder, @NonNull List<Object> list);
    void onViewRecycled(@NonNull ItemViewHolder viewHolder);

}
