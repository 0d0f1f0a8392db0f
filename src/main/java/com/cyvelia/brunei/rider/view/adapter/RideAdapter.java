/*
 * Shows the rider's rides, one row per RideModel with no header or footer, so adapter positions
 * equal indexes into items. Each bind fills the date, the addresses, the cost and a favorite icon,
 * and attaches three click handlers. The rebook button and the favorite icon report to an
 * OnRideAdapterClick listener, while the row container reports to the adapterClickListener from
 * the base class. The adapter never changes the favorite flag itself; the listener only receives
 * the requested new value.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.adapter.BaseRecyclerView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.view.model.RideModel;

import java.util.List;

public class RideAdapter extends BaseRecyclerView<RideAdapter.ViewHolder, RideModel> {
    private OnRideAdapterClick mOnRideAdapterClickListener;

    public RideAdapter(List<RideModel> items, Context context) {
        super(items, context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ride, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.dateTextView.setText(items.get(position).getDate());
        holder.startAddressTextView.setText(items.get(position).getStartAddress());
        holder.endAddressTextView.setText(items.get(position).getEndAddress());
        // The cost is shown as plain String.valueOf text, with no currency symbol or formatting
        // added here.
        holder.priceTextView.setText(String.valueOf(items.get(position).getCost()));

        // The icon reflects getFavorite only at bind time; the row must be rebound after the flag
        // changes to update it.
        holder.favoriteImageView.setImageResource(items.get(position).getFavorite() ? R.drawable.ic_favorite : R.drawable.ic_unfavorite);
        holder.rebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRideAdapterClickListener != null)
                    mOnRideAdapterClickListener.onRebookClick(position, items.get(position), holder);
            }
        });

        // The row click goes on the bound container, and the base class's adapterClickListener
        // receives the ride at this position.
        holder.itemRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterClickListener != null)
                    adapterClickListener.onAdapterClick(position, items.get(position), holder);
            }
        });

        holder.favoriteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnRideAdapterClickListener != null) {
                    // Passes the toggled value: a ride now marked favorite sends false, and an
                    // unmarked one sends true.
                    mOnRideAdapterClickListener.onFavoriteClick(items.get(position).getId(), !items.get(position).getFavorite(), position, items.get(position));
                }
            }
        });

    }

    /**
     * Without a listener, rebook and favorite taps do nothing.
     */
    public void setOnRideAdapterClickListener(OnRideAdapterClick onRideAdapterClickListener) {
        this.mOnRideAdapterClickListener = onRideAdapterClickListener;
    }

    public interface OnRideAdapterClick {
        void onRebookClick(int position, RideModel item, RecyclerView.ViewHolder viewHolder);

        /**
         * favorite is the requested new state, the opposite of the item's current flag.
         */
        void onFavoriteClick(String rideId, boolean favorite, int position, RideModel item);
    }

    /**
     * Static holder whose public fields are filled by ButterKnife.bind in the constructor, so they
     * are set before any onBindViewHolder call.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView_ride_date)
        public TextView dateTextView;

        @Bind(R.id.textView_start_address)
        public TextView startAddressTextView;

        @Bind(R.id.textView_end_address)
        public TextView endAddressTextView;

        @Bind(R.id.textView_price)
        public TextView priceTextView;

        @Bind(R.id.button_rebook)
        public TextView rebookButton;

        @Bind(R.id.imageView_favorite)
        public ImageView favoriteImageView;

        @Bind(R.id.relativeLayout_adapter_ride)
        public RelativeLayout itemRelativeLayout;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
