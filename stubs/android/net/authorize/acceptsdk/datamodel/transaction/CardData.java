// Stand-in for the Authorize.Net Accept SDK's CardData: the card to be turned into a token.
package net.authorize.acceptsdk.datamodel.transaction;

public final class CardData {

    private final String mCardNumber;
    private final String mExpirationMonth;
    private final String mExpirationYear;
    private final String mCvvCode;

    private CardData(Builder builder) {
        mCardNumber = builder.mCardNumber;
        mExpirationMonth = builder.mExpirationMonth;
        mExpirationYear = builder.mExpirationYear;
        mCvvCode = builder.mCvvCode;
    }

    public static final class Builder {
        private final String mCardNumber;
        private final String mExpirationMonth;
        private final String mExpirationYear;
        private String mCvvCode;

        public Builder(String cardNumber, String expirationMonth, String expirationYear) {
            mCardNumber = cardNumber;
            mExpirationMonth = expirationMonth;
            mExpirationYear = expirationYear;
        }

        public Builder cvvCode(String cvvCode) {
            mCvvCode = cvvCode;
            return this;
        }

        public CardData build() {
            return new CardData(this);
        }
    }
}
