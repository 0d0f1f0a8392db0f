/*
 * Contract for RecyclerView adapters over a typed list: append, insert at an index, delete, clear
 * and read items by position.
 */
package com.cyvelia.brunei.core.view.adapter;

import java.util.Collection;
import java.util.List;

public interface RecycleAdapter<T> {
    void appendItems(Collection<T> newItems);

    void addItem(int itemIndex, T item);

    void appendItem(T item);

    void appendNewsItems(Collection<T> newItems);

    void clear();

    void deleteItem(int itemIndex);

    Object getItem(int position);

    List<T> getItems();
}
