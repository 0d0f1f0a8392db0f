/*
 * Lists past transactions in a RecyclerView, one TransactionViewModel per row. Each bind copies
 * the date, the pick-up and drop-off display addresses of the model's ride, and the cost into the
 * row. It also gives the price a background drawable chosen by the model and forwards taps on the
 * row container to the inherited adapterClickListener.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.adapter.BaseRecyclerView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.view.model.TransactionViewModel;

import java.util.List;

public class TransactionAdapter extends BaseRecyclerView<TransactionAdapter.ViewHolder, TransactionViewModel> {

    public TransactionAdapter(List<TransactionViewModel> items, Context context) {
        super(items, context);
    }

    @Override
    public TransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_transaction, parent, false);
        return new TransactionAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TransactionAdapter.ViewHolder holder, final int position) {
        holder.dateTextView.setText(items.get(position).getDate());
        // Requires getRide() and both of its locations to be non-null, since binding reads
        // displayAddress from them directly.
        holder.startAddressTextView.setText(items.get(position).getRide().pickUpLocation.displayAddress);
        holder.endAddressTextView.setText(items.get(position).getRide().dropOffLocation.displayAddress);
        holder.priceTextView.setText(items.get(position).getCost());
        // getCostBackground yields a drawable resource id, which is resolved against the adapter's
        // context through ContextCompat so the lookup works across API levels.
        holder.priceTextView.setBackground(ContextCompat.getDrawable(context, items.get(position).getCostBackground()));
        // The click target is the row's RelativeLayout, not itemView. It is set again on every
        // bind so that a recycled holder reports its current position and item.
        holder.itemRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterClickListener != null) {
                    adapterClickListener.onAdapterClick(position, items.get(position), holder);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView_ride_date)
        public TextView dateTextView;
        @Bind(R.id.textView_start_address)
        public TextView startAddressTextView;
        @Bind(R.id.textView_end_address)
        public TextView endAddressTextView;
        @Bind(R.id.textView_price)
        public TextView priceTextView;
        @Bind(R.id.relativeLayout_adapter_transaction)
        public RelativeLayout itemRelativeLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
