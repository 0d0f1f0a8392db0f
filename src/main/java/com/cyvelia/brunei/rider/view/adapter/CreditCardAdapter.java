/*
 * Lists the rider's payment choices in a RecyclerView: a cash header at adapter position 0, one
 * row per CardViewModel, and an add-card footer. Card rows are shifted by one, so their data is
 * read from items at position - 1. The CreditCardController holds the chosen payment method, and
 * binding reads it to show the marker either on the header ("cash") or on the card rows
 * ("credit"). Clicks save a new method and then call notifyDataSetChanged so every visible row is
 * rebound with the moved marker. Footer and long-click callbacks go to listeners set after
 * construction.
 */
package com.cyvelia.brunei.rider.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvelia.brunei.core.view.adapter.BaseRecyclerView;
import com.cyvelia.brunei.rider.R;
import com.cyvelia.brunei.rider.domain.controller.CreditCardController;
import com.cyvelia.brunei.rider.view.model.CardViewModel;

import java.util.List;

public class CreditCardAdapter extends BaseRecyclerView<RecyclerView.ViewHolder, CardViewModel> {
    public static final String TAG = "CreditCardAdapter";

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each one
     * selects a layout and a holder class.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private CreditCardController mCreditCardController;
    private FooterClickListener mFooterClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * The controller is read on every bind and written on every header or card click, so it must
     * not be null.
     */
    public CreditCardAdapter(List<CardViewModel> items, Context context, CreditCardController mCreditCardController) {
        super(items, context);
        this.mCreditCardController = mCreditCardController;
    }

    /**
     * Any view type other than footer or header falls through to a card row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        if (viewType == TYPE_FOOTER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_add_card, parent, false);
            viewHolder = new FooterViewHolder(v);
        } else if (viewType == TYPE_HEADER) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_adapter_card, parent, false);
            viewHolder = new HeaderViewModel(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_card, parent, false);
            viewHolder = new ViewHolder(v);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).cardNumberTextView.setText(items.get(position - 1).getCardNumber(context));
            ((ViewHolder) holder).cardTypeTextView.setText(items.get(position - 1).getCreditCardType());

            // The marker shows on every card row at once when the stored method is "credit"; a
            // null method hides it, and INVISIBLE keeps the image's space in the row.
            if(mCreditCardController.getPaymentMethod()!=null && mCreditCardController.getPaymentMethod().equals("credit"))
                ((ViewHolder) holder).favoriteImageView.setVisibility(View.VISIBLE);
            else
                ((ViewHolder) holder).favoriteImageView.setVisibility(View.INVISIBLE);

            ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving before notifyDataSetChanged means the rebind reads the new method,
                    // which moves the marker from the header to the card rows.
                    mCreditCardController.savePaymentMethod("credit");
                    notifyDataSetChanged();
                    // Because getItem reads position - 1, the listener gets the same card this row
                    // shows, together with the adapter position.
                    if (adapterClickListener != null)
                        adapterClickListener.onAdapterClick(position, getItem(position), holder);
                }
            });
            ((ViewHolder) holder).itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnItemLongClickListener != null)
                        mOnItemLongClickListener.onItemLongClickListener(position, getItem(position), holder);
                    // Returning true consumes the long press, so it does not also count as a
                    // normal click.
                    return true;
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mFooterClickListener != null)
                        mFooterClickListener.onFooterClickListener();
                }
            });
        } else if (holder instanceof HeaderViewModel) {
            // The header stands for cash, so its marker is the mirror of the card rows: shown only
            // when the stored method equals "cash".
            if(mCreditCardController.getPaymentMethod()!=null && mCreditCardController.getPaymentMethod().equals("cash"))
                ((HeaderViewModel) holder).favoriteImageView.setVisibility(View.VISIBLE);
            else
                ((HeaderViewModel) holder).favoriteImageView.setVisibility(View.INVISIBLE);

            ((HeaderViewModel) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebinding after the save hides the markers on all card rows and shows this
                    // one.
                    mCreditCardController.savePaymentMethod("cash");
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public Object getItem(int position) {
        // Adapter position 0 is the header, so as in onBindViewHolder this reads items at position - 1.
        return super.getItem(position - 1);
    }

    @Override
    public int getItemCount() {
        //header view
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 items: position 0 is the header, 1 and 2 are card rows, and 3 or above is
        // the footer.
        return position == 0 ? TYPE_HEADER : position >= items.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * Footer taps do nothing until a listener is set here; passing null turns them off again.
     */
    public void setFooterClickListener(FooterClickListener footerClickListener) {
        this.mFooterClickListener = footerClickListener;
    }

    /**
     * Long presses on card rows are still consumed when no listener is set.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    // ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView_credit_card_type)
        protected TextView cardTypeTextView;

        @Bind(R.id.textView_credit_card_number)
        protected TextView cardNumberTextView;

        @Bind(R.id.imageView_set_as_default)
        protected ImageView favoriteImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the cash header row; only its marker image is bound.
     */
    public class HeaderViewModel extends RecyclerView.ViewHolder {


        @Bind(R.id.imageView_set_as_default)
        protected ImageView favoriteImageView;

        public HeaderViewModel(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Binds no child views; onBindViewHolder attaches a click listener to its root only.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


    public interface FooterClickListener {
        public void onFooterClickListener();
    }

    public interface OnItemLongClickListener {
        /**
         * position is the adapter position, one more than the card's index in items, while item is
         * that card.
         */
        public void onItemLongClickListener(int position, Object item, RecyclerView.ViewHolder holder);
    }
}
