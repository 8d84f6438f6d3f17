/*
 * A RecyclerView adapter whose view types are layout ids. getItemViewType finds the type callback
 * for the item's exact class, first in types.singleClsType and then in types.classTypeMap, and
 * asks that callback for a layout id. onCreateViewHolder inflates that id and gives the holder the
 * binder stored under it in types.binderMap. Binding, payload binding and recycling are then
 * handed to that binder. The click listener in place when a holder is created is copied into that
 * holder.
 */
package com.obrilix.counterking.ixrozo.widget.adapter.itembinder2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose items are drawn by registered binders. The item's class picks a
 * type callback, which gives the view type; a binder's view type is its layout id.
 */
public class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> implements ItemHubCallback<T> {
    public final ItemTypePools types = new ItemTypePools();
    private final List<Object> items = new ArrayList<>();
    private OnItemListener onItemListener;

    public List<Object> getItems() {
        return items;
    }

    public Object getItem(int position) {
        // Returns null for a position out of range instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Shows a copy of the list, so later changes to it don't reach the adapter. */
    public void setItems(List<?> list) {
        items.clear();
        if (list != null) items.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<?> list) {
        setItems(list);
    }

    /** Forgets the type callback of an item class, so it can be registered again. */
    public void unregisterType(Class<?> clazz) {
        // singleClsType is checked first. types.count drops only when an entry is actually
        // removed, so unregistering a class that was never registered changes nothing.
        if (types.singleClsType != null && types.singleClsType.itemClass == clazz) {
            types.singleClsType = null;
            types.count--;
        } else if (types.classTypeMap != null && types.classTypeMap.remove(clazz) != null) {
            types.count--;
        }
    }

    public void setOnItemClickListener(OnItemListener<?> listener) {
        onItemListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        IViewItemTypeCallback callback = null;
        // Classes are compared exactly, so a subclass of a registered class finds no callback and
        // fails below.
        if (types.singleClsType != null && types.singleClsType.itemClass == item.getClass()) {
            callback = types.singleClsType.typeCallback;
        } else if (types.classTypeMap != null) {
            callback = (IViewItemTypeCallback) types.classTypeMap.get(item.getClass());
        }
        // Thrown during layout for any item whose class has no registered type callback.
        if (callback == null) throw new IllegalStateException("No item type registered for " + item.getClass());
        return callback.getItemType(item);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ItemViewHolder holder = new ItemViewHolder(this, view, (IBinder) types.binderMap.get(viewType));
        // A listener set after holders exist reaches only the holders created after that.
        holder.onItemListener = onItemListener;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.getBinder().bindViewHolder(holder, items.get(position), position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise the binder updates from the
        // payloads alone and gets neither the item nor the position.
        if (payloads.isEmpty()) onBindViewHolder(holder, position);
        else holder.getBinder().bindWithPayloads(holder, payloads);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ItemViewHolder holder) {
        if (onItemListener != null) onItemListener.onItemAttached(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ItemViewHolder holder) {
        holder.getBinder().onViewRecycled(holder);
    }
}
