// Stand-in for the Authorize.Net Accept SDK's EncryptTransactionObject: a card and the merchant
// it is tokenised for.
package net.authorize.acceptsdk.datamodel.transaction;

import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;

public final class EncryptTransactionObject extends TransactionObject {

    private final CardData mCardData;
    private final ClientKeyBasedMerchantAuthentication mMerchantAuthentication;

    private EncryptTransactionObject(Builder builder) {
        mCardData = builder.mCardData;
        mMerchantAuthentication = builder.mMerchantAuthentication;
    }

    public static final class Builder {
        private CardData mCardData;
        private ClientKeyBasedMerchantAuthentication mMerchantAuthentication;

        Builder() {
        }

        public Builder cardData(CardData cardData) {
            mCardData = cardData;
            return this;
        }

        public Builder merchantAuthentication(ClientKeyBasedMerchantAuthentication merchantAuthentication) {
            mMerchantAuthentication = merchantAuthentication;
            return this;
        }

        public EncryptTransactionObject build() {
            return new EncryptTransactionObject(this);
        }
    }
}
