/*
 * Holds a list of items for views that subclasses build through getView, and reports list changes
 * to an optional BaseLinearAdapterInterface so the host can animate them. Subclasses get the
 * context, the inflater, an item click listener and a holder map of views. setItems, setItem and
 * clear change the list before notifying, and clear also empties the holder.
 */
package com.cyvelia.brunei.core.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

public abstract class BaseLinearAdapter<T> {
    public static final String TAG = "BaseLinearAdapter";
    //----------------------------------------------------------------------------------------------
    //  Parameters
    //----------------------------------------------------------------------------------------------
    protected Context context;
    /**
     * Obtained once from the context's system service in the constructor and exposed to subclasses
     * through getInflater.
     */
    private LayoutInflater mInflater;
    //----------------------------------------------------------------------------------------------
    //  List items data
    //----------------------------------------------------------------------------------------------
    protected List<T> items;
    //----------------------------------------------------------------------------------------------
    //  Adapter View Callback
    //----------------------------------------------------------------------------------------------

    /**
     * BaseLinerAdapterInterface
     */
    private BaseLinearAdapterInterface mAdapterInterface;
    /**
     * Map of views keyed by integer for subclass use; clear() empties it together with the items.
     */
    protected HashMap<Integer, View> holder;

    //----------------------------------------------------------------------------------------------
    //  View Listeners
    //----------------------------------------------------------------------------------------------
    protected OnItemClickListener itemClickListener;

    /**
     * The list is stored by reference, not copied, so later setItems and setItem calls also change
     * the caller's list, and an unmodifiable or null list makes them fail.
     */
    public BaseLinearAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holder = new HashMap<>();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The id is just the position, so ids shift when items are inserted or removed earlier in the
     * list.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param items -  add new items s to adapter
     */
    public void setItems(List<T> items) {
        // Appends rather than replaces: with three items present, passing two more leaves five
        // before addItems fires.
        this.items.addAll(items);
        if (mAdapterInterface != null) mAdapterInterface.addItems();
    }

    /**
     * @param item - add new item to list
     */
    public void setItem(T item) {
        items.add(item);
        if (mAdapterInterface != null) mAdapterInterface.addItem(0);
    }

    /**
     * clear the list an the holder
     */
    public void clear() {
        // Both collections are emptied before deleteItems fires, so the callback sees an empty
        // adapter.
        items.clear();
        holder.clear();
        if (mAdapterInterface != null) mAdapterInterface.deleteItems();
    }


    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setAdapterInterface(BaseLinearAdapterInterface adapterInterface) {
        this.mAdapterInterface = adapterInterface;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * get the list view item
     *
     * @param position    - item position
     * @param convertView list view item
     * @param parent      - parent view group
     * @return the item view
     */
    public abstract View getView(int position, View convertView, ViewGroup parent);
    //----------------------------------------------------------------------------------------------
    //  Listeners and callbacks
    //----------------------------------------------------------------------------------------------

    /**
     * Base Adapter animations callback
     */
    public interface BaseLinearAdapterInterface {
        void addItem(int position);

        void addItems();

        void deleteItems();

        void removeItem(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
