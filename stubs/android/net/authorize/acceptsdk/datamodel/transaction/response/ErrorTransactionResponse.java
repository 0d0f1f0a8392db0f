// Stand-in for the Authorize.Net Accept SDK's ErrorTransactionResponse.
package net.authorize.acceptsdk.datamodel.transaction.response;

import net.authorize.acceptsdk.datamodel.common.Message;

public final class ErrorTransactionResponse {

    private final Message mFirstErrorMessage;

    public ErrorTransactionResponse(Message firstErrorMessage) {
        mFirstErrorMessage = firstErrorMessage;
    }

    public Message getFirstErrorMessage() {
        return mFirstErrorMessage;
    }
}
