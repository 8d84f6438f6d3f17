/*
 * Empty marker type; ItemViewHolder casts it to ItemAdapter to read clicked items.
 */
package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

public interface ItemHubCallback<T> {
}
