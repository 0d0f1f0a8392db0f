// Stand-in for the Authorize.Net Accept SDK's EncryptTransactionResponse: the opaque payment token.
package net.authorize.acceptsdk.datamodel.transaction.response;

public final class EncryptTransactionResponse {

    private final String mDataValue;

    public EncryptTransactionResponse(String dataValue) {
        mDataValue = dataValue;
    }

    public String getDataValue() {
        return mDataValue;
    }
}
