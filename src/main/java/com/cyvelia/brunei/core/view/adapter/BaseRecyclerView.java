package com.cyvelia.brunei.core.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * Recycler adapter over a list it keeps by reference; every list change notifies the whole view,
 * so subclasses may put rows such as a header before the items.
 * Subclasses bind items[position] and report row taps to adapterClickListener.
 */
public abstract class BaseRecyclerView<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements RecycleAdapter<T> {
    public static final String TAG = "BaseRecyclerView";

    protected Context context;
    /**
     * Held by reference, not copied: this adapter and the caller share one list, so changes made
     * here reach the caller, and a change made outside needs its own notify.
     */
    protected List<T> items;
    protected OnAdapterClick adapterClickListener;

    public BaseRecyclerView(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void appendItems(Collection<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int itemIndex, T item) {
        // itemIndex may equal the size to add at the end; outside 0..size the list throws before
        // any notify.
        items.add(itemIndex, item);
        notifyDataSetChanged();
    }

    @Override
    public void appendItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Puts the new items before the ones already shown.
     */
    @Override
    public void appendNewsItems(Collection<T> newItems) {
        items.addAll(0, newItems);
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void deleteItem(int itemIndex) {
        // Takes an int, so List.remove(int) runs and the row at that position goes, even when T is
        // Integer.
        items.remove(itemIndex);
        notifyDataSetChanged();
    }

    public void changeItem(int itemIndex, T item) {
        items.set(itemIndex, item);
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        // Typed Object as the interface asks; callers cast back to T.
        return items.get(position);
    }

    @Override
    public List<T> getItems() {
        return items;
    }

    public void setAdapterClickListener(OnAdapterClick adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }
}
