/*
 * Callback reporting a clicked position, its entity and the RecyclerView holder.
 */
package com.cyvelia.brunei.core.view.adapter;

import android.support.v7.widget.RecyclerView;

public interface OnAdapterClick {
    void onAdapterClick(int position, Object entity , RecyclerView.ViewHolder viewHolder);
}
