/*
 * Gson reads the cards key of the getCards response into this list of Card objects.
 */
package com.cyvelia.brunei.core.rest.model;

import com.cyvelia.brunei.core.domain.model.Card;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardsApiResult {
    public static final String TAG = CardsApiResult.class.getSimpleName();

    @SerializedName("cards")
    public List<Card> cards;
}
