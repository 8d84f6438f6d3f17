package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import android.view.View;

/**
 * Click and attach callbacks. obj is the adapter item at the clicked position.
 */
public interface OnItemListener<O> {
    void onItemClick(View v, ItemViewHolder holder, O obj);
    void onItemAttached(ItemViewHolder holder);
}
