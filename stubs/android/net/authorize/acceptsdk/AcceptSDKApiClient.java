// Stand-in for the Authorize.Net Accept SDK client. There is no payment gateway: a token request
// is answered on the main looper with a decline, unless a test has called
// setIssuesTokens(true), in which case it is answered with a fresh random opaque token.
package net.authorize.acceptsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.authorize.acceptsdk.datamodel.common.Message;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

import java.util.UUID;

public final class AcceptSDKApiClient {

    private static volatile boolean sIssuesTokens;

    private final Context mContext;
    private final Environment mEnvironment;
    /**
     * The environment and timeout are kept but never read, while the SDK uses them to pick the
     * gateway address and to bound the request.
     */
    private final int mConnectionTimeout;

    private AcceptSDKApiClient(Builder builder) {
        mContext = builder.mContext;
        mEnvironment = builder.mEnvironment;
        mConnectionTimeout = builder.mConnectionTimeout;
    }

    /**
     * For tests only: whether token requests succeed (false, the default: they are declined).
     */
    public static void setIssuesTokens(boolean issuesTokens) {
        sIssuesTokens = issuesTokens;
    }

    public void getTokenWithRequest(EncryptTransactionObject transactionObject, final EncryptTransactionCallback callback) {
        final boolean issuesToken = sIssuesTokens;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (issuesToken) {
                    callback.onEncryptionFinished(new EncryptTransactionResponse(UUID.randomUUID().toString()));
                } else {
                    callback.onErrorReceived(new ErrorTransactionResponse(
                            new Message("E_WC_DECLINED", "The card was declined.")));
                }
            }
        });
    }

    public enum Environment {
        SANDBOX
    }

    public static final class Builder {
        private final Context mContext;
        private final Environment mEnvironment;
        private int mConnectionTimeout;

        public Builder(Context context, Environment environment) {
            mContext = context;
            mEnvironment = environment;
        }

        public Builder connectionTimeout(int millis) {
            mConnectionTimeout = millis;
            return this;
        }

        public AcceptSDKApiClient build() {
            return new AcceptSDKApiClient(this);
        }
    }
}
