/*
 * Turns raw card details into a payment token through the Accept SDK and reports the outcome
 * asynchronously. initialize must run before getToken, because getToken uses the client that
 * initialize builds. getToken first stores the listener. It then builds merchant authentication,
 * card data and an encryption transaction, and submits them with this object as the callback. The
 * SDK later calls onErrorReceived or onEncryptionFinished, and each of these forwards its response
 * to the most recently stored listener.
 */
package com.cyvelia.brunei.rider.domain.controller;

import android.content.Context;

import javax.inject.Inject;

import net.authorize.acceptsdk.AcceptSDKApiClient;
import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;
import net.authorize.acceptsdk.datamodel.transaction.CardData;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionType;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

public class AuthorizeNetController implements EncryptTransactionCallback {

    public static final String TAG = "AuthorizeNetController";

    /**
     * Context handed to the SDK client builder in initialize.
     */
    private Context mContext;
    /**
     * Null until initialize runs; getToken calls it without a check, so calling getToken first
     * throws a NullPointerException.
     */
    private AcceptSDKApiClient mAcceptSDKApiClient;
    /**
     * Each getToken call overwrites this field, so a reply to an earlier request that is still
     * pending goes to the newest listener.
     */
    private GetTokenListener mGetTokenListener;

    @Inject
    public AuthorizeNetController(Context context) {
        mContext = context;
    }

    public void initialize() {
        // build the main entrypoint
        mAcceptSDKApiClient = new AcceptSDKApiClient.Builder(
                mContext,
                AcceptSDKApiClient.Environment.SANDBOX)
                .connectionTimeout(4000)
                .build();
    }

    public void getToken(String cardNumber,
                         String month,
                         String year,
                         String cvv,
                         GetTokenListener getTokenListener) {
        mGetTokenListener = getTokenListener;
        // create merchant authentication
        ClientKeyBasedMerchantAuthentication merchantAuthentication = ClientKeyBasedMerchantAuthentication
                .createMerchantAuthentication("YOUR_API_LOGIN_ID",
                        "YOUR_CLIENT_KEY");
// create card data to build card object
        CardData cardData = new CardData.Builder(
                cardNumber,
                month,
                year)
                // optional parameters
                .cvvCode(cvv)
                .build();
// create transaction object to perform get token action
        EncryptTransactionObject encryptTransactionObject = TransactionObject.createTransactionObject(
                TransactionType.SDK_TRANSACTION_ENCRYPTION)
                .cardData(cardData)
                .merchantAuthentication(merchantAuthentication)
                .build();
// perform get token action
        mAcceptSDKApiClient.getTokenWithRequest(encryptTransactionObject, this);
    }

    @Override
    public void onErrorReceived(ErrorTransactionResponse error) {
        // Without a stored listener the SDK response is dropped silently.
        if (mGetTokenListener != null) {
            mGetTokenListener.onAuthorizeError(error);
        }
    }

    @Override
    public void onEncryptionFinished(EncryptTransactionResponse response) {
        if (mGetTokenListener != null) {
            mGetTokenListener.onAuthorizeEncryptionFinished(response);
        }
    }

    /**
     * Callers implement this to receive the SDK's error or encryption response, passed along
     * unchanged.
     */
    public interface GetTokenListener{
        void onAuthorizeError(ErrorTransactionResponse error);
        void onAuthorizeEncryptionFinished(EncryptTransactionResponse response);
    }

}
