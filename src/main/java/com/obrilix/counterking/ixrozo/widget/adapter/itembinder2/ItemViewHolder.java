/*
 * RecyclerView holder that keeps its adapter callback and binder, caches child views by id and
 * turns item-view clicks into OnItemListener calls. The constructor makes the holder its item
 * view's click listener; onClick then debounces, resolves the binding position and fetches the
 * item from the callback cast to ItemAdapter.
 */
package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final ItemHubCallback hubCallback;
    public final IBinder binder;

    public OnItemListener onItemListener;

    public ItemViewHolder(ItemHubCallback callback, @NonNull View view, IBinder binder) {
        super(view);
        hubCallback = callback;
        this.binder = binder;

        // Routes clicks anywhere on the item view to onClick below.
        view.setOnClickListener(this);
    }

    /**
     * The cache of viewId and view.
     */
    public final SparseArrayCompat mViewCache = new SparseArrayCompat<View>();

    /**
     * Operate the View by ID, Its results are cached, and will compare the cache first.
     */
    public final <T extends View> T findCachedView(int id) {
        final SparseArrayCompat cache = mViewCache;
        int index = cache.indexOfKey(id);
        View view;
        // A miss caches whatever findViewById returned, null included, so an absent id is searched
        // only once and later calls return null from the cache.
        if (index < 0) {
            view = itemView.findViewById(id);
            cache.put(id, view);
        } else {
            view = (View) cache.valueAt(index);
        }
        return (T) view;
    }

    /**
     * Returns the binder of current holder.
     */
    public final IBinder getBinder() {
        Objects.requireNonNull(binder, "This ViewHolder.IBinder is null");
        return binder;
    }

    /**
     * Returns the binding position of the item that described by this ViewHolder
     * in RecyclerView(ItemAdapter).
     */
    public final int getItemPosition() {
        // Returns getBindingAdapterPosition whether or not hubCallback is set; the value is
        // RecyclerView.NO_POSITION (-1) when the holder is not bound.
        if (hubCallback != null) {
            return getBindingAdapterPosition();
        } else {
            return getBindingAdapterPosition();
        }
    }

    /**
     * Sets the text to the text View by viewId.
     */
    public final void setTextById(int viewId, String text) {
        TextView view = (TextView) findCachedView(viewId);
        if (view == null) {
            return;
        }
        view.setText(text);
    }

    // 事件处理，单击回调
    public long lastClickTime;

    @Override
    public final void onClick(@NonNull View v) {
        final OnItemListener listener = this.onItemListener;
        final ItemHubCallback callback = this.hubCallback;
        // Clicks do nothing until both an OnItemListener and a hub callback are present.
        if (listener == null || callback == null) return;

        final long nowClickTime = SystemClock.uptimeMillis();
        // Debounce example: with lastClickTime 1000, a click at 1400 is dropped (400 ≤ 500) and
        // leaves lastClickTime unchanged, while a click at 1600 passes and sets it to 1600.
        if (nowClickTime - lastClickTime <= 500) {
            return;
        }
        lastClickTime = nowClickTime;
        final int position = getItemPosition();
        // hubCallback must be an ItemAdapter, or this cast throws.
        Object item = ((ItemAdapter)callback).getItem(position);
        listener.onItemClick(v, this, item);
    }
}
