/*
 * Shows upcoming rides in a RecyclerView, one row per RideModel from the list held by
 * BaseRecyclerView. onCreateViewHolder inflates a row, and its ViewHolder binds the row's views.
 * onBindViewHolder fills in the date and the start and end addresses, then attaches three click
 * handlers. A tap on the row goes to the inherited adapterClickListener, while the cancel button
 * and the call text go to the RideUpcomingAdapterListener given through setListener.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.adapter.BaseRecyclerView;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.view.model.RideModel;

import java.util.List;

public class RideUpcomingAdapter extends BaseRecyclerView<RideUpcomingAdapter.ViewHolder, RideModel> {
    /**
     * Separate callbacks for the two in-row controls; each one receives the bound position, its
     * RideModel and the holder.
     */
    public interface RideUpcomingAdapterListener {
        public void onCancelClick(int position, RideModel item, android.support.v7.widget.RecyclerView.ViewHolder holder);

        public void onCallClick(int position, RideModel item, android.support.v7.widget.RecyclerView.ViewHolder holder);
    }

    /**
     * Optional, and it may be set at any time, because the click handlers read it when a click
     * happens rather than when the row is bound.
     */
    private RideUpcomingAdapterListener mListener;

    public RideUpcomingAdapter(List<RideModel> items, Context context) {
        super(items, context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's own layout params are applied.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ride_upcoming, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The ride_upcoming_time string is formatted with two arguments: the future ride date,
        // then its time.
        holder.dateTextView.setText(context.getString(R.string.ride_upcoming_time, items.get(position).getFutureRideDate(), items.get(position).getFutureRideTime()));
        holder.startAddressTextView.setText(items.get(position).getStartAddress());
        holder.endAddressTextView.setText(items.get(position).getEndAddress());

        // Listeners are set again on every bind because holders are recycled across positions;
        // each new listener replaces the one left from the row's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener != null) {
                    adapterClickListener.onAdapterClick(position, items.get(position), holder);
                }
            }
        });

        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click is ignored.
                if (mListener != null) {
                    mListener.onCancelClick(position, items.get(position), holder);
                }
            }
        });

        holder.callTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCallClick(position, items.get(position), holder);
                }
            }
        });
    }

    public void setListener(RideUpcomingAdapterListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView_ride_date)
        public TypedTextView dateTextView;
        @Bind(R.id.textView_start_address)
        public TypedTextView startAddressTextView;
        @Bind(R.id.textView_end_address)
        public TypedTextView endAddressTextView;
        @Bind(R.id.textview_ride_upcoming_adapter_call)
        public TypedTextView callTextView;
        @Bind(R.id.button_cancel)
        public TypedButton cancelButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
