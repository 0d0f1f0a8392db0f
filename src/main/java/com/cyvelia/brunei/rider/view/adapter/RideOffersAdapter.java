/*
 * Lists ride offers under a referral header: adapter position 0 holds the header, and each later
 * position p shows the offer at items index p - 1. Offer rows show a name, a description and a
 * downloaded image, and their book button reports the offer to the base class's
 * adapterClickListener. The header shows the rider's referral code and a share button once
 * setRider has supplied a Rider. setRider only takes effect the next time the header is bound.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.domain.model.RideOffer;
import com.cyvelia.brunei.core.domain.model.Rider;
import com.cyvelia.brunei.core.view.adapter.BaseRecyclerView;
import com.cyvelia.brunei.core.view.widget.TypedButton;
import com.cyvelia.brunei.core.view.widget.TypedTextView;
import com.cyvelia.brunei.rider.R;
import com.gregb.library.networkimageview.NetworkImageView;

import java.util.List;

public class RideOffersAdapter extends BaseRecyclerView<RecyclerView.ViewHolder, RideOffer> {
    public static final String TAG = "RideOffersAdapter";
    /**
     * The header sits only at position 0; every other position is an offer.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private Rider rider;

    @Override
    public Object getItem(int position) {
        // Shifts by one for the header, so getItem(1) returns the first offer.
        return super.getItem(position - 1);
    }

    @Override
    public int getItemCount() {
        // Counts the header plus every offer; with an empty list the header still shows alone, a
        // count of 1.
        return items.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return isPositionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    public RideOffersAdapter(List<RideOffer> items, Context context) {
        super(items, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_ride_offers, parent, false);

            viewHolder = new ViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_adapter_ride_offer, parent, false);
            viewHolder = new HeaderViewHolder(v);
        } else {
            // Only the two types from getItemViewType exist, so any other value stops with an
            // exception.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Example: adapter position 3 binds items.get(2); itemPosition is final so the click
            // listener can capture it.
            final int itemPosition=position-1;
            ((ViewHolder) holder).titleTextView.setText(items.get(itemPosition).name);
            ((ViewHolder) holder).descriptionTextView.setText(items.get(itemPosition).description);
            ((ViewHolder) holder).detailImageView.downloadImageFromURL(items.get(itemPosition).imageUrl);
            ((ViewHolder) holder).bookRideButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports itemPosition, the index into items, not the adapter position.
                    if (adapterClickListener != null)
                        adapterClickListener.onAdapterClick(itemPosition, items.get(itemPosition), holder);
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, position);
        }
    }

    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        // With no rider set, the header is bound without text or a share listener.
        if(rider != null){
            // The user_random string is a format pattern, and the referral code is put into it.
            String userRandom = String.format(context.getString(R.string.user_random), rider.referralCode);
            holder.mUserRandom.setText(userRandom);
            holder.mShareCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds a plain-text ACTION_SEND intent whose text is the share message
                    // followed directly by the referral code, so the system can offer apps that
                    // accept text.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_reeral_code_content) +
                            rider.referralCode);
                    sendIntent.setType("text/plain");
                    // The rider field is read when the button is tapped, so a later setRider
                    // changes which code is shared.
                    context.startActivity(sendIntent);
                }
            });
        }
    }

    // ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView_title)
        protected TextView titleTextView;

        @Bind(R.id.textView_description)
        protected TextView descriptionTextView;

        @Bind(R.id.imageView_detail_image)
        protected NetworkImageView detailImageView;

        @Bind(R.id.button_book)
        protected Button bookRideButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder for the referral text and the share button, both bound by ButterKnife in the
     * constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.BTshare)
        protected TypedButton mShareCode;
        @Bind(R.id.TVuserRandom)
        protected TypedTextView mUserRandom;


        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Only stores the rider; the header shows it the next time position 0 is bound.
     */
    public void setRider(Rider rider) {
        this.rider = rider;
    }

    /**
     * Holds the header rule for getItemViewType.
     */
    private boolean isPositionHeader(int position) {
        return position == 0;
    }

}
