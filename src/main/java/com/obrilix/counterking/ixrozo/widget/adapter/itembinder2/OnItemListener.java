package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import android.view.View;

/**
 * Click and attach callbacks. item is the adapter item at the clicked position.
 */
public interface OnItemListener<O> {
    void onItemClick(View v, ItemViewHolder holder, O item);
    void onItemAttached(ItemViewHolder holder);
}
