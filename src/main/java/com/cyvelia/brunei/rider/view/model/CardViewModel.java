/*
 * Adapts a Card for display in a list row: the last four digits and the expiry go through string
 * resources, the brand and default flag are read straight from it, and the favorite flag becomes a
 * view visibility. Fields are public and may be set directly; getters that read card need it
 * non-null.
 */
package com.cyvelia.brunei.rider.view.model;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.cyvelia.brunei.core.domain.model.Card;
import com.cyvelia.brunei.rider.R;

public class CardViewModel {

    public static final String TAG = CardViewModel.class.getSimpleName();
    public Card card;
    public boolean isFooter;
    public boolean isFavorite;

    public CardViewModel() {
    }

    public CardViewModel(Card card, boolean isFooter) {
        this.card = card;
        this.isFooter = isFooter;
    }

    @DrawableRes
    public int getCardDrawable() {
        return R.drawable.stp_card_mastercard;
    }

    public String getCreditCardType() {
        return card.brand;
    }

    public String getCardNumber(Context context) {
        return context.getString(R.string.card_number_last_digit, card.last4);
    }

    public String getDisplayExpirationTime(Context context) {
        // Concatenates month then year; the first two characters become the month part and the
        // next two the year part, so a combined "0926" shows as "09/26", and a result shorter than
        // four characters throws StringIndexOutOfBoundsException.
        String expirationTime = card.expMonth + card.expYear;
        expirationTime = String.format("%s/%s" ,expirationTime.substring(0,2), expirationTime.substring(2,4));
        return context.getString(R.string.expire_on, expirationTime);
    }

    public boolean getIsDefault() {
        return card.isDefault;
    }

    public int getIsFavoriteVisibility() {
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        return isFavorite ? View.VISIBLE : View.INVISIBLE;
    }
}
