package com.cyvelia.brunei.core.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 * Recycler adapter over a list it keeps by reference; every list change notifies the view.
 * Subclasses bind items[position] and report row taps to adapterClickListener.
 */
public abstract class BaseRecyclerView<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements RecycleAdapter<T> {
    public static final String TAG = "BaseRecyclerView";

    protected Context context;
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
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    @Override
    public void addItem(int itemIndex, T item) {
        items.add(itemIndex, item);
        notifyItemInserted(itemIndex);
    }

    @Override
    public void appendItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Puts the new items before the ones already shown.
     */
    @Override
    public void appendNewsItems(Collection<T> newItems) {
        items.addAll(0, newItems);
        notifyItemRangeInserted(0, newItems.size());
    }

    @Override
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void deleteItem(int itemIndex) {
        items.remove(itemIndex);
        notifyItemRemoved(itemIndex);
    }

    public void changeItem(int itemIndex, T item) {
        items.set(itemIndex, item);
        notifyItemChanged(itemIndex);
    }

    @Override
    public Object getItem(int position) {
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
